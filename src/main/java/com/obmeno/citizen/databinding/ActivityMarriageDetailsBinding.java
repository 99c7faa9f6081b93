/*
 * Wraps the activity_marriage_details layout, two buttons, a registration edit field and a date
 * text view, in a typed holder. The inflate overloads create the tree and pass it to bind, which
 * searches for the four required views in order and throws naming the first one absent. When all
 * are found, the root is cast to CoordinatorLayout and the views are stored in final fields.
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
import com.obmeno.citizen.view.TypefaceTextView;

@SuppressWarnings("all")
public final class ActivityMarriageDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TypefaceEditText edRegistration;

  @NonNull
  public final TypefaceTextView tvDate;

  private ActivityMarriageDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnReset, @NonNull Button btnSubmit,
      @NonNull TypefaceEditText edRegistration, @NonNull TypefaceTextView tvDate) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.edRegistration = edRegistration;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarriageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root is not attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarriageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind needs; attaching is
    // done by hand when requested.
    View root = inflater.inflate(R.layout.activity_marriage_details, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarriageDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Example: if btnReset is found but btnSubmit is not, the block exits at the second lookup, so
    // edRegistration and tvDate are never searched.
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

      id = R.id.tvDate;
      TypefaceTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // This is reached only when all four views are non-null. A root of another type than
      // CoordinatorLayout throws ClassCastException.
      return new ActivityMarriageDetailsBinding((CoordinatorLayout) rootView, btnReset, btnSubmit,
          edRegistration, tvDate);
    }
    // The error names only the first missing view, by its resource name rather than its numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
