/*
 * Gives typed access to the zoomable GestureImageView and the ProgressBar in the item_show_photo
 * layout. Both inflate overloads create the tree and pass it to bind. bind finds both children by
 * id, or throws naming the first one missing. Callers show the bar and the image through these two
 * final fields.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.polites.android.GestureImageView;

public final class ItemShowPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GestureImageView ivIssuePhoto;

  @NonNull
  public final ProgressBar progressBar;

  private ItemShowPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull GestureImageView ivIssuePhoto, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivIssuePhoto = ivIssuePhoto;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the step below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_show_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowPhotoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // ivIssuePhoto is checked before progressBar, so when both are missing only ivIssuePhoto is
    // reported.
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

      // The layout's root element must be a LinearLayout, or this cast throws.
      return new ItemShowPhotoBinding((LinearLayout) rootView, ivIssuePhoto, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
