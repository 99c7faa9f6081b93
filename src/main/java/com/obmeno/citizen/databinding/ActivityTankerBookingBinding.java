/*
 * Wraps the tanker booking layout, a LinearLayout root holding a submit button, four
 * TypefaceEditText fields, two spinners and seven TypefaceTextViews, in one object with a final
 * field for each view. Both inflate methods build the view tree and pass it to bind, which looks
 * up each child by id and hands them all to the private constructor, so every field is non-null
 * once an instance exists. bind can also be called on a tree inflated elsewhere, as long as that
 * tree holds every id.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityTankerBookingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TypefaceEditText edAddress;

  /**
   * Declared as TypefaceTextView, unlike the other ed fields, which are TypefaceEditText.
   */
  @NonNull
  public final TypefaceTextView edDate;

  @NonNull
  public final TypefaceEditText edMobileNumber;

  @NonNull
  public final TypefaceEditText edName;

  @NonNull
  public final TypefaceEditText edTankerCount;

  @NonNull
  public final Spinner spinnerPrice;

  @NonNull
  public final Spinner spinnerPurpose;

  @NonNull
  public final TypefaceTextView tvAddress;

  @NonNull
  public final TypefaceTextView tvDate;

  @NonNull
  public final TypefaceTextView tvName;

  @NonNull
  public final TypefaceTextView tvPrice;

  @NonNull
  public final TypefaceTextView tvPurpose;

  @NonNull
  public final TypefaceTextView tvTankerCount;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all
   * fourteen lookups have succeeded.
   */
  private ActivityTankerBookingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TypefaceEditText edAddress, @NonNull TypefaceTextView edDate,
      @NonNull TypefaceEditText edMobileNumber, @NonNull TypefaceEditText edName,
      @NonNull TypefaceEditText edTankerCount, @NonNull Spinner spinnerPrice,
      @NonNull Spinner spinnerPurpose, @NonNull TypefaceTextView tvAddress,
      @NonNull TypefaceTextView tvDate, @NonNull TypefaceTextView tvName,
      @NonNull TypefaceTextView tvPrice, @NonNull TypefaceTextView tvPurpose,
      @NonNull TypefaceTextView tvTankerCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edAddress = edAddress;
    this.edDate = edDate;
    this.edMobileNumber = edMobileNumber;
    this.edName = edName;
    this.edTankerCount = edTankerCount;
    this.spinnerPrice = spinnerPrice;
    this.spinnerPurpose = spinnerPurpose;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPurpose = tvPurpose;
    this.tvTankerCount = tvTankerCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTankerBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTankerBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the inflater returns the layout's own root rather than parent;
    // parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.activity_tanker_booking, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTankerBookingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each step sets id before searching, so a break leaves id on the view that failed; reaching
    // the return means all fourteen views were found.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches the views under rootView and returns null for an absent id
      // rather than throwing.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edAddress;
      TypefaceEditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.edDate;
      TypefaceTextView edDate = ViewBindings.findChildViewById(rootView, id);
      if (edDate == null) {
        break missingId;
      }

      id = R.id.edMobileNumber;
      TypefaceEditText edMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edMobileNumber == null) {
        break missingId;
      }

      id = R.id.edName;
      TypefaceEditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.edTankerCount;
      TypefaceEditText edTankerCount = ViewBindings.findChildViewById(rootView, id);
      if (edTankerCount == null) {
        break missingId;
      }

      id = R.id.spinnerPrice;
      Spinner spinnerPrice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrice == null) {
        break missingId;
      }

      id = R.id.spinnerPurpose;
      Spinner spinnerPurpose = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPurpose == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TypefaceTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TypefaceTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TypefaceTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TypefaceTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPurpose;
      TypefaceTextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tvTankerCount;
      TypefaceTextView tvTankerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTankerCount == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityTankerBookingBinding((LinearLayout) rootView, btnSubmit, edAddress, edDate,
          edMobileNumber, edName, edTankerCount, spinnerPrice, spinnerPurpose, tvAddress, tvDate,
          tvName, tvPrice, tvPurpose, tvTankerCount);
    }
    // Reached only through a break. For example, if edDate is absent, id holds R.id.edDate and
    // getResourceName returns a name of the form package:id/edDate for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
