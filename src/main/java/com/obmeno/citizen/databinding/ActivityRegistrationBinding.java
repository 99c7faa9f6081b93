/*
 * Wraps the activity_registration layout: a CoordinatorLayout root plus a Button, five
 * TypefaceEditText fields, two TypefaceTextView fields, two LinearLayouts, two RadioButtons and
 * two Spinners, all final. inflate builds the view tree and optionally adds it to a parent. bind
 * then finds each of the fourteen views by id in a fixed order and stops at the first one missing.
 * Only when all are found does it cast the root and call the private constructor; getRoot returns
 * that root.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, stored after the cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnRegistration;

  @NonNull
  public final TypefaceEditText edConfirmPassword;

  @NonNull
  public final TypefaceEditText edEmail;

  @NonNull
  public final TypefaceEditText edFirstName;

  @NonNull
  public final TypefaceEditText edLastName;

  @NonNull
  public final TypefaceEditText edPassword;

  @NonNull
  public final TypefaceTextView edWard;

  @NonNull
  public final TypefaceTextView edZone;

  @NonNull
  public final LinearLayout llZoneWard;

  @NonNull
  public final LinearLayout llZoneWardList;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final Spinner spWard;

  @NonNull
  public final Spinner spZone;

  /**
   * Private; bind is its only caller and passes each view in field order after confirming none is
   * null.
   */
  private ActivityRegistrationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnRegistration, @NonNull TypefaceEditText edConfirmPassword,
      @NonNull TypefaceEditText edEmail, @NonNull TypefaceEditText edFirstName,
      @NonNull TypefaceEditText edLastName, @NonNull TypefaceEditText edPassword,
      @NonNull TypefaceTextView edWard, @NonNull TypefaceTextView edZone,
      @NonNull LinearLayout llZoneWard, @NonNull LinearLayout llZoneWardList,
      @NonNull RadioButton radioFemale, @NonNull RadioButton radioMale, @NonNull Spinner spWard,
      @NonNull Spinner spZone) {
    this.rootView = rootView;
    this.btnRegistration = btnRegistration;
    this.edConfirmPassword = edConfirmPassword;
    this.edEmail = edEmail;
    this.edFirstName = edFirstName;
    this.edLastName = edLastName;
    this.edPassword = edPassword;
    this.edWard = edWard;
    this.edZone = edZone;
    this.llZoneWard = llZoneWard;
    this.llZoneWardList = llZoneWardList;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.spWard = spWard;
    this.spZone = spZone;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the registration layout's own root even when a
    // parent is supplied. With true the inflater would return the parent, and bind's lookups and
    // cast would run on the wrong view.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so on a break id names the failing view. For example,
    // with spWard and spZone both missing, the message names spWard because it is checked first.
    missingId: {
      id = R.id.btnRegistration;
      Button btnRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistration == null) {
        break missingId;
      }

      id = R.id.edConfirmPassword;
      TypefaceEditText edConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edEmail;
      TypefaceEditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edFirstName;
      TypefaceEditText edFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edFirstName == null) {
        break missingId;
      }

      id = R.id.edLastName;
      TypefaceEditText edLastName = ViewBindings.findChildViewById(rootView, id);
      if (edLastName == null) {
        break missingId;
      }

      id = R.id.edPassword;
      TypefaceEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type TypefaceTextView decides the cast; a
      // view with this id but of another class fails with ClassCastException at this assignment.
      id = R.id.edWard;
      TypefaceTextView edWard = ViewBindings.findChildViewById(rootView, id);
      if (edWard == null) {
        break missingId;
      }

      id = R.id.edZone;
      TypefaceTextView edZone = ViewBindings.findChildViewById(rootView, id);
      if (edZone == null) {
        break missingId;
      }

      id = R.id.llZoneWard;
      LinearLayout llZoneWard = ViewBindings.findChildViewById(rootView, id);
      if (llZoneWard == null) {
        break missingId;
      }

      id = R.id.llZoneWardList;
      LinearLayout llZoneWardList = ViewBindings.findChildViewById(rootView, id);
      if (llZoneWardList == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.spWard;
      Spinner spWard = ViewBindings.findChildViewById(rootView, id);
      if (spWard == null) {
        break missingId;
      }

      id = R.id.spZone;
      Spinner spZone = ViewBindings.findChildViewById(rootView, id);
      if (spZone == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported before a wrong root type would
      // raise ClassCastException.
      return new ActivityRegistrationBinding((CoordinatorLayout) rootView, btnRegistration,
          edConfirmPassword, edEmail, edFirstName, edLastName, edPassword, edWard, edZone,
          llZoneWard, llZoneWardList, radioFemale, radioMale, spWard, spZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so a missing spZone yields a message
    // ending in id/spZone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
