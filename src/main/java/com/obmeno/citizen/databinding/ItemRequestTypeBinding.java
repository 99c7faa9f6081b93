/*
 * Gives typed access to the checkbox, icon, two divider layouts and title text in the
 * item_request_type layout. Both inflate overloads create the tree and pass it to bind. bind finds
 * all five children, or throws with the id of the first one missing. The result keeps the root and
 * children in final fields for the life of the instance.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ItemRequestTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llChildDivider;

  @NonNull
  public final LinearLayout llParentDivider;

  @NonNull
  public final TypefaceTextView tfRequestTitle;

  private ItemRequestTypeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChecked,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llChildDivider,
      @NonNull LinearLayout llParentDivider, @NonNull TypefaceTextView tfRequestTitle) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.ivIcon = ivIcon;
    this.llChildDivider = llChildDivider;
    this.llParentDivider = llParentDivider;
    this.tfRequestTitle = tfRequestTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but never attaches through the inflater, so the item root is
    // always what bind receives; attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.item_request_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestTypeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // R.id.cbChecked and R.id.llParentDivider are also looked up by ItemPlantsBinding. Each lookup
    // searches only under the rootView given here, so the two layouts can reuse the names without
    // picking up each other's views.
    missingId: {
      id = R.id.cbChecked;
      CheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llChildDivider;
      LinearLayout llChildDivider = ViewBindings.findChildViewById(rootView, id);
      if (llChildDivider == null) {
        break missingId;
      }

      id = R.id.llParentDivider;
      LinearLayout llParentDivider = ViewBindings.findChildViewById(rootView, id);
      if (llParentDivider == null) {
        break missingId;
      }

      id = R.id.tfRequestTitle;
      TypefaceTextView tfRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tfRequestTitle == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemRequestTypeBinding((LinearLayout) rootView, cbChecked, ivIcon, llChildDivider,
          llParentDivider, tfRequestTitle);
    }
    // id still holds the last id tried, which is the first one missing; if ivIcon is absent,
    // ivIcon is named even when later children are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
