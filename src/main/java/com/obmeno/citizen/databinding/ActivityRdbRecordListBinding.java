/*
 * Holds final references to the six views of the activity_rdb_record_list layout under a
 * CoordinatorLayout root: two LinearLayouts, a ListView and three TypefaceTextView fields. inflate
 * produces the root and passes it to bind, whose lookups must all succeed before the private
 * constructor runs. getRoot hands back that root.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityRdbRecordListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout lNoIssues;

  @NonNull
  public final LinearLayout llTotalView;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TypefaceTextView tvNoIssues;

  @NonNull
  public final TypefaceTextView tvShowAllIssues;

  @NonNull
  public final TypefaceTextView tvTotalRecords;

  /**
   * Only bind calls this, so each field holds the view found under the root for the matching id.
   */
  private ActivityRdbRecordListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout lNoIssues, @NonNull LinearLayout llTotalView, @NonNull ListView lvList,
      @NonNull TypefaceTextView tvNoIssues, @NonNull TypefaceTextView tvShowAllIssues,
      @NonNull TypefaceTextView tvTotalRecords) {
    this.rootView = rootView;
    this.lNoIssues = lNoIssues;
    this.llTotalView = llTotalView;
    this.lvList = lvList;
    this.tvNoIssues = tvNoIssues;
    this.tvShowAllIssues = tvShowAllIssues;
    this.tvTotalRecords = tvTotalRecords;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRdbRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attachToParent false, so the result
    // is not placed in any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRdbRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout parameters here. Attaching is done separately
    // below, so the inflater returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_rdb_record_list, parent, false);
    // Calling with true and a null parent fails with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRdbRecordListBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its resource name.
    int id;
    // findChildViewById searches below rootView, not rootView itself, so none of these ids may sit
    // on the root. For example, with lNoIssues present but llTotalView absent, the block exits at
    // the second lookup.
    missingId: {
      id = R.id.lNoIssues;
      LinearLayout lNoIssues = ViewBindings.findChildViewById(rootView, id);
      if (lNoIssues == null) {
        break missingId;
      }

      id = R.id.llTotalView;
      LinearLayout llTotalView = ViewBindings.findChildViewById(rootView, id);
      if (llTotalView == null) {
        break missingId;
      }

      id = R.id.lvList;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.tvNoIssues;
      TypefaceTextView tvNoIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvNoIssues == null) {
        break missingId;
      }

      id = R.id.tvShowAllIssues;
      TypefaceTextView tvShowAllIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllIssues == null) {
        break missingId;
      }

      id = R.id.tvTotalRecords;
      TypefaceTextView tvTotalRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRecords == null) {
        break missingId;
      }

      // ClassCastException arises here if the root is not a CoordinatorLayout, even after all six
      // views were found.
      return new ActivityRdbRecordListBinding((CoordinatorLayout) rootView, lNoIssues, llTotalView,
          lvList, tvNoIssues, tvShowAllIssues, tvTotalRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
