/*
 * Binds the activity_application_verification_detail layout, exposing its LinearLayout root and
 * one nested LinearLayout. inflate inflates detached, adds the root to the parent when asked, and
 * hands it to bind. With only one required view, bind checks it directly instead of using a
 * labeled block.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;

public final class ActivityApplicationVerificationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLinearLayout;

  private ActivityApplicationVerificationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLinearLayout) {
    this.rootView = rootView;
    this.mainLinearLayout = mainLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationVerificationDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates without a parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationVerificationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_application_verification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationVerificationDetailBinding bind(@NonNull View rootView) {
    // The field is mainLinearLayout, but the resource ID is main_linear_layout.
    LinearLayout mainLinearLayout = ViewBindings.findChildViewById(rootView,
        R.id.main_linear_layout);
    if (mainLinearLayout == null) {
      // A missing view is reported by resource name in a NullPointerException, so no binding is
      // built with a null field.
      String missingId = rootView.getResources().getResourceName(R.id.main_linear_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must itself be a LinearLayout, separate from mainLinearLayout, or the cast throws.
    return new ActivityApplicationVerificationDetailBinding((LinearLayout) rootView,
        mainLinearLayout);
  }
}
