/*
 * Binds the activity_get_location_for_toilet layout, whose root is a LinearLayout rather than a
 * CoordinatorLayout. Inflate builds the tree and hands it to bind. Bind finds six required child
 * views by id in a fixed order: a button, three linear layouts, a text view and a plain View. It
 * then passes them to the private constructor. A field name can differ from its resource id, as
 * placesApiFlg is found under R.id.places_api_flg. Any missing view makes bind throw with that
 * view's resource name.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityGetLocationForToiletBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns it without a further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llSearchLocation;

  @NonNull
  public final LinearLayout placesApiFlg;

  @NonNull
  public final TypefaceTextView tvLocation;

  /**
   * Held only as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind constructs instances, after confirming that all six views exist.
   */
  private ActivityGetLocationForToiletBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llSearchLocation, @NonNull LinearLayout placesApiFlg,
      @NonNull TypefaceTextView tvLocation, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llLocation = llLocation;
    this.llSearchLocation = llSearchLocation;
    this.placesApiFlg = placesApiFlg;
    this.tvLocation = tvLocation;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetLocationForToiletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, so the layout root is what gets bound. The root
   * is added to the parent only when attachToParent is true, and that requires a non-null parent.
   */
  @NonNull
  public static ActivityGetLocationForToiletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_get_location_for_toilet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. For example, if llSearchLocation is missing, btnNext and
   * llLocation are found, the break leaves id set to R.id.llSearchLocation, and the remaining
   * three lookups are skipped.
   */
  @NonNull
  public static ActivityGetLocationForToiletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llSearchLocation;
      LinearLayout llSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (llSearchLocation == null) {
        break missingId;
      }

      // The resource id uses underscores while the local variable and field use camel case; the
      // lookup must use this id, not the field name.
      id = R.id.places_api_flg;
      LinearLayout placesApiFlg = ViewBindings.findChildViewById(rootView, id);
      if (placesApiFlg == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TypefaceTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ActivityGetLocationForToiletBinding((LinearLayout) rootView, btnNext, llLocation,
          llSearchLocation, placesApiFlg, tvLocation, viewLine);
    }
    // Resolves the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
