/*
 * Gives typed access to the views of layout activity_smart_parking_list: the CoordinatorLayout
 * root plus a LinearLayout, a FrameLayout, a Spinner and a TypefaceTextView. Both inflate
 * overloads funnel into bind, which resolves the four children in field order. It constructs the
 * object only when all four are found. Each field is final and assigned once, so an instance stays
 * tied to one inflated tree, and inflating again yields a new instance with new views.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivitySmartParkingListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout floatingLytTwo;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Spinner spinVehicletype;

  @NonNull
  public final TypefaceTextView tvLocation;

  private ActivitySmartParkingListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout floatingLytTwo, @NonNull FrameLayout frameLayout,
      @NonNull Spinner spinVehicletype, @NonNull TypefaceTextView tvLocation) {
    this.rootView = rootView;
    this.floatingLytTwo = floatingLytTwo;
    this.frameLayout = frameLayout;
    this.spinVehicletype = spinVehicletype;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartParkingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartParkingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_smart_parking_list, parent, false);
    // With attachToParent true the root is added to the parent after inflation; a null parent in
    // that case fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartParkingListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID being sought. For example, a missing spinVehicletype leaves id equal to
    // R.id.spinVehicletype and skips the tvLocation lookup.
    missingId: {
      id = R.id.floatingLytTwo;
      LinearLayout floatingLytTwo = ViewBindings.findChildViewById(rootView, id);
      if (floatingLytTwo == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.spinVehicletype;
      Spinner spinVehicletype = ViewBindings.findChildViewById(rootView, id);
      if (spinVehicletype == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TypefaceTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, which is what makes each field's
      // @NonNull hold.
      return new ActivitySmartParkingListBinding((CoordinatorLayout) rootView, floatingLytTwo,
          frameLayout, spinVehicletype, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
