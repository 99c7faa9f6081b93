/*
 * Binds the near_by_toilet_feedback_item layout to final fields: a LinearLayout root with two
 * TypefaceTextView children, commentValue and cratedAtValue. inflate creates the tree and
 * optionally attaches it, then bind checks both children. The holder is built only when both are
 * found, so its fields are never null.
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
import com.obmeno.citizen.view.TypefaceTextView;

public final class NearByToiletFeedbackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView commentValue;

  @NonNull
  public final TypefaceTextView cratedAtValue;

  private NearByToiletFeedbackItemBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView commentValue, @NonNull TypefaceTextView cratedAtValue) {
    this.rootView = rootView;
    this.commentValue = commentValue;
    this.cratedAtValue = cratedAtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearByToiletFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearByToiletFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root itself. addView then
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.near_by_toilet_feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearByToiletFeedbackItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // commentValue is checked first, so if both are missing the error names commentValue.
    missingId: {
      id = R.id.commentValue;
      TypefaceTextView commentValue = ViewBindings.findChildViewById(rootView, id);
      if (commentValue == null) {
        break missingId;
      }

      id = R.id.cratedAtValue;
      TypefaceTextView cratedAtValue = ViewBindings.findChildViewById(rootView, id);
      if (cratedAtValue == null) {
        break missingId;
      }

      return new NearByToiletFeedbackItemBinding((LinearLayout) rootView, commentValue,
          cratedAtValue);
    }
    // Converts the failing integer ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
