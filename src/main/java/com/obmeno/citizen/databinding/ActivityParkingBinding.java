/*
 * Binds the activity_parking layout, whose root is a CoordinatorLayout, to two FrameLayouts, a
 * ListView, a SwipeRefreshLayout and a TypefaceTextView. inflate creates the tree from the layout
 * resource and passes its root to bind. bind looks up the five IDs in order and builds an
 * immutable holder only when every one is found; the first absent ID ends the lookups and is named
 * in the exception.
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

public final class ActivityParkingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * flListContainer and flMapContainer are both FrameLayouts, so their IDs alone decide which
   * field each view fills.
   */
  @NonNull
  public final FrameLayout flListContainer;

  @NonNull
  public final FrameLayout flMapContainer;

  @NonNull
  public final ListView lvParking;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TypefaceTextView tvNoParking;

  private ActivityParkingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flListContainer, @NonNull FrameLayout flMapContainer,
      @NonNull ListView lvParking, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TypefaceTextView tvNoParking) {
    this.rootView = rootView;
    this.flListContainer = flListContainer;
    this.flMapContainer = flMapContainer;
    this.lvParking = lvParking;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoParking = tvNoParking;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves the root detached and without layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only supplies layout params; the explicit addView attaches the
    // root, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id takes each ID just before its search, so after a break it still holds the one that
    // failed: a layout lacking flMapContainer finds flListContainer, stops, and reports
    // flMapContainer.
    missingId: {
      id = R.id.flListContainer;
      FrameLayout flListContainer = ViewBindings.findChildViewById(rootView, id);
      if (flListContainer == null) {
        break missingId;
      }

      id = R.id.flMapContainer;
      FrameLayout flMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMapContainer == null) {
        break missingId;
      }

      id = R.id.lvParking;
      ListView lvParking = ViewBindings.findChildViewById(rootView, id);
      if (lvParking == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoParking;
      TypefaceTextView tvNoParking = ViewBindings.findChildViewById(rootView, id);
      if (tvNoParking == null) {
        break missingId;
      }

      // Reached only when all five lookups have returned views; the cast to CoordinatorLayout is
      // the one check still left.
      return new ActivityParkingBinding((CoordinatorLayout) rootView, flListContainer,
          flMapContainer, lvParking, swipeRefreshLayout, tvNoParking);
    }
    // The resource name for id gives the exception a readable name in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
