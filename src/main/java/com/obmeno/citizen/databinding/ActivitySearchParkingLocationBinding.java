/*
 * Collects the views of the layout R.layout.activity_search_parking_location: an
 * AutoCompleteTextView, a CardView, a TypefaceTextView and an ImageView under a CoordinatorLayout
 * root. inflate creates the tree and calls bind. bind finds each child by resource id and stops at
 * the first one it cannot find. Field names follow the ids except cardLocation, whose id is
 * card_location, so errors and layout edits must use that spelling.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivitySearchParkingLocationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final CardView cardLocation;

  @NonNull
  public final TypefaceTextView edRegistration;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Only bind calls this, and only once every lookup has produced a non-null view.
   */
  private ActivitySearchParkingLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull CardView cardLocation,
      @NonNull TypefaceTextView edRegistration, @NonNull ImageView ivLocation) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.cardLocation = cardLocation;
    this.edRegistration = edRegistration;
    this.ivLocation = ivLocation;
  }

  /**
   * Returns the CoordinatorLayout root that the children were found under.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static ActivitySearchParkingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchParkingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, even when a parent is given. The parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.activity_search_parking_location, parent, false);
    // If attachToParent is true, a null parent causes a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchParkingLocationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      // The id is card_location, not cardLocation. A failure here reports
      // "package:id/card_location".
      id = R.id.card_location;
      CardView cardLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardLocation == null) {
        break missingId;
      }

      id = R.id.edRegistration;
      TypefaceTextView edRegistration = ViewBindings.findChildViewById(rootView, id);
      if (edRegistration == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is some other type.
      return new ActivitySearchParkingLocationBinding((CoordinatorLayout) rootView,
          autoCompleteTextView, cardLocation, edRegistration, ivLocation);
    }
    // Resolves the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
