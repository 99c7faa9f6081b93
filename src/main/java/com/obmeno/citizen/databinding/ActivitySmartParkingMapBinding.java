/*
 * Wraps the view tree of layout activity_smart_parking_map, exposing the CoordinatorLayout root
 * and three TypefaceTextView children: tvDistance, tvParkingAvailable and tvParkingCapacity.
 * Construction runs through bind alone, whether bind is reached directly with an existing root or
 * through inflate. bind returns an instance only when all three IDs resolve under the root. A
 * missing child raises NullPointerException naming its resource. The root cast raises
 * ClassCastException if the layout's top view is not a CoordinatorLayout.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivitySmartParkingMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TypefaceTextView tvDistance;

  @NonNull
  public final TypefaceTextView tvParkingAvailable;

  @NonNull
  public final TypefaceTextView tvParkingCapacity;

  private ActivitySmartParkingMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TypefaceTextView tvDistance, @NonNull TypefaceTextView tvParkingAvailable,
      @NonNull TypefaceTextView tvParkingCapacity) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvParkingAvailable = tvParkingAvailable;
    this.tvParkingCapacity = tvParkingCapacity;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartParkingMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartParkingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while forcing attachToRoot false lets the root take layout params from
    // the parent without being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_smart_parking_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartParkingMapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvDistance;
      TypefaceTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvParkingAvailable;
      TypefaceTextView tvParkingAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingAvailable == null) {
        break missingId;
      }

      id = R.id.tvParkingCapacity;
      TypefaceTextView tvParkingCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingCapacity == null) {
        break missingId;
      }

      return new ActivitySmartParkingMapBinding((CoordinatorLayout) rootView, tvDistance,
          tvParkingAvailable, tvParkingCapacity);
    }
    // If tvDistance and tvParkingAvailable are found but tvParkingCapacity is not, id holds
    // R.id.tvParkingCapacity, so that is the name resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
