/*
 * Binds the traffic map layout: a CoordinatorLayout root with a FrameLayout map container, an
 * ImageView ivExchangeLocation, two LinearLayouts llSearchFrom and llSearchTo, a Toolbar and two
 * TypefaceTextViews for the from and to locations. Both inflate methods end in bind, which checks
 * the seven views in declaration order and builds the object only when all are present. A missing
 * view stops binding with a NullPointerException naming its id.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityTrafficmapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flMapContainer;

  @NonNull
  public final ImageView ivExchangeLocation;

  @NonNull
  public final LinearLayout llSearchFrom;

  @NonNull
  public final LinearLayout llSearchTo;

  /**
   * This is the androidx.appcompat Toolbar, so making it the action bar goes through the AppCompat
   * API rather than the platform one.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TypefaceTextView tvFromLocation;

  @NonNull
  public final TypefaceTextView tvToLocation;

  private ActivityTrafficmapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flMapContainer, @NonNull ImageView ivExchangeLocation,
      @NonNull LinearLayout llSearchFrom, @NonNull LinearLayout llSearchTo,
      @NonNull Toolbar toolbar, @NonNull TypefaceTextView tvFromLocation,
      @NonNull TypefaceTextView tvToLocation) {
    this.rootView = rootView;
    this.flMapContainer = flMapContainer;
    this.ivExchangeLocation = ivExchangeLocation;
    this.llSearchFrom = llSearchFrom;
    this.llSearchTo = llSearchTo;
    this.toolbar = toolbar;
    this.tvFromLocation = tvFromLocation;
    this.tvToLocation = tvToLocation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.activity_trafficmap, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficmapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each step sets id first, so a break leaves id on the view that failed and the throw below
    // names it.
    missingId: {
      id = R.id.flMapContainer;
      FrameLayout flMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMapContainer == null) {
        break missingId;
      }

      id = R.id.ivExchangeLocation;
      ImageView ivExchangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeLocation == null) {
        break missingId;
      }

      id = R.id.llSearchFrom;
      LinearLayout llSearchFrom = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFrom == null) {
        break missingId;
      }

      id = R.id.llSearchTo;
      LinearLayout llSearchTo = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The search covers only views under rootView, so a toolbar with this id elsewhere in the
      // window is not found.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFromLocation;
      TypefaceTextView tvFromLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLocation == null) {
        break missingId;
      }

      id = R.id.tvToLocation;
      TypefaceTextView tvToLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvToLocation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityTrafficmapBinding((CoordinatorLayout) rootView, flMapContainer,
          ivExchangeLocation, llSearchFrom, llSearchTo, toolbar, tvFromLocation, tvToLocation);
    }
    // Reached only by a break; for example, a missing tvToLocation leaves id as R.id.tvToLocation,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
