/*
 * Wraps the tree inflated from R.layout.activity_select_department, whose only required child is
 * an ExpandableListView under a CoordinatorLayout root. Both inflate overloads end in bind. bind
 * either returns the root and that child together or throws with the child's id name.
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

public final class ActivitySelectDepartmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExpandableListView elvDepartment;

  /**
   * Only bind constructs this, and only after elvDepartment was found.
   */
  private ActivitySelectDepartmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExpandableListView elvDepartment) {
    this.rootView = rootView;
    this.elvDepartment = elvDepartment;
  }

  /**
   * Returns the root view that bind received, cast to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with a null parent and no attaching.
   */
  @NonNull
  public static ActivitySelectDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so the parent affects only layout params.
    View root = inflater.inflate(R.layout.activity_select_department, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDepartmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.elvDepartment;
      ExpandableListView elvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (elvDepartment == null) {
        break missingId;
      }

      // A root of any type other than CoordinatorLayout makes this cast throw ClassCastException.
      return new ActivitySelectDepartmentBinding((CoordinatorLayout) rootView, elvDepartment);
    }
    // Only elvDepartment is looked up, so a failure always reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
