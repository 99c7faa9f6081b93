/*
 * Binds the item_community_hall layout to public final fields: a LinearLayout root with a
 * CheckBox, an ImageView, two nested LinearLayouts and two TypefaceTextViews. inflate creates the
 * view tree and delegates to bind, which resolves each child by id and constructs the holder only
 * when all six are found. A missing child produces a NullPointerException naming that resource
 * instead of a partly filled holder.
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

public final class ItemCommunityHallBinding implements ViewBinding {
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
  public final TypefaceTextView tfAddress;

  @NonNull
  public final TypefaceTextView tfRequestTitle;

  /**
   * Private, so bind is the only path that sets these fields, and it passes none as null.
   */
  private ItemCommunityHallBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChecked,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llChildDivider,
      @NonNull LinearLayout llParentDivider, @NonNull TypefaceTextView tfAddress,
      @NonNull TypefaceTextView tfRequestTitle) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.ivIcon = ivIcon;
    this.llChildDivider = llChildDivider;
    this.llParentDivider = llParentDivider;
    this.tfAddress = tfAddress;
    this.tfRequestTitle = tfRequestTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached afterwards when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_community_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityHallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow the field order, cbChecked first and tfRequestTitle last. If ivIcon and
    // tfAddress are both missing, id is left at R.id.ivIcon and that name appears in the message.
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

      id = R.id.tfAddress;
      TypefaceTextView tfAddress = ViewBindings.findChildViewById(rootView, id);
      if (tfAddress == null) {
        break missingId;
      }

      id = R.id.tfRequestTitle;
      TypefaceTextView tfRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tfRequestTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after all six
      // children were found.
      return new ItemCommunityHallBinding((LinearLayout) rootView, cbChecked, ivIcon, llChildDivider,
          llParentDivider, tfAddress, tfRequestTitle);
    }
    // Converts id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
