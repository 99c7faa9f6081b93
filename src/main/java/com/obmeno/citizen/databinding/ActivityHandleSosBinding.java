/*
 * Wraps the activity_handle_sos layout. inflate builds the view tree and bind finds the message
 * EditText, the contact TypefaceEditText and the incident Spinner by ID, keeping them with the
 * LinearLayout root. Both inflate overloads end in bind, so a layout without one of these IDs
 * fails the same way whichever entry point is used.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;

public final class ActivityHandleSosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edMsg;

  @NonNull
  public final TypefaceEditText etContact1;

  @NonNull
  public final Spinner spinnerIncident;

  private ActivityHandleSosBinding(@NonNull LinearLayout rootView, @NonNull EditText edMsg,
      @NonNull TypefaceEditText etContact1, @NonNull Spinner spinnerIncident) {
    this.rootView = rootView;
    this.edMsg = edMsg;
    this.etContact1 = etContact1;
    this.spinnerIncident = spinnerIncident;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandleSosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandleSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams for that
    // parent. Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_handle_sos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandleSosBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null check, so the first null breaks out with that
    // ID and later views are never searched. If both etContact1 and spinnerIncident were absent,
    // the message would name etContact1 only.
    missingId: {
      id = R.id.edMsg;
      EditText edMsg = ViewBindings.findChildViewById(rootView, id);
      if (edMsg == null) {
        break missingId;
      }

      id = R.id.etContact1;
      TypefaceEditText etContact1 = ViewBindings.findChildViewById(rootView, id);
      if (etContact1 == null) {
        break missingId;
      }

      id = R.id.spinnerIncident;
      Spinner spinnerIncident = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIncident == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ActivityHandleSosBinding((LinearLayout) rootView, edMsg, etContact1,
          spinnerIncident);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
