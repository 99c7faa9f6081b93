/*
 * Gives typed access to four children of the view tree from R.layout.activity_search_location: a
 * FloatingActionButton, a FrameLayout, an ImageView and a LinearLayout, all under a
 * CoordinatorLayout root. inflate creates the tree and passes its root to bind. bind searches for
 * each child by id, checking them one after another, and either builds the binding or throws.
 * Because each lookup aborts on null, the binding exists only when all four children are present.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivitySearchLocationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocation;

  @NonNull
  public final FrameLayout flMapContainer;

  @NonNull
  public final ImageView ivLocationLine;

  @NonNull
  public final LinearLayout llSearchBottom;

  /**
   * Private constructor. bind is the sole caller and passes only non-null views.
   */
  private ActivitySearchLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabLocation, @NonNull FrameLayout flMapContainer,
      @NonNull ImageView ivLocationLine, @NonNull LinearLayout llSearchBottom) {
    this.rootView = rootView;
    this.fabLocation = fabLocation;
    this.flMapContainer = flMapContainer;
    this.ivLocationLine = ivLocationLine;
    this.llSearchBottom = llSearchBottom;
  }

  /**
   * Returns the root passed into bind, typed as CoordinatorLayout rather than plain View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so any attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_search_location, parent, false);
    // Adding the root here requires a non-null parent. With null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLocationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    // With four lookups, id holds whichever one was last tried. If flMapContainer is missing, the
    // later two are never looked up.
    missingId: {
      id = R.id.fabLocation;
      FloatingActionButton fabLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabLocation == null) {
        break missingId;
      }

      id = R.id.flMapContainer;
      FrameLayout flMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMapContainer == null) {
        break missingId;
      }

      id = R.id.ivLocationLine;
      ImageView ivLocationLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationLine == null) {
        break missingId;
      }

      id = R.id.llSearchBottom;
      LinearLayout llSearchBottom = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBottom == null) {
        break missingId;
      }

      // Throws ClassCastException when the top element of the layout is not a CoordinatorLayout.
      return new ActivitySearchLocationBinding((CoordinatorLayout) rootView, fabLocation,
          flMapContainer, ivLocationLine, llSearchBottom);
    }
    // The name comes from the root's resources, so it reads like "package:id/ivLocationLine" when
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
