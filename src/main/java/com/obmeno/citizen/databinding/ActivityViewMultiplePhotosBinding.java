/*
 * Binds the three views of the activity_view_multiple_photos layout: a CirclePageIndicator, a
 * FrameLayout container and a ViewPager, all under a CoordinatorLayout root. Both inflate methods
 * produce the view and pass it to bind. bind finds each child by ID and throws, naming the first
 * one missing, so a returned binding always holds all three.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obmeno.citizen.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityViewMultiplePhotosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CirclePageIndicator circlePageIndicator;

  @NonNull
  public final FrameLayout flPagerContainer;

  @NonNull
  public final ViewPager viewPager;

  private ActivityViewMultiplePhotosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CirclePageIndicator circlePageIndicator, @NonNull FrameLayout flPagerContainer,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.circlePageIndicator = circlePageIndicator;
    this.flPagerContainer = flPagerContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewMultiplePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMultiplePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back. It is added to parent afterwards
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_multiple_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewMultiplePhotosBinding bind(@NonNull View rootView) {
    int id;
    // A break reports the ID last assigned. The checks run indicator, container, pager, so if the
    // pager and indicator were both absent the message names circlePageIndicator.
    missingId: {
      id = R.id.circlePageIndicator;
      CirclePageIndicator circlePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicator == null) {
        break missingId;
      }

      id = R.id.flPagerContainer;
      FrameLayout flPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPagerContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout.
      return new ActivityViewMultiplePhotosBinding((CoordinatorLayout) rootView,
          circlePageIndicator, flPagerContainer, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
