/*
 * Binds the code verification layout's views to typed final fields: a verify button, two custom
 * edit texts, a progress row, a text input wrapper and two custom text views, all under a
 * CoordinatorLayout root. Creation runs from inflate to bind. The layout is inflated detached,
 * optionally added to a parent, and then every required view is looked up in a fixed order. The
 * first lookup that finds nothing stops construction with a NullPointerException naming that id,
 * so an instance exists only when all seven views are present.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCodeVerificationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnVerifyCode;

  @NonNull
  public final TypefaceEditText edSecurityCode;

  @NonNull
  public final TypefaceEditText edVerificationCode;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextInputLayout securityCodeWrapper;

  @NonNull
  public final TypefaceTextView tfPhoneNumber;

  @NonNull
  public final TypefaceTextView tfResendcode;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ActivityCodeVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnVerifyCode, @NonNull TypefaceEditText edSecurityCode,
      @NonNull TypefaceEditText edVerificationCode, @NonNull LinearLayout llProgress,
      @NonNull TextInputLayout securityCodeWrapper, @NonNull TypefaceTextView tfPhoneNumber,
      @NonNull TypefaceTextView tfResendcode) {
    this.rootView = rootView;
    this.btnVerifyCode = btnVerifyCode;
    this.edSecurityCode = edSecurityCode;
    this.edVerificationCode = edVerificationCode;
    this.llProgress = llProgress;
    this.securityCodeWrapper = securityCodeWrapper;
    this.tfPhoneNumber = tfPhoneNumber;
    this.tfResendcode = tfResendcode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the returned root carries
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, and
    // bind needs that root for its cast and lookups.
    View root = inflater.inflate(R.layout.activity_code_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeVerificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. If both edSecurityCode and tfResendcode were absent, only
    // edSecurityCode would be reported, because the break happens at its check and later views are
    // never looked up.
    missingId: {
      id = R.id.btnVerifyCode;
      Button btnVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyCode == null) {
        break missingId;
      }

      id = R.id.edSecurityCode;
      TypefaceEditText edSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (edSecurityCode == null) {
        break missingId;
      }

      id = R.id.edVerificationCode;
      TypefaceEditText edVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (edVerificationCode == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.securityCodeWrapper;
      TextInputLayout securityCodeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeWrapper == null) {
        break missingId;
      }

      id = R.id.tfPhoneNumber;
      TypefaceTextView tfPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tfPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tfResendcode;
      TypefaceTextView tfResendcode = ViewBindings.findChildViewById(rootView, id);
      if (tfResendcode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind does not have a
      // CoordinatorLayout root.
      return new ActivityCodeVerificationBinding((CoordinatorLayout) rootView, btnVerifyCode,
          edSecurityCode, edVerificationCode, llProgress, securityCodeWrapper, tfPhoneNumber,
          tfResendcode);
    }
    // Reached only through a break, when id holds the view that failed; getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
