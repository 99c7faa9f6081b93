/*
 * Binds the RWA membership validation layout: a CoordinatorLayout root with a TypefaceEditText
 * edRWACode, a LinearLayout llOfficeAddress and two TypefaceTextViews. inflate always hands its
 * tree to bind, which finds the four views in declaration order and builds the object only when
 * all are found, so no field is ever null. bind can also wrap a tree inflated elsewhere if it
 * holds every id.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityValidateRwaMembershipBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The only input field in this binding; the others are a container and two text views.
   */
  @NonNull
  public final TypefaceEditText edRWACode;

  @NonNull
  public final LinearLayout llOfficeAddress;

  @NonNull
  public final TypefaceTextView tvOfficeAddress;

  @NonNull
  public final TypefaceTextView tvRWAOfficeLabel;

  private ActivityValidateRwaMembershipBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TypefaceEditText edRWACode, @NonNull LinearLayout llOfficeAddress,
      @NonNull TypefaceTextView tvOfficeAddress, @NonNull TypefaceTextView tvRWAOfficeLabel) {
    this.rootView = rootView;
    this.edRWACode = edRWACode;
    this.llOfficeAddress = llOfficeAddress;
    this.tvOfficeAddress = tvOfficeAddress;
    this.tvRWAOfficeLabel = tvRWAOfficeLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidateRwaMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidateRwaMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned and bound; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.activity_validate_rwa_membership, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidateRwaMembershipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A break leaves id on the view that failed; reaching the return means all four views were
    // found.
    missingId: {
      id = R.id.edRWACode;
      TypefaceEditText edRWACode = ViewBindings.findChildViewById(rootView, id);
      if (edRWACode == null) {
        break missingId;
      }

      id = R.id.llOfficeAddress;
      LinearLayout llOfficeAddress = ViewBindings.findChildViewById(rootView, id);
      if (llOfficeAddress == null) {
        break missingId;
      }

      id = R.id.tvOfficeAddress;
      TypefaceTextView tvOfficeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeAddress == null) {
        break missingId;
      }

      id = R.id.tvRWAOfficeLabel;
      TypefaceTextView tvRWAOfficeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRWAOfficeLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityValidateRwaMembershipBinding((CoordinatorLayout) rootView, edRWACode,
          llOfficeAddress, tvOfficeAddress, tvRWAOfficeLabel);
    }
    // For example, if tvOfficeAddress is missing, id is R.id.tvOfficeAddress and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
