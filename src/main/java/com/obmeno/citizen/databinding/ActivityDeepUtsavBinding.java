/*
 * Gives typed access to the views of R.layout.activity_deep_utsav, whose root is a LinearLayout.
 * inflate creates the tree, optionally adds it to a parent, and passes it to bind. bind finds
 * eleven required views by id in a fixed order and builds the immutable holder from them. If any
 * lookup comes back null, no binding is made and a NullPointerException names the first missing
 * id, so the layout and this class must list the same ids.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityDeepUtsavBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as LinearLayout, which matches the cast that bind performs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TypefaceEditText edAddressDeep;

  @NonNull
  public final TypefaceEditText edMatraDeep;

  @NonNull
  public final TypefaceEditText edNameDeep;

  @NonNull
  public final TypefaceEditText edNumberDeep;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final TypefaceTextView txtDeliveryCharge;

  @NonNull
  public final TypefaceTextView txtMatraAlert;

  @NonNull
  public final TypefaceTextView txtTotalCharge;

  /**
   * Private so that instances come only from bind, which makes sure none of the twelve arguments
   * is null before calling.
   */
  private ActivityDeepUtsavBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TypefaceEditText edAddressDeep, @NonNull TypefaceEditText edMatraDeep,
      @NonNull TypefaceEditText edNameDeep, @NonNull TypefaceEditText edNumberDeep,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
      @NonNull TypefaceTextView txtDeliveryCharge, @NonNull TypefaceTextView txtMatraAlert,
      @NonNull TypefaceTextView txtTotalCharge) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edAddressDeep = edAddressDeep;
    this.edMatraDeep = edMatraDeep;
    this.edNameDeep = edNameDeep;
    this.edNumberDeep = edNumberDeep;
    this.radioGroup = radioGroup;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.txtDeliveryCharge = txtDeliveryCharge;
    this.txtMatraAlert = txtMatraAlert;
    this.txtTotalCharge = txtTotalCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeepUtsavBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for standalone inflation: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeepUtsavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root, which is
    // what bind expects. The parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_deep_utsav, parent, false);
    // Attaching happens only after inflation finishes. A true flag with a null parent fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeepUtsavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in the same order as the fields. For example, if edNameDeep is absent, id is
    // R.id.edNameDeep at the break, and the later eight lookups are skipped.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edAddressDeep;
      TypefaceEditText edAddressDeep = ViewBindings.findChildViewById(rootView, id);
      if (edAddressDeep == null) {
        break missingId;
      }

      id = R.id.edMatraDeep;
      TypefaceEditText edMatraDeep = ViewBindings.findChildViewById(rootView, id);
      if (edMatraDeep == null) {
        break missingId;
      }

      id = R.id.edNameDeep;
      TypefaceEditText edNameDeep = ViewBindings.findChildViewById(rootView, id);
      if (edNameDeep == null) {
        break missingId;
      }

      id = R.id.edNumberDeep;
      TypefaceEditText edNumberDeep = ViewBindings.findChildViewById(rootView, id);
      if (edNumberDeep == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.txtDeliveryCharge;
      TypefaceTextView txtDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.txtMatraAlert;
      TypefaceTextView txtMatraAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtMatraAlert == null) {
        break missingId;
      }

      id = R.id.txtTotalCharge;
      TypefaceTextView txtTotalCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCharge == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, even when all eleven children were found.
      return new ActivityDeepUtsavBinding((LinearLayout) rootView, btnSubmit, edAddressDeep,
          edMatraDeep, edNameDeep, edNumberDeep, radioGroup, rbFemale, rbMale, txtDeliveryCharge,
          txtMatraAlert, txtTotalCharge);
    }
    // id still holds the lookup that failed, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
