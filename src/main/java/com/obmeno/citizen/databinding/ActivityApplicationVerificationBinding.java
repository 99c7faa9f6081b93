/*
 * Binds the activity_application_verification layout: a CoordinatorLayout root with a Button, two
 * TypefaceEditText inputs and a RadioGroup. inflate creates the view tree detached, optionally
 * adds it to the given parent, and passes the root to bind. bind searches for each view in a fixed
 * order. The first view it cannot find ends the search and is reported by resource name in a
 * NullPointerException, so a returned binding never holds nulls.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;

public final class ActivityApplicationVerificationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnRegistration;

  @NonNull
  public final TypefaceEditText edApplicationNo;

  @NonNull
  public final TypefaceEditText edCertificateID;

  @NonNull
  public final RadioGroup raLanguage;

  private ActivityApplicationVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnRegistration, @NonNull TypefaceEditText edApplicationNo,
      @NonNull TypefaceEditText edCertificateID, @NonNull RadioGroup raLanguage) {
    this.rootView = rootView;
    this.btnRegistration = btnRegistration;
    this.edApplicationNo = edApplicationNo;
    this.edCertificateID = edCertificateID;
    this.raLanguage = raLanguage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional addView below does it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_application_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationVerificationBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // Each step records its ID before searching, so the break leaves id pointing at the missing
    // view. For example, a missing edCertificateID yields an exception naming edCertificateID
    // after btnRegistration and edApplicationNo were found.
    missingId: {
      id = R.id.btnRegistration;
      Button btnRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistration == null) {
        break missingId;
      }

      id = R.id.edApplicationNo;
      TypefaceEditText edApplicationNo = ViewBindings.findChildViewById(rootView, id);
      if (edApplicationNo == null) {
        break missingId;
      }

      id = R.id.edCertificateID;
      TypefaceEditText edCertificateID = ViewBindings.findChildViewById(rootView, id);
      if (edCertificateID == null) {
        break missingId;
      }

      // The field is raLanguage, but the resource looked up is ra_language, so renaming either
      // side must keep this ID in step.
      id = R.id.ra_language;
      RadioGroup raLanguage = ViewBindings.findChildViewById(rootView, id);
      if (raLanguage == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed; the root must be a CoordinatorLayout.
      return new ActivityApplicationVerificationBinding((CoordinatorLayout) rootView,
          btnRegistration, edApplicationNo, edCertificateID, raLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
