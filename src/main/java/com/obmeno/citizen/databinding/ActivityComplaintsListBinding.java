/*
 * Binds the complaints list layout, whose root is a CoordinatorLayout, by finding six views and
 * storing them in final public fields. Both inflate overloads end in bind. bind checks the views
 * in a fixed order and throws on the first one that is absent, so any instance holds every view.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
import com.google.android.material.tabs.TabLayout;

public final class ActivityComplaintsListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to this type, so a root of another class fails there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout complaintsTabLayout;

  @NonNull
  public final FrameLayout llSearchbar;

  @NonNull
  public final ListView lvIssue;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TypefaceTextView tvNoIssues;

  @NonNull
  public final AutoCompleteTextView tvSearchPlace;

  private ActivityComplaintsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout complaintsTabLayout, @NonNull FrameLayout llSearchbar,
      @NonNull ListView lvIssue, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TypefaceTextView tvNoIssues, @NonNull AutoCompleteTextView tvSearchPlace) {
    this.rootView = rootView;
    this.complaintsTabLayout = complaintsTabLayout;
    this.llSearchbar = llSearchbar;
    this.lvIssue = lvIssue;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoIssues = tvNoIssues;
    this.tvSearchPlace = tvSearchPlace;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent but leaves
    // it detached, so bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_complaints_list, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintsListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Example: if complaintsTabLayout and llSearchbar are found but lvIssue is not, id is
    // R.id.lvIssue when the break fires and the message names lvIssue. swipeRefreshLayout and the
    // lookups after it never run.
    missingId: {
      id = R.id.complaintsTabLayout;
      TabLayout complaintsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (complaintsTabLayout == null) {
        break missingId;
      }

      id = R.id.llSearchbar;
      FrameLayout llSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchbar == null) {
        break missingId;
      }

      id = R.id.lvIssue;
      ListView lvIssue = ViewBindings.findChildViewById(rootView, id);
      if (lvIssue == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoIssues;
      TypefaceTextView tvNoIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvNoIssues == null) {
        break missingId;
      }

      id = R.id.tvSearchPlace;
      // A view under this id that is not an AutoCompleteTextView fails at this assignment with a
      // ClassCastException, not with the missing-view error.
      AutoCompleteTextView tvSearchPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPlace == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast still throws if the root is not a
      // CoordinatorLayout.
      return new ActivityComplaintsListBinding((CoordinatorLayout) rootView, complaintsTabLayout,
          llSearchbar, lvIssue, swipeRefreshLayout, tvNoIssues, tvSearchPlace);
    }
    // Converts the id from the failed lookup into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
