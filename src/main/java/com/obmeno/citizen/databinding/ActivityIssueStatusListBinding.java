/*
 * Binds the activity_issue_status_list layout, whose only required child is one ListView, to a
 * typed holder whose root is a CoordinatorLayout. inflate builds the tree and passes it to bind,
 * which checks for the list and throws naming its id if it is absent.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;

@SuppressWarnings("all")
public final class ActivityIssueStatusListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListView lvStatus;

  private ActivityIssueStatusListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListView lvStatus) {
    this.rootView = rootView;
    this.lvStatus = lvStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_issue_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueStatusListBinding bind(@NonNull View rootView) {
    // With a single required view, a plain if replaces the labelled block used when there are
    // several lookups. The id is still kept in a local so the error can name it.
    int id = R.id.lvStatus;
    ListView lvStatus = ViewBindings.findChildViewById(rootView, id);
    if (lvStatus == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the tree's root is not a CoordinatorLayout.
    return new ActivityIssueStatusListBinding((CoordinatorLayout) rootView, lvStatus);
  }
}
