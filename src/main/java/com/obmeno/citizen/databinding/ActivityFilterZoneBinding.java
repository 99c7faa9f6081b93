/*
 * Binds the activity_filter_zone layout, whose two required children are an apply button and an
 * ExpandableListView. Inflate builds the view tree and forwards its root to bind. Bind resolves
 * both views by id in order and constructs the binding only when both exist. It requires the root
 * to be a CoordinatorLayout. A missing view ends in an exception naming it, so callers never get a
 * binding with a null field.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;

public final class ActivityFilterZoneBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final ExpandableListView elvZone;

  /**
   * Private; bind is the only caller and it supplies checked, non-null views.
   */
  private ActivityFilterZoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnApplyFilter, @NonNull ExpandableListView elvZone) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.elvZone = elvZone;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is kept out of the inflate call so that the returned view is the layout root.
   * Passing attachToParent as true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityFilterZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filter_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The button is checked before elvZone. Whichever lookup fails first leaves its id in id, and
   * control jumps past the return statement to the error code.
   */
  @NonNull
  public static ActivityFilterZoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnApplyFilter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.elvZone;
      ExpandableListView elvZone = ViewBindings.findChildViewById(rootView, id);
      if (elvZone == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws if the root of the layout is not
      // a CoordinatorLayout.
      return new ActivityFilterZoneBinding((CoordinatorLayout) rootView, btnApplyFilter, elvZone);
    }
    // The resource name makes the failure message name the view, such as one ending in id/elvZone,
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
