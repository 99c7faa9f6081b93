/*
 * Binds the activity_property_tax_search layout to a CoordinatorLayout root, a Button and a
 * TypefaceEditText. Callers reach it through the inflate overloads or directly through bind, which
 * checks both views before building the instance.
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

public final class ActivityPropertyTaxSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TypefaceEditText edTenementNo;

  /**
   * Reached only from bind, once both lookups have succeeded.
   */
  private ActivityPropertyTaxSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSubmit, @NonNull TypefaceEditText edTenementNo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edTenementNo = edTenementNo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertyTaxSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyTaxSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than the parent, which bind relies on
    // for its cast.
    View root = inflater.inflate(R.layout.activity_property_tax_search, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertyTaxSearchBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its resource name.
    int id;
    // If btnSubmit is absent, edTenementNo is never looked up, and the error names btnSubmit even
    // when both views are missing.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edTenementNo;
      TypefaceEditText edTenementNo = ViewBindings.findChildViewById(rootView, id);
      if (edTenementNo == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException.
      return new ActivityPropertyTaxSearchBinding((CoordinatorLayout) rootView, btnSubmit,
          edTenementNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
