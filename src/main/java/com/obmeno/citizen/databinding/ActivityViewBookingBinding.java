/*
 * Binds the booking view layout: a CoordinatorLayout root with a ProgressBar issuesProgressBar, a
 * RecyclerView rvList and a TypefaceTextView tvNoIssues. inflate always passes its tree to bind,
 * which looks up the three views in that order and constructs the binding only when all are
 * present. Any missing view stops binding with a NullPointerException naming its id.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityViewBookingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar issuesProgressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TypefaceTextView tvNoIssues;

  private ActivityViewBookingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar issuesProgressBar, @NonNull RecyclerView rvList,
      @NonNull TypefaceTextView tvNoIssues) {
    this.rootView = rootView;
    this.issuesProgressBar = issuesProgressBar;
    this.rvList = rvList;
    this.tvNoIssues = tvNoIssues;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned and bound; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.activity_view_booking, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewBookingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Example: if rvList is missing, issuesProgressBar passes, id becomes R.id.rvList and the
    // break skips tvNoIssues and the return.
    missingId: {
      id = R.id.issuesProgressBar;
      ProgressBar issuesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (issuesProgressBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvNoIssues;
      TypefaceTextView tvNoIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvNoIssues == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityViewBookingBinding((CoordinatorLayout) rootView, issuesProgressBar, rvList,
          tvNoIssues);
    }
    // Reached only after a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
