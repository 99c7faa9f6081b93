/*
 * Wraps the seven required views of the activity_issue_list layout, a floating button, two frame
 * containers, a linear container, a progress bar, a tab strip and a ViewPager, in a typed holder.
 * The inflate overloads build the tree and pass it to bind, which is also callable on its own with
 * an inflated tree. bind searches for each view in a fixed order, stops at the first that is
 * absent and throws naming it. On success it casts the root to CoordinatorLayout and stores
 * everything in final fields.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obmeno.citizen.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("all")
public final class ActivityIssueListBinding implements ViewBinding {
  /**
   * This holds the root exactly as passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocation;

  @NonNull
  public final FrameLayout flMapContainer;

  @NonNull
  public final FrameLayout flPagerContainer;

  @NonNull
  public final LinearLayout llMapActionContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabIssue;

  @NonNull
  public final ViewPager viewPagerIssueList;

  private ActivityIssueListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabLocation, @NonNull FrameLayout flMapContainer,
      @NonNull FrameLayout flPagerContainer, @NonNull LinearLayout llMapActionContainer,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabIssue,
      @NonNull ViewPager viewPagerIssueList) {
    this.rootView = rootView;
    this.fabLocation = fabLocation;
    this.flMapContainer = flMapContainer;
    this.flPagerContainer = flPagerContainer;
    this.llMapActionContainer = llMapActionContainer;
    this.progressBar = progressBar;
    this.tabIssue = tabIssue;
    this.viewPagerIssueList = viewPagerIssueList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating without a parent: no attachment, and no parent layout params
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned View as this layout's root, which bind requires.
    // When the caller asks for attachment, the root is added to parent in the next step.
    View root = inflater.inflate(R.layout.activity_issue_list, parent, false);
    if (attachToParent) {
      // Attaching with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Lookups run in field order. If, say, tabIssue is missing, the five earlier views have
    // already been found, id is left at tabIssue, and viewPagerIssueList is never searched.
    missingId: {
      id = R.id.fabLocation;
      FloatingActionButton fabLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabLocation == null) {
        break missingId;
      }

      id = R.id.flMapContainer;
      FrameLayout flMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMapContainer == null) {
        break missingId;
      }

      id = R.id.flPagerContainer;
      FrameLayout flPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPagerContainer == null) {
        break missingId;
      }

      id = R.id.llMapActionContainer;
      LinearLayout llMapActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMapActionContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabIssue;
      TabLayout tabIssue = ViewBindings.findChildViewById(rootView, id);
      if (tabIssue == null) {
        break missingId;
      }

      id = R.id.viewPagerIssueList;
      ViewPager viewPagerIssueList = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIssueList == null) {
        break missingId;
      }

      // Every view is now known to be non-null, which the @NonNull fields rely on. The root cast
      // fails with ClassCastException for any other root type.
      return new ActivityIssueListBinding((CoordinatorLayout) rootView, fabLocation, flMapContainer,
          flPagerContainer, llMapActionContainer, progressBar, tabIssue, viewPagerIssueList);
    }
    // The error reports the resource name of the first view not found, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
