/*
 * Binds the saved_img_dialog layout to final fields under a LinearLayout root: an ImageButton,
 * imgcancel, and a TypefaceTextView, tvOkay. inflate creates the views and passes the root to
 * bind. bind succeeds only when both children are present and otherwise throws a
 * NullPointerException carrying the missing child's resource name.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class SavedImgDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgcancel;

  @NonNull
  public final TypefaceTextView tvOkay;

  private SavedImgDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imgcancel,
      @NonNull TypefaceTextView tvOkay) {
    this.rootView = rootView;
    this.imgcancel = imgcancel;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedImgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; nothing is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedImgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView below rather than by inflate, so the root itself is
    // returned. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.saved_img_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedImgDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // imgcancel is searched first, so when both are absent the message names imgcancel.
    missingId: {
      id = R.id.imgcancel;
      ImageButton imgcancel = ViewBindings.findChildViewById(rootView, id);
      if (imgcancel == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TypefaceTextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new SavedImgDialogBinding((LinearLayout) rootView, imgcancel, tvOkay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
