/*
 * Holds typed references into the view tree of layout activity_show_photo: a CoordinatorLayout
 * root, a GestureImageView and a ProgressBar. Either inflate overload builds the tree and hands it
 * to bind. bind looks up both children by ID and only then calls the private constructor, so every
 * instance it returns has all three views non-null. A layout lacking either child makes bind throw
 * instead of returning a partial object.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.polites.android.GestureImageView;

public final class ActivityShowPhotoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final GestureImageView ivIssuePhoto;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityShowPhotoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GestureImageView ivIssuePhoto, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivIssuePhoto = ivIssuePhoto;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPhotoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivIssuePhoto;
      GestureImageView ivIssuePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivIssuePhoto == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityShowPhotoBinding((CoordinatorLayout) rootView, ivIssuePhoto, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
