/*
 * Binds a layout whose root is a LinearLayout holding a submit button, three TypefaceEditText
 * inputs, a Spinner and a TypefaceTextView. Either inflate overload ends in bind. bind finds the
 * six views in order and throws on the first one absent. The private constructor then stores them
 * in final fields that callers read directly.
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

public final class ActivityCreateSasulkSevaBinding implements ViewBinding {
  /**
   * A LinearLayout, not a CoordinatorLayout, so getRoot returns LinearLayout and bind casts the
   * root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TypefaceEditText edAddress;

  @NonNull
  public final TypefaceEditText edName;

  @NonNull
  public final TypefaceEditText edNumber;

  @NonNull
  public final Spinner spinnerRequestFor;

  @NonNull
  public final TypefaceTextView txtTotalCharge;

  /**
   * edAddress, edName and edNumber share one type, so their order in this signature and in bind's
   * call must line up, or the fields silently swap.
   */
  private ActivityCreateSasulkSevaBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TypefaceEditText edAddress, @NonNull TypefaceEditText edName,
      @NonNull TypefaceEditText edNumber, @NonNull Spinner spinnerRequestFor,
      @NonNull TypefaceTextView txtTotalCharge) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edAddress = edAddress;
    this.edName = edName;
    this.edNumber = edNumber;
    this.spinnerRequestFor = spinnerRequestFor;
    this.txtTotalCharge = txtTotalCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSasulkSevaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSasulkSevaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used for layout params. When attachToParent is true, parent
    // must be non-null, and the root becomes its last child.
    View root = inflater.inflate(R.layout.activity_create_sasulk_seva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSasulkSevaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Example: if btnSubmit, edAddress and edName are found but edNumber is not, the break leaves
    // id equal to R.id.edNumber. spinnerRequestFor and txtTotalCharge are then never searched.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edAddress;
      TypefaceEditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.edName;
      TypefaceEditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.edNumber;
      TypefaceEditText edNumber = ViewBindings.findChildViewById(rootView, id);
      if (edNumber == null) {
        break missingId;
      }

      id = R.id.spinnerRequestFor;
      // A view under this id that is not a Spinner fails at this assignment with a
      // ClassCastException, not with the missing-view error.
      Spinner spinnerRequestFor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRequestFor == null) {
        break missingId;
      }

      id = R.id.txtTotalCharge;
      TypefaceTextView txtTotalCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCharge == null) {
        break missingId;
      }

      // The LinearLayout cast throws if the root is of another class, even after all six lookups
      // succeed.
      return new ActivityCreateSasulkSevaBinding((LinearLayout) rootView, btnSubmit, edAddress,
          edName, edNumber, spinnerRequestFor, txtTotalCharge);
    }
    // Turns the id left from the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
