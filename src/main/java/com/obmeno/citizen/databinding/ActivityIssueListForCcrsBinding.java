/*
 * Wraps the activity_issue_list_for_ccrs layout in a holder with five required views: a frame
 * container, a ListView, a SwipeRefreshLayout, a tab strip and a text view. The inflate overloads
 * create the tree and delegate to bind, which searches for each view in order and throws a
 * NullPointerException naming the first one absent. A successful bind casts the root to
 * CoordinatorLayout, so the layout's root must be of that type.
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
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("all")
public final class ActivityIssueListForCcrsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flListContainer;

  @NonNull
  public final ListView lvIssue;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabIssue;

  @NonNull
  public final TypefaceTextView tvNoIssues;

  private ActivityIssueListForCcrsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flListContainer, @NonNull ListView lvIssue,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabIssue,
      @NonNull TypefaceTextView tvNoIssues) {
    this.rootView = rootView;
    this.flListContainer = flListContainer;
    this.lvIssue = lvIssue;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabIssue = tabIssue;
    this.tvNoIssues = tvNoIssues;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueListForCcrsBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root is returned unattached and its XML layout params
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueListForCcrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's root itself. Attaching
    // happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_issue_list_for_ccrs, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent when asking for attachment, or addView throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueListForCcrsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Example: if flListContainer and lvIssue are found but swipeRefreshLayout is not, the block
    // exits at the third lookup and tabIssue and tvNoIssues are never searched.
    missingId: {
      id = R.id.flListContainer;
      FrameLayout flListContainer = ViewBindings.findChildViewById(rootView, id);
      if (flListContainer == null) {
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

      id = R.id.tabIssue;
      TabLayout tabIssue = ViewBindings.findChildViewById(rootView, id);
      if (tabIssue == null) {
        break missingId;
      }

      id = R.id.tvNoIssues;
      TypefaceTextView tvNoIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvNoIssues == null) {
        break missingId;
      }

      // This runs only after all five lookups return non-null. A root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new ActivityIssueListForCcrsBinding((CoordinatorLayout) rootView, flListContainer,
          lvIssue, swipeRefreshLayout, tabIssue, tvNoIssues);
    }
    // This maps the id left by the break to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
