/*
 * Binds the map_popup layout to final fields for its photo ImageView and address TypefaceTextView
 * under a LinearLayout root. inflate creates the views and delegates to bind. bind builds the
 * holder only when both children exist and otherwise throws a NullPointerException naming the
 * missing one.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class MapPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIssuePhoto;

  @NonNull
  public final TypefaceTextView tvAddress;

  private MapPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIssuePhoto,
      @NonNull TypefaceTextView tvAddress) {
    this.rootView = rootView;
    this.ivIssuePhoto = ivIssuePhoto;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual addView below, used instead of attachToRoot true, keeps the return value as the
    // inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.map_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPopupBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // With two lookups, id at the break is R.id.ivIssuePhoto if the photo is missing, and
    // R.id.tvAddress otherwise.
    missingId: {
      id = R.id.ivIssuePhoto;
      ImageView ivIssuePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivIssuePhoto == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TypefaceTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MapPopupBinding((LinearLayout) rootView, ivIssuePhoto, tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
