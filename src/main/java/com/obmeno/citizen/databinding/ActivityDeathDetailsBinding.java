/*
 * Wraps the death-details screen layout in a holder of typed view references. inflate builds the
 * view tree from R.layout.activity_death_details and passes it to bind, which looks up eight
 * required children by id and gives them, with the root, to the private constructor. The caller
 * either gets a fully filled binding or an exception naming the first id that could not be found.
 * The root must be a CoordinatorLayout, because bind casts it to one.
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

public final class ActivityDeathDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TypefaceEditText edRegistration;

  /**
   * Looked up separately from the three radio buttons, so bind checks all four ids one by one.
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

  /**
   * Only bind calls this, after every lookup has succeeded, so each field really is non-null.
   */
  private ActivityDeathDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnReset,
      @NonNull Button btnSubmit, @NonNull TypefaceEditText edRegistration,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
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
  public static ActivityDeathDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached anywhere nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeathDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters. The false
    // flag makes the inflater return the layout root rather than the parent, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_death_details, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeathDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that was not found. If all eight are found, the method returns from inside the block.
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

      return new ActivityDeathDetailsBinding((CoordinatorLayout) rootView, btnReset, btnSubmit,
          edRegistration, radioGroup, rbFemale, rbMale, rbNotSpecified, tvDate);
    }
    // getResourceName gives the package:type/entry form of the id, for example
    // com.obmeno.citizen:id/tvDate, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
