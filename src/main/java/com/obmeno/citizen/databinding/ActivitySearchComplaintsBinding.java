/*
 * Holds typed references into the view tree inflated from R.layout.activity_search_complaints: one
 * Button and two TypefaceEditText children under a CoordinatorLayout root. The inflate overloads
 * inflate the layout and hand the root to bind. Callers that already have a root can call bind
 * directly. bind looks up each required child by id in a fixed order and throws on the first one
 * it cannot find, so a returned instance never holds a null field.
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

public final class ActivitySearchComplaintsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnRegistration;

  @NonNull
  public final TypefaceEditText edComplaint;

  @NonNull
  public final TypefaceEditText edMobileNumber;

  /**
   * Private, so the only way to get an instance is through bind, after all three lookups have
   * succeeded.
   */
  private ActivitySearchComplaintsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnRegistration, @NonNull TypefaceEditText edComplaint,
      @NonNull TypefaceEditText edMobileNumber) {
    this.rootView = rootView;
    this.btnRegistration = btnRegistration;
    this.edComplaint = edComplaint;
    this.edMobileNumber = edMobileNumber;
  }

  /**
   * Returns the same root that bind received, so a caller can place it in a window or container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivitySearchComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_search_complaints, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchComplaintsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.btnRegistration;
      Button btnRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistration == null) {
        break missingId;
      }

      id = R.id.edComplaint;
      TypefaceEditText edComplaint = ViewBindings.findChildViewById(rootView, id);
      if (edComplaint == null) {
        break missingId;
      }

      id = R.id.edMobileNumber;
      TypefaceEditText edMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edMobileNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a CoordinatorLayout.
      return new ActivitySearchComplaintsBinding((CoordinatorLayout) rootView, btnRegistration,
          edComplaint, edMobileNumber);
    }
    // getResourceName gives a name of the form "package:id/edMobileNumber". For example, if only
    // the third lookup fails, that is the name the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
