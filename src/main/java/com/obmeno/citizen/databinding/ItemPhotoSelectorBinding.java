/*
 * Binds the item_photo_selector layout, a LinearLayout root holding a divider layout and a name
 * text view. inflate builds the layout and passes its root to bind, which looks up both children
 * and throws naming the first one absent.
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

public final class ItemPhotoSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParentDivider;

  @NonNull
  public final TypefaceTextView tvName;

  private ItemPhotoSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParentDivider, @NonNull TypefaceTextView tvName) {
    this.rootView = rootView;
    this.llParentDivider = llParentDivider;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSelectorBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being looked up, so a break leaves the missing one for the error message.
    missingId: {
      id = R.id.llParentDivider;
      LinearLayout llParentDivider = ViewBindings.findChildViewById(rootView, id);
      if (llParentDivider == null) {
        break missingId;
      }

      id = R.id.tvName;
      TypefaceTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemPhotoSelectorBinding((LinearLayout) rootView, llParentDivider, tvName);
    }
    // If both children are absent, only llParentDivider is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
