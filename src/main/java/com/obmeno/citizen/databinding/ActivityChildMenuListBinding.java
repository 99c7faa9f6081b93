/*
 * Holds typed references to the views of the child menu list layout: an expandable list and a grid
 * under a CoordinatorLayout root. Both inflate overloads end in bind. bind looks up each required
 * child by id and then either builds the holder or throws, naming the first view it could not
 * find.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;

public final class ActivityChildMenuListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExpandableListView elvChildMenu;

  @NonNull
  public final GridView gvChildMenu;

  private ActivityChildMenuListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExpandableListView elvChildMenu, @NonNull GridView gvChildMenu) {
    this.rootView = rootView;
    this.elvChildMenu = elvChildMenu;
    this.gvChildMenu = gvChildMenu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_child_menu_list, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // the inflater was given false, so the view is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildMenuListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so reaching the return means
    // both views were found.
    missingId: {
      id = R.id.elvChildMenu;
      ExpandableListView elvChildMenu = ViewBindings.findChildViewById(rootView, id);
      if (elvChildMenu == null) {
        break missingId;
      }

      id = R.id.gvChildMenu;
      GridView gvChildMenu = ViewBindings.findChildViewById(rootView, id);
      if (gvChildMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a CoordinatorLayout.
      return new ActivityChildMenuListBinding((CoordinatorLayout) rootView, elvChildMenu,
          gvChildMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
