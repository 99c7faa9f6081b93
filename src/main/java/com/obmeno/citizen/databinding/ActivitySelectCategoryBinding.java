/*
 * Binds the layout R.layout.activity_select_category, which needs one ExpandableListView under a
 * CoordinatorLayout root. inflate builds the tree and passes its root to bind. bind looks up that
 * single child and either wraps it with the root or throws with its id name.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;

public final class ActivitySelectCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExpandableListView elvCategory;

  /**
   * Called only from bind after the ExpandableListView lookup returned non-null.
   */
  private ActivitySelectCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExpandableListView elvCategory) {
    this.rootView = rootView;
    this.elvCategory = elvCategory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root detached.
   */
  @NonNull
  public static ActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. It happens in the next step when requested.
    View root = inflater.inflate(R.layout.activity_select_category, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.elvCategory;
      ExpandableListView elvCategory = ViewBindings.findChildViewById(rootView, id);
      if (elvCategory == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivitySelectCategoryBinding((CoordinatorLayout) rootView, elvCategory);
    }
    // Only one lookup exists, so the reported name is always that of elvCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
