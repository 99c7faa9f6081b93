/*
 * Binds the activity_property_owner_details layout, whose root is a CoordinatorLayout, to a
 * CardView and five TypefaceTextView children. inflate builds the view tree and hands its root to
 * bind. bind resolves the six IDs in declaration order and returns a holder only when all six are
 * found; otherwise it throws, naming the first missing one. bind can also be called directly on a
 * tree inflated elsewhere, with the same checks.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityPropertyOwnerDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The one child of a different type; the five text views that follow are told apart only by
   * their IDs.
   */
  @NonNull
  public final CardView cvTaxDetails;

  @NonNull
  public final TypefaceTextView tvAddress;

  @NonNull
  public final TypefaceTextView tvOccupierName;

  @NonNull
  public final TypefaceTextView tvOwnerName;

  @NonNull
  public final TypefaceTextView tvRemarks;

  @NonNull
  public final TypefaceTextView tvTenementNo;

  /**
   * Private, so a holder exists only after bind has found all six views under one root.
   */
  private ActivityPropertyOwnerDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cvTaxDetails, @NonNull TypefaceTextView tvAddress,
      @NonNull TypefaceTextView tvOccupierName, @NonNull TypefaceTextView tvOwnerName,
      @NonNull TypefaceTextView tvRemarks, @NonNull TypefaceTextView tvTenementNo) {
    this.rootView = rootView;
    this.cvTaxDetails = cvTaxDetails;
    this.tvAddress = tvAddress;
    this.tvOccupierName = tvOccupierName;
    this.tvOwnerName = tvOwnerName;
    this.tvRemarks = tvRemarks;
    this.tvTenementNo = tvTenementNo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertyOwnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyOwnerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false and the parent only supplies layout params; the explicit addView does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_property_owner_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertyOwnerDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in this order, each storing its ID in id first; a null result breaks out
    // immediately, so if tvOwnerName is absent, tvRemarks and tvTenementNo are never searched.
    missingId: {
      id = R.id.cvTaxDetails;
      CardView cvTaxDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvTaxDetails == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TypefaceTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvOccupierName;
      TypefaceTextView tvOccupierName = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupierName == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TypefaceTextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TypefaceTextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvTenementNo;
      TypefaceTextView tvTenementNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTenementNo == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; only the cast of the root to CoordinatorLayout
      // can still throw.
      return new ActivityPropertyOwnerDetailsBinding((CoordinatorLayout) rootView, cvTaxDetails,
          tvAddress, tvOccupierName, tvOwnerName, tvRemarks, tvTenementNo);
    }
    // getResourceName turns the failing ID into its full name, which the exception message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
