/*
 * Binds the map_parking_info layout, whose RelativeLayout root holds three TypefaceTextView
 * children, to final fields. Both inflate overloads end in bind, which can also be called on a
 * view inflated elsewhere. The binding is built only when every child is found; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class MapParkingInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView tvAvailability;

  @NonNull
  public final TypefaceTextView tvCapacity;

  @NonNull
  public final TypefaceTextView tvParkingName;

  private MapParkingInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView tvAvailability, @NonNull TypefaceTextView tvCapacity,
      @NonNull TypefaceTextView tvParkingName) {
    this.rootView = rootView;
    this.tvAvailability = tvAvailability;
    this.tvCapacity = tvCapacity;
    this.tvParkingName = tvParkingName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapParkingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapParkingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root. Attaching is done by hand below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.map_parking_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapParkingInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order: availability, then capacity, then name. If tvCapacity is absent,
    // the break leaves id at R.id.tvCapacity and tvParkingName is never searched.
    missingId: {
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

      return new MapParkingInfoBinding((RelativeLayout) rootView, tvAvailability, tvCapacity,
          tvParkingName);
    }
    // getResourceName yields the full package:type/entry name for the failing ID, so the error is
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
