/*
 * Binds the near_by_toilet_listing_item layout to seven final fields under a LinearLayout root:
 * two LinearLayout children, llDirection and llFeedback, and five TypefaceTextView value fields.
 * inflate builds the tree and hands the root to bind, which searches the children in declaration
 * order. The holder is constructed only after all seven are found. A single missing child stops
 * the search and raises a NullPointerException with that child's resource name, so later children
 * are never looked up.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class NearByToiletListingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDirection;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final TypefaceTextView tvAddressvalue;

  @NonNull
  public final TypefaceTextView tvOpenDaysValue;

  @NonNull
  public final TypefaceTextView tvOpenHoursValue;

  @NonNull
  public final TypefaceTextView tvPhoneValue;

  @NonNull
  public final TypefaceTextView tvToiletIdValue;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private NearByToiletListingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDirection, @NonNull LinearLayout llFeedback,
      @NonNull TypefaceTextView tvAddressvalue, @NonNull TypefaceTextView tvOpenDaysValue,
      @NonNull TypefaceTextView tvOpenHoursValue, @NonNull TypefaceTextView tvPhoneValue,
      @NonNull TypefaceTextView tvToiletIdValue) {
    this.rootView = rootView;
    this.llDirection = llDirection;
    this.llFeedback = llFeedback;
    this.tvAddressvalue = tvAddressvalue;
    this.tvOpenDaysValue = tvOpenDaysValue;
    this.tvOpenHoursValue = tvOpenHoursValue;
    this.tvPhoneValue = tvPhoneValue;
    this.tvToiletIdValue = tvToiletIdValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearByToiletListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearByToiletListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the return value is the item root rather than parent. The
    // explicit addView runs only when attachToParent is true and then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.near_by_toilet_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearByToiletListingItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Seven sequential lookups share one id variable. For example, if the first four are found but
    // tvOpenHoursValue is not, id is R.id.tvOpenHoursValue at the break, and tvPhoneValue and
    // tvToiletIdValue are skipped.
    missingId: {
      id = R.id.llDirection;
      LinearLayout llDirection = ViewBindings.findChildViewById(rootView, id);
      if (llDirection == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.tvAddressvalue;
      TypefaceTextView tvAddressvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressvalue == null) {
        break missingId;
      }

      id = R.id.tvOpenDaysValue;
      TypefaceTextView tvOpenDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDaysValue == null) {
        break missingId;
      }

      id = R.id.tvOpenHoursValue;
      TypefaceTextView tvOpenHoursValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenHoursValue == null) {
        break missingId;
      }

      id = R.id.tvPhoneValue;
      TypefaceTextView tvPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneValue == null) {
        break missingId;
      }

      id = R.id.tvToiletIdValue;
      TypefaceTextView tvToiletIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvToiletIdValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new NearByToiletListingItemBinding((LinearLayout) rootView, llDirection, llFeedback,
          tvAddressvalue, tvOpenDaysValue, tvOpenHoursValue, tvPhoneValue, tvToiletIdValue);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
