/*
 * Binds the activity_birth_details layout to typed fields on a CoordinatorLayout root. The fields
 * cover two buttons, a TypefaceEditText, a TypefaceTextView, a RadioGroup and three RadioButtons.
 * inflate creates the tree detached, attaches it only on request, and delegates to bind. bind
 * looks up all eight views one after another by ID. It stops at the first one it cannot find and
 * throws NullPointerException with that view's resource name, so every field of a returned binding
 * is non-null.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityBirthDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TypefaceEditText edRegistration;

  /**
   * The group and its three buttons are separate fields, each found by its own ID. bind does not
   * check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbNotSpecified;

  @NonNull
  public final TypefaceTextView tvDate;

  private ActivityBirthDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnReset, @NonNull Button btnSubmit,
      @NonNull TypefaceEditText edRegistration, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
      @NonNull RadioButton rbNotSpecified, @NonNull TypefaceTextView tvDate) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.edRegistration = edRegistration;
    this.radioGroup = radioGroup;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbNotSpecified = rbNotSpecified;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBirthDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below is the only attach path, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_birth_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirthDetailsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // Lookup order decides which ID is reported when several are missing. For example, if rbMale
    // and tvDate are both absent, the search stops at rbMale and reports it.
    missingId: {
      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edRegistration;
      TypefaceEditText edRegistration = ViewBindings.findChildViewById(rootView, id);
      if (edRegistration == null) {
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

      id = R.id.rbNotSpecified;
      RadioButton rbNotSpecified = ViewBindings.findChildViewById(rootView, id);
      if (rbNotSpecified == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TypefaceTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a CoordinatorLayout.
      return new ActivityBirthDetailsBinding((CoordinatorLayout) rootView, btnReset, btnSubmit,
          edRegistration, radioGroup, rbFemale, rbMale, rbNotSpecified, tvDate);
    }
    // id holds the ID of the failed lookup, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
