/*
 * Binds the item_parkingmapview layout: a LinearLayout root with a route image, an address text
 * and two groups of fare, total and vacant text views marked 2WH and 4WH in their names. inflate
 * creates the view tree from resources and then calls bind, which may also be called on an
 * existing view. bind looks up all eight children in a fixed order and throws naming the first one
 * absent. The two groups are separate fields and share no state.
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

public final class ItemParkingmapviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowRoute;

  /**
   * The 2WH group holds fare, total and vacant text; the 4WH fields below follow the same
   * three-part split, and bind checks the 2WH group first.
   */
  @NonNull
  public final TypefaceTextView tv2WHFare;

  @NonNull
  public final TypefaceTextView tv2WHTotal;

  @NonNull
  public final TypefaceTextView tv2WHVacant;

  @NonNull
  public final TypefaceTextView tv4WHFare;

  @NonNull
  public final TypefaceTextView tv4WHTotal;

  @NonNull
  public final TypefaceTextView tv4WHVacant;

  @NonNull
  public final TypefaceTextView tvAddress;

  private ItemParkingmapviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShowRoute,
      @NonNull TypefaceTextView tv2WHFare, @NonNull TypefaceTextView tv2WHTotal,
      @NonNull TypefaceTextView tv2WHVacant, @NonNull TypefaceTextView tv4WHFare,
      @NonNull TypefaceTextView tv4WHTotal, @NonNull TypefaceTextView tv4WHVacant,
      @NonNull TypefaceTextView tvAddress) {
    this.rootView = rootView;
    this.ivShowRoute = ivShowRoute;
    this.tv2WHFare = tv2WHFare;
    this.tv2WHTotal = tv2WHTotal;
    this.tv2WHVacant = tv2WHVacant;
    this.tv4WHFare = tv4WHFare;
    this.tv4WHTotal = tv4WHTotal;
    this.tv4WHVacant = tv4WHVacant;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingmapviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingmapviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the root is added to it below when attachToParent is
    // true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_parkingmapview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingmapviewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves the missing view's ID in id for the error
    // built after the block.
    missingId: {
      id = R.id.ivShowRoute;
      // Searches below rootView, not rootView itself; a null result means no descendant carries
      // this ID.
      ImageView ivShowRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivShowRoute == null) {
        break missingId;
      }

      id = R.id.tv2WHFare;
      TypefaceTextView tv2WHFare = ViewBindings.findChildViewById(rootView, id);
      if (tv2WHFare == null) {
        break missingId;
      }

      id = R.id.tv2WHTotal;
      TypefaceTextView tv2WHTotal = ViewBindings.findChildViewById(rootView, id);
      if (tv2WHTotal == null) {
        break missingId;
      }

      id = R.id.tv2WHVacant;
      TypefaceTextView tv2WHVacant = ViewBindings.findChildViewById(rootView, id);
      if (tv2WHVacant == null) {
        break missingId;
      }

      id = R.id.tv4WHFare;
      TypefaceTextView tv4WHFare = ViewBindings.findChildViewById(rootView, id);
      if (tv4WHFare == null) {
        break missingId;
      }

      id = R.id.tv4WHTotal;
      TypefaceTextView tv4WHTotal = ViewBindings.findChildViewById(rootView, id);
      if (tv4WHTotal == null) {
        break missingId;
      }

      id = R.id.tv4WHVacant;
      TypefaceTextView tv4WHVacant = ViewBindings.findChildViewById(rootView, id);
      if (tv4WHVacant == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TypefaceTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemParkingmapviewBinding((LinearLayout) rootView, ivShowRoute, tv2WHFare,
          tv2WHTotal, tv2WHVacant, tv4WHFare, tv4WHTotal, tv4WHVacant, tvAddress);
    }
    // Reports only the first absent ID in check order; a layout missing tv4WHFare and tvAddress
    // gives an error naming tv4WHFare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
