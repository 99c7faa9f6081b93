/*
 * Binds the item_parking_list layout, giving typed access to a parking image, a RelativeLayout and
 * three text views for name, capacity and availability under a LinearLayout root. inflate creates
 * the layout from resources and then calls bind; bind alone can attach to a row view built
 * elsewhere. All five children are required, and bind checks them in declaration order, stopping
 * at the first one absent.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ItemParkingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivParkingView;

  @NonNull
  public final RelativeLayout rlParkingLyt;

  @NonNull
  public final TypefaceTextView tvAvailability;

  @NonNull
  public final TypefaceTextView tvCapacity;

  @NonNull
  public final TypefaceTextView tvParkingName;

  /**
   * Private so that only bind can construct an instance, and only after each lookup has returned a
   * view.
   */
  private ItemParkingListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivParkingView,
      @NonNull RelativeLayout rlParkingLyt, @NonNull TypefaceTextView tvAvailability,
      @NonNull TypefaceTextView tvCapacity, @NonNull TypefaceTextView tvParkingName) {
    this.rootView = rootView;
    this.ivParkingView = ivParkingView;
    this.rlParkingLyt = rlParkingLyt;
    this.tvAvailability = tvAvailability;
    this.tvCapacity = tvCapacity;
    this.tvParkingName = tvParkingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach left false, parent only shapes the root's layout params; attaching happens below
    // when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_parking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out leaves it holding the ID not found and
    // control goes straight to the throw below.
    missingId: {
      id = R.id.ivParkingView;
      ImageView ivParkingView = ViewBindings.findChildViewById(rootView, id);
      if (ivParkingView == null) {
        break missingId;
      }

      id = R.id.rlParkingLyt;
      // Found among the root's descendants; findChildViewById does not match rootView itself.
      RelativeLayout rlParkingLyt = ViewBindings.findChildViewById(rootView, id);
      if (rlParkingLyt == null) {
        break missingId;
      }

      id = R.id.tvAvailability;
      TypefaceTextView tvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailability == null) {
        break missingId;
      }

      id = R.id.tvCapacity;
      TypefaceTextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tvParkingName;
      TypefaceTextView tvParkingName = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingName == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded; the cast throws ClassCastException when the
      // root is not a LinearLayout.
      return new ItemParkingListBinding((LinearLayout) rootView, ivParkingView, rlParkingLyt,
          tvAvailability, tvCapacity, tvParkingName);
    }
    // Turns the failing ID into its resource name for the message; if tvCapacity and tvParkingName
    // are both absent, only tvCapacity is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
