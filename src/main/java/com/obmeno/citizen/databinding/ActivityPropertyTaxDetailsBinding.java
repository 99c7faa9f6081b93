/*
 * Holds the views of the property tax details layout as final fields: one CardView and eighteen
 * text views, with a CoordinatorLayout root. inflate always inflates without attaching, adds the
 * root to the parent by hand when asked, and then hands the root to bind. bind looks up every
 * required id below the root in a fixed order. It builds an instance only when all are found, and
 * otherwise throws a NullPointerException naming the first missing id, so a constructed instance
 * never holds a null view.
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

public final class ActivityPropertyTaxDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cvTaxDetails;

  @NonNull
  public final TypefaceTextView tvConservancy;

  @NonNull
  public final TypefaceTextView tvDiscount;

  @NonNull
  public final TypefaceTextView tvEducation;

  @NonNull
  public final TypefaceTextView tvEducationCSEE;

  @NonNull
  public final TypefaceTextView tvEstateRent;

  @NonNull
  public final TypefaceTextView tvGeneralTax;

  @NonNull
  public final TypefaceTextView tvInterest;

  @NonNull
  public final TypefaceTextView tvLightTax;

  @NonNull
  public final TypefaceTextView tvNoticeFee;

  @NonNull
  public final TypefaceTextView tvOnlineInterest;

  @NonNull
  public final TypefaceTextView tvOtherTax;

  @NonNull
  public final TypefaceTextView tvServiceTax;

  @NonNull
  public final TypefaceTextView tvTotalAmount;

  @NonNull
  public final TypefaceTextView tvTotalTax;

  @NonNull
  public final TypefaceTextView tvWarrantFee;

  @NonNull
  public final TypefaceTextView tvWaterSeweage;

  @NonNull
  public final TypefaceTextView tvWaterTax;

  @NonNull
  public final TypefaceTextView tvYear;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup returned non-null.
   */
  private ActivityPropertyTaxDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cvTaxDetails, @NonNull TypefaceTextView tvConservancy,
      @NonNull TypefaceTextView tvDiscount, @NonNull TypefaceTextView tvEducation,
      @NonNull TypefaceTextView tvEducationCSEE, @NonNull TypefaceTextView tvEstateRent,
      @NonNull TypefaceTextView tvGeneralTax, @NonNull TypefaceTextView tvInterest,
      @NonNull TypefaceTextView tvLightTax, @NonNull TypefaceTextView tvNoticeFee,
      @NonNull TypefaceTextView tvOnlineInterest, @NonNull TypefaceTextView tvOtherTax,
      @NonNull TypefaceTextView tvServiceTax, @NonNull TypefaceTextView tvTotalAmount,
      @NonNull TypefaceTextView tvTotalTax, @NonNull TypefaceTextView tvWarrantFee,
      @NonNull TypefaceTextView tvWaterSeweage, @NonNull TypefaceTextView tvWaterTax,
      @NonNull TypefaceTextView tvYear) {
    this.rootView = rootView;
    this.cvTaxDetails = cvTaxDetails;
    this.tvConservancy = tvConservancy;
    this.tvDiscount = tvDiscount;
    this.tvEducation = tvEducation;
    this.tvEducationCSEE = tvEducationCSEE;
    this.tvEstateRent = tvEstateRent;
    this.tvGeneralTax = tvGeneralTax;
    this.tvInterest = tvInterest;
    this.tvLightTax = tvLightTax;
    this.tvNoticeFee = tvNoticeFee;
    this.tvOnlineInterest = tvOnlineInterest;
    this.tvOtherTax = tvOtherTax;
    this.tvServiceTax = tvServiceTax;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalTax = tvTotalTax;
    this.tvWarrantFee = tvWarrantFee;
    this.tvWaterSeweage = tvWaterSeweage;
    this.tvWaterTax = tvWaterTax;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertyTaxDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout parameters from XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyTaxDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. LayoutInflater would otherwise
    // return the parent, not the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_property_tax_details, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent: with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's CoordinatorLayout root. The cast in the return throws
   * ClassCastException for any other view type.
   */
  @NonNull
  public static ActivityPropertyTaxDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup fails and breaks out, id still holds the
      // resource that was not found.
      id = R.id.cvTaxDetails;
      // ViewBindings.findChildViewById searches the descendants of rootView, so a match on
      // rootView itself does not count.
      CardView cvTaxDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvTaxDetails == null) {
        break missingId;
      }

      id = R.id.tvConservancy;
      TypefaceTextView tvConservancy = ViewBindings.findChildViewById(rootView, id);
      if (tvConservancy == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TypefaceTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvEducation;
      TypefaceTextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tvEducationCSEE;
      TypefaceTextView tvEducationCSEE = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationCSEE == null) {
        break missingId;
      }

      id = R.id.tvEstateRent;
      TypefaceTextView tvEstateRent = ViewBindings.findChildViewById(rootView, id);
      if (tvEstateRent == null) {
        break missingId;
      }

      id = R.id.tvGeneralTax;
      TypefaceTextView tvGeneralTax = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralTax == null) {
        break missingId;
      }

      id = R.id.tvInterest;
      TypefaceTextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tvLightTax;
      TypefaceTextView tvLightTax = ViewBindings.findChildViewById(rootView, id);
      if (tvLightTax == null) {
        break missingId;
      }

      id = R.id.tvNoticeFee;
      TypefaceTextView tvNoticeFee = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeFee == null) {
        break missingId;
      }

      id = R.id.tvOnlineInterest;
      TypefaceTextView tvOnlineInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineInterest == null) {
        break missingId;
      }

      id = R.id.tvOtherTax;
      TypefaceTextView tvOtherTax = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTax == null) {
        break missingId;
      }

      id = R.id.tvServiceTax;
      TypefaceTextView tvServiceTax = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTax == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TypefaceTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalTax;
      TypefaceTextView tvTotalTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTax == null) {
        break missingId;
      }

      id = R.id.tvWarrantFee;
      TypefaceTextView tvWarrantFee = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantFee == null) {
        break missingId;
      }

      id = R.id.tvWaterSeweage;
      TypefaceTextView tvWaterSeweage = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterSeweage == null) {
        break missingId;
      }

      id = R.id.tvWaterTax;
      TypefaceTextView tvWaterTax = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterTax == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means all nineteen views were found.
      id = R.id.tvYear;
      TypefaceTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Runs only inside the labeled block. Any break skips it and falls through to the error
      // path.
      return new ActivityPropertyTaxDetailsBinding((CoordinatorLayout) rootView, cvTaxDetails,
          tvConservancy, tvDiscount, tvEducation, tvEducationCSEE, tvEstateRent, tvGeneralTax,
          tvInterest, tvLightTax, tvNoticeFee, tvOnlineInterest, tvOtherTax, tvServiceTax,
          tvTotalAmount, tvTotalTax, tvWarrantFee, tvWaterSeweage, tvWaterTax, tvYear);
    }
    // getResourceName gives the qualified package:type/entry form, so a missing tvYear ends the
    // message with ":id/tvYear". It throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException because the view lookup returned null, with the resource
    // name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
