/*
 * Binds the activity_location_area_list layout, an edit field, a frame container, a close icon, a
 * RecyclerView and an empty-state text, to a typed holder. The inflate overloads create the tree
 * and pass it to bind, which searches for the five required views in order and throws naming the
 * first one it cannot find. On success the root is cast to CoordinatorLayout and all views are
 * kept in final fields.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

@SuppressWarnings("all")
public final class ActivityLocationAreaListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TypefaceEditText edLocationArea;

  @NonNull
  public final FrameLayout flListContainer;

  @NonNull
  public final ImageView ivClose;

  /**
   * Despite its prefix, this field is typed RecyclerView. The lookup in bind casts to that type
   * and throws ClassCastException if the view with this id is anything else.
   */
  @NonNull
  public final RecyclerView lvLocation;

  @NonNull
  public final TypefaceTextView tvNoArea;

  private ActivityLocationAreaListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TypefaceEditText edLocationArea, @NonNull FrameLayout flListContainer,
      @NonNull ImageView ivClose, @NonNull RecyclerView lvLocation,
      @NonNull TypefaceTextView tvNoArea) {
    this.rootView = rootView;
    this.edLocationArea = edLocationArea;
    this.flListContainer = flListContainer;
    this.ivClose = ivClose;
    this.lvLocation = lvLocation;
    this.tvNoArea = tvNoArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root is returned detached and its XML layout params are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, it returns the layout root itself, which bind
    // needs to search beneath it.
    View root = inflater.inflate(R.layout.activity_location_area_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationAreaListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Lookups follow field order. With edLocationArea and flListContainer found but ivClose
    // absent, id is left at ivClose, and lvLocation and tvNoArea are never searched.
    missingId: {
      id = R.id.edLocationArea;
      TypefaceEditText edLocationArea = ViewBindings.findChildViewById(rootView, id);
      if (edLocationArea == null) {
        break missingId;
      }

      id = R.id.flListContainer;
      FrameLayout flListContainer = ViewBindings.findChildViewById(rootView, id);
      if (flListContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lvLocation;
      RecyclerView lvLocation = ViewBindings.findChildViewById(rootView, id);
      if (lvLocation == null) {
        break missingId;
      }

      id = R.id.tvNoArea;
      TypefaceTextView tvNoArea = ViewBindings.findChildViewById(rootView, id);
      if (tvNoArea == null) {
        break missingId;
      }

      // This runs only after all five lookups succeed. The root must be a CoordinatorLayout, or
      // the cast throws ClassCastException.
      return new ActivityLocationAreaListBinding((CoordinatorLayout) rootView, edLocationArea,
          flListContainer, ivClose, lvLocation, tvNoArea);
    }
    // This resolves the id of the first view not found into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
