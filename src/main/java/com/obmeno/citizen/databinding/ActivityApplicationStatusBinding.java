/*
 * Binds the activity_application_status layout, a CoordinatorLayout root holding one Button and
 * one TypefaceEditText. inflate always inflates detached, adds the root to the parent only when
 * asked, and then calls bind. bind looks up btnRegistration first and then edMobileNumber. It
 * throws NullPointerException naming whichever is missing first, so a returned binding has both
 * fields set.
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

public final class ActivityApplicationStatusBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnRegistration;

  @NonNull
  public final TypefaceEditText edMobileNumber;

  private ActivityApplicationStatusBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnRegistration, @NonNull TypefaceEditText edMobileNumber) {
    this.rootView = rootView;
    this.btnRegistration = btnRegistration;
    this.edMobileNumber = edMobileNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and XML root layout parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_application_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationStatusBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnRegistration;
      Button btnRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistration == null) {
        break missingId;
      }

      id = R.id.edMobileNumber;
      TypefaceEditText edMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edMobileNumber == null) {
        break missingId;
      }

      // The cast requires the root view to be a CoordinatorLayout, or ClassCastException is
      // thrown.
      return new ActivityApplicationStatusBinding((CoordinatorLayout) rootView, btnRegistration,
          edMobileNumber);
    }
    // id names the lookup that failed, because it is reassigned before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
