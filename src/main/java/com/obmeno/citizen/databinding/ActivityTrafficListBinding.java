/*
 * Binds the traffic list layout: a CoordinatorLayout root with a FrameLayout flListContainer, a
 * ListView, a SwipeRefreshLayout and a TypefaceTextView tvNoTraffic. inflate always routes through
 * bind, so the four views are looked up in declaration order and all set before an object is
 * returned. Callers reach the views through the public final fields and the root through getRoot.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityTrafficListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flListContainer;

  @NonNull
  public final ListView lvTraffic;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TypefaceTextView tvNoTraffic;

  private ActivityTrafficListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flListContainer, @NonNull ListView lvTraffic,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TypefaceTextView tvNoTraffic) {
    this.rootView = rootView;
    this.flListContainer = flListContainer;
    this.lvTraffic = lvTraffic;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoTraffic = tvNoTraffic;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.activity_traffic_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Example: if lvTraffic is missing, flListContainer passes, id becomes R.id.lvTraffic, the
    // break skips the remaining lookups and the return, and the throw reports lvTraffic.
    missingId: {
      id = R.id.flListContainer;
      FrameLayout flListContainer = ViewBindings.findChildViewById(rootView, id);
      if (flListContainer == null) {
        break missingId;
      }

      id = R.id.lvTraffic;
      ListView lvTraffic = ViewBindings.findChildViewById(rootView, id);
      if (lvTraffic == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The lookup searches under rootView only, so the refresh layout must sit inside this tree.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoTraffic;
      TypefaceTextView tvNoTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTraffic == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityTrafficListBinding((CoordinatorLayout) rootView, flListContainer,
          lvTraffic, swipeRefreshLayout, tvNoTraffic);
    }
    // Reached only after a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
