/*
 * Binds the activity_introduction layout to typed references under a CoordinatorLayout root: a
 * ViewPager, a CirclePageIndicator, a FrameLayout and a TypefaceTextView. inflate produces the
 * view tree and hands it to bind. bind checks each ID in a fixed order and either builds the
 * binding or throws, naming the first ID that is missing.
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
import com.obmeno.citizen.view.TypefaceTextView;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityIntroductionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CirclePageIndicator circlePageIndicator;

  @NonNull
  public final FrameLayout flPagerContainer;

  @NonNull
  public final TypefaceTextView tvLoginNow;

  @NonNull
  public final ViewPager viewPager;

  private ActivityIntroductionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CirclePageIndicator circlePageIndicator, @NonNull FrameLayout flPagerContainer,
      @NonNull TypefaceTextView tvLoginNow, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.circlePageIndicator = circlePageIndicator;
    this.flPagerContainer = flPagerContainer;
    this.tvLoginNow = tvLoginNow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroductionBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives a break and can be
    // reported below.
    int id;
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

      id = R.id.tvLoginNow;
      TypefaceTextView tvLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNow == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The root cast to CoordinatorLayout throws
      // ClassCastException if the inflated root is of another type.
      return new ActivityIntroductionBinding((CoordinatorLayout) rootView, circlePageIndicator,
          flPagerContainer, tvLoginNow, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException. For example, with no tvLoginNow the
    // message ends with that ID's full package:type/entry name, and viewPager is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
