/*
 * Binds the activity_filter_category layout, which has two required views: an apply button and an
 * ExpandableListView. Inflate builds the tree and passes its root to bind. Bind checks both views
 * by id before building the object through the private constructor. A missing view makes bind
 * throw with that view's resource name, so a returned binding always has both fields set.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;

public final class ActivityFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final ExpandableListView elvCategory;

  /**
   * Called only from bind, once both views have been found.
   */
  private ActivityFilterCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnApplyFilter, @NonNull ExpandableListView elvCategory) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.elvCategory = elvCategory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the layout's own root is returned. The root is added to the
   * parent afterwards only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnApplyFilter first and then elvCategory. If the button is missing, the break leaves
   * id set to R.id.btnApplyFilter and the list is never looked up.
   */
  @NonNull
  public static ActivityFilterCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnApplyFilter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.elvCategory;
      ExpandableListView elvCategory = ViewBindings.findChildViewById(rootView, id);
      if (elvCategory == null) {
        break missingId;
      }

      // The root view must be a CoordinatorLayout, or this cast throws.
      return new ActivityFilterCategoryBinding((CoordinatorLayout) rootView, btnApplyFilter,
          elvCategory);
    }
    // Converts the id of the missing view into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
