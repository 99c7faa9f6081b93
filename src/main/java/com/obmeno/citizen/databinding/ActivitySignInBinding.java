/*
 * Binds layout activity_sign_in to typed fields: the CoordinatorLayout root, a Button and two
 * TypefaceEditText views. Callers either inflate the layout through an inflate overload or pass an
 * already inflated root to bind. Both routes end in bind, the only caller of the private
 * constructor. bind checks btnSignIn, edEmail and edPassword in that order, so its exception names
 * the earliest absent one.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final TypefaceEditText edEmail;

  @NonNull
  public final TypefaceEditText edPassword;

  private ActivitySignInBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSignIn,
      @NonNull TypefaceEditText edEmail, @NonNull TypefaceEditText edPassword) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while forcing attachToRoot false gives the root the parent's layout params
    // without adding it; the addView below does the adding.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.edEmail;
      TypefaceEditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edPassword;
      TypefaceEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      return new ActivitySignInBinding((CoordinatorLayout) rootView, btnSignIn, edEmail,
          edPassword);
    }
    // getResourceName gives the package:type/entry form. For example, if btnSignIn is found but
    // edEmail is not, id still holds R.id.edEmail and the message ends with :id/edEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
