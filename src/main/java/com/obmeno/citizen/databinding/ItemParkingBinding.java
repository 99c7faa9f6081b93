/*
 * Binds the item_parking layout: a LinearLayout root holding a parking icon, an address text view
 * and a trailing view. inflate builds the layout and delegates to bind, which checks three child
 * IDs in order and throws naming the first one missing. The swipe field is the root itself, not a
 * child.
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

public final class ItemParkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivParkingIcon;

  /**
   * Refers to the root LinearLayout, so swipe and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout swipe;

  @NonNull
  public final TypefaceTextView tvAddress;

  @NonNull
  public final View viewLast;

  private ItemParkingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivParkingIcon,
      @NonNull LinearLayout swipe, @NonNull TypefaceTextView tvAddress, @NonNull View viewLast) {
    this.rootView = rootView;
    this.ivParkingIcon = ivParkingIcon;
    this.swipe = swipe;
    this.tvAddress = tvAddress;
    this.viewLast = viewLast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; it is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivParkingIcon;
      ImageView ivParkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivParkingIcon == null) {
        break missingId;
      }

      // Taken by cast instead of lookup; a root that is not a LinearLayout fails here with
      // ClassCastException before tvAddress and viewLast are checked.
      LinearLayout swipe = (LinearLayout) rootView;

      id = R.id.tvAddress;
      TypefaceTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.viewLast;
      // Typed as plain View, so a view of any class with this ID satisfies the check.
      View viewLast = ViewBindings.findChildViewById(rootView, id);
      if (viewLast == null) {
        break missingId;
      }

      return new ItemParkingBinding((LinearLayout) rootView, ivParkingIcon, swipe, tvAddress,
          viewLast);
    }
    // Turns the ID left in id by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
