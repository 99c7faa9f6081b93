/*
 * Holds direct references to the views of the activity_edit_profile layout so that callers need
 * not look each one up by id. The inflate methods build the view tree from that layout and pass
 * its root to bind. Bind finds the twelve required child views by id in a fixed order, casts the
 * root to CoordinatorLayout, and hands everything to the private constructor. A binding is only
 * ever created through bind, so every public field it exposes is non-null. If any required view is
 * absent, bind throws instead of returning a partly filled object.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as CoordinatorLayout
   * rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TypefaceEditText edConfirmPassword;

  @NonNull
  public final TypefaceEditText edEmail;

  @NonNull
  public final TypefaceEditText edFirstName;

  @NonNull
  public final TypefaceEditText edLastName;

  @NonNull
  public final TypefaceEditText edMobileNumber;

  @NonNull
  public final TypefaceEditText edPassword;

  @NonNull
  public final ImageView ivUserAvtar;

  @NonNull
  public final LinearLayout llNonFBUser;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final TypefaceTextView tvFBPS;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null; the constructor only stores them.
   */
  private ActivityEditProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnUpdate,
      @NonNull TypefaceEditText edConfirmPassword, @NonNull TypefaceEditText edEmail,
      @NonNull TypefaceEditText edFirstName, @NonNull TypefaceEditText edLastName,
      @NonNull TypefaceEditText edMobileNumber, @NonNull TypefaceEditText edPassword,
      @NonNull ImageView ivUserAvtar, @NonNull LinearLayout llNonFBUser,
      @NonNull RadioButton radioFemale, @NonNull RadioButton radioMale,
      @NonNull TypefaceTextView tvFBPS) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.edConfirmPassword = edConfirmPassword;
    this.edEmail = edEmail;
    this.edFirstName = edFirstName;
    this.edLastName = edLastName;
    this.edMobileNumber = edMobileNumber;
    this.edPassword = edPassword;
    this.ivUserAvtar = ivUserAvtar;
    this.llNonFBUser = llNonFBUser;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.tvFBPS = tvFBPS;
  }

  /**
   * Returns the same root view that bind received, narrowed to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the layout's root gets no layout parameters from a parent
   * during inflation.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false, so the inflater returns the layout's own root rather
   * than the parent. The parent is still passed so the root receives layout parameters suited to
   * it. Attachment, when requested, is done separately through addView, so attachToParent set to
   * true needs a non-null parent.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids one by one inside the labeled block. The first lookup that returns
   * null breaks out while id still holds that view's id, so only the first missing view is
   * reported. For example, if edEmail is absent, btnUpdate and edConfirmPassword are found, the
   * break happens with id set to R.id.edEmail, and the remaining lookups are skipped.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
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

      id = R.id.edMobileNumber;
      TypefaceEditText edMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edMobileNumber == null) {
        break missingId;
      }

      id = R.id.edPassword;
      TypefaceEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ivUserAvtar;
      ImageView ivUserAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvtar == null) {
        break missingId;
      }

      id = R.id.llNonFBUser;
      LinearLayout llNonFBUser = ViewBindings.findChildViewById(rootView, id);
      if (llNonFBUser == null) {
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

      id = R.id.tvFBPS;
      TypefaceTextView tvFBPS = ViewBindings.findChildViewById(rootView, id);
      if (tvFBPS == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout's root to be
      // a CoordinatorLayout; otherwise a ClassCastException is thrown here.
      return new ActivityEditProfileBinding((CoordinatorLayout) rootView, btnUpdate,
          edConfirmPassword, edEmail, edFirstName, edLastName, edMobileNumber, edPassword,
          ivUserAvtar, llNonFBUser, radioFemale, radioMale, tvFBPS);
    }
    // Turns the numeric id into its full resource name, such as one ending in id/edEmail, so that
    // the error names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
