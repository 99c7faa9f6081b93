/*
 * Binds the activity_check_security_code layout, a RelativeLayout root. It holds a submit button,
 * four single EditText fields, an image, a LinearLayout, three text views and an included toolbar.
 * The toolbar is wrapped in its own ContentToolbarBinding rather than exposed as a plain View.
 * inflate creates the tree detached, attaches it when asked, and calls bind. bind resolves each
 * view by ID in a fixed order and throws NullPointerException naming the first one missing. The
 * nested toolbar binding is created in the middle of that sequence, once its root view has been
 * found.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityCheckSecurityCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitPin;

  /**
   * The four EditText fields are looked up in the order four, one, three, two, which is
   * alphabetical by ID and not in numeric order. That order decides which one is reported when
   * several are missing.
   */
  @NonNull
  public final EditText editTextfour;

  @NonNull
  public final EditText editTextone;

  @NonNull
  public final EditText editTextthree;

  @NonNull
  public final EditText editTexttwo;

  @NonNull
  public final ImageView imgProfile;

  /**
   * This is a binding object, not a View; its views are reached through the ContentToolbarBinding
   * fields.
   */
  @NonNull
  public final ContentToolbarBinding includedToolbar;

  @NonNull
  public final LinearLayout layoutOtp;

  @NonNull
  public final TypefaceTextView tvTextTitle;

  @NonNull
  public final TypefaceTextView tvUserNameTitle;

  @NonNull
  public final TypefaceTextView tvWelcomeTitle;

  /**
   * All twelve references are stored as given; bind calls this constructor only after every lookup
   * succeeds.
   */
  private ActivityCheckSecurityCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitPin, @NonNull EditText editTextfour, @NonNull EditText editTextone,
      @NonNull EditText editTextthree, @NonNull EditText editTexttwo,
      @NonNull ImageView imgProfile, @NonNull ContentToolbarBinding includedToolbar,
      @NonNull LinearLayout layoutOtp, @NonNull TypefaceTextView tvTextTitle,
      @NonNull TypefaceTextView tvUserNameTitle, @NonNull TypefaceTextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.btnSubmitPin = btnSubmitPin;
    this.editTextfour = editTextfour;
    this.editTextone = editTextone;
    this.editTextthree = editTextthree;
    this.editTexttwo = editTexttwo;
    this.imgProfile = imgProfile;
    this.includedToolbar = includedToolbar;
    this.layoutOtp = layoutOtp;
    this.tvTextTitle = tvTextTitle;
    this.tvUserNameTitle = tvUserNameTitle;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the explicit addView below does, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_check_security_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckSecurityCodeBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // A failed lookup breaks out with id set to that view's ID. For example, if imgProfile is
    // absent, the search stops after the four EditText fields and never reaches the toolbar.
    missingId: {
      id = R.id.btnSubmitPin;
      Button btnSubmitPin = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPin == null) {
        break missingId;
      }

      id = R.id.editTextfour;
      EditText editTextfour = ViewBindings.findChildViewById(rootView, id);
      if (editTextfour == null) {
        break missingId;
      }

      id = R.id.editTextone;
      EditText editTextone = ViewBindings.findChildViewById(rootView, id);
      if (editTextone == null) {
        break missingId;
      }

      id = R.id.editTextthree;
      EditText editTextthree = ViewBindings.findChildViewById(rootView, id);
      if (editTextthree == null) {
        break missingId;
      }

      id = R.id.editTexttwo;
      EditText editTexttwo = ViewBindings.findChildViewById(rootView, id);
      if (editTexttwo == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.includedToolbar;
      // The included layout's root is found as a plain View, because its contents are bound by
      // another class.
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // Delegates to ContentToolbarBinding.bind on the included root, so the toolbar's own views
      // are resolved there and not by the labeled block here.
      ContentToolbarBinding binding_includedToolbar = ContentToolbarBinding.bind(includedToolbar);

      // The field is layoutOtp, but the resource ID is layout_otp; the two must stay in step when
      // either is renamed.
      id = R.id.layout_otp;
      LinearLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.tvTextTitle;
      TypefaceTextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      id = R.id.tvUserNameTitle;
      TypefaceTextView tvUserNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameTitle == null) {
        break missingId;
      }

      id = R.id.tvWelcomeTitle;
      TypefaceTextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the nested toolbar binding is passed in place of
      // its View.
      return new ActivityCheckSecurityCodeBinding((RelativeLayout) rootView, btnSubmitPin,
          editTextfour, editTextone, editTextthree, editTexttwo, imgProfile, binding_includedToolbar,
          layoutOtp, tvTextTitle, tvUserNameTitle, tvWelcomeTitle);
    }
    // Resolves the numeric id to a resource name, so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
