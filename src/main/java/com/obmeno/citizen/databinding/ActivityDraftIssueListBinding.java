/*
 * Binds the draft issue list screen layout, whose root is a CoordinatorLayout, to typed fields for
 * its frame container, list and empty-state text. inflate builds
 * R.layout.activity_draft_issue_list and hands it to bind. bind resolves the three ids in order
 * and either returns a filled holder or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityDraftIssueListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flListContainer;

  @NonNull
  public final ListView lvDraftIssue;

  /**
   * A required view like the rest; bind fails if it is absent, whether or not it is visible.
   */
  @NonNull
  public final TypefaceTextView tvNoIssues;

  /**
   * Only bind creates instances, so every field has been checked for null.
   */
  private ActivityDraftIssueListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flListContainer, @NonNull ListView lvDraftIssue,
      @NonNull TypefaceTextView tvNoIssues) {
    this.rootView = rootView;
    this.flListContainer = flListContainer;
    this.lvDraftIssue = lvDraftIssue;
    this.tvNoIssues = tvNoIssues;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftIssueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftIssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root view is returned; with a parent, the layout parameters
    // still come from it.
    View root = inflater.inflate(R.layout.activity_draft_issue_list, parent, false);
    // A null parent with attachToParent set to true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftIssueListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Breaking out of this block leads to the throw, and falling through is impossible because the
    // success path returns.
    missingId: {
      id = R.id.flListContainer;
      FrameLayout flListContainer = ViewBindings.findChildViewById(rootView, id);
      if (flListContainer == null) {
        break missingId;
      }

      id = R.id.lvDraftIssue;
      ListView lvDraftIssue = ViewBindings.findChildViewById(rootView, id);
      if (lvDraftIssue == null) {
        break missingId;
      }

      id = R.id.tvNoIssues;
      TypefaceTextView tvNoIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvNoIssues == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, which throws ClassCastException for any other root
      // type.
      return new ActivityDraftIssueListBinding((CoordinatorLayout) rootView, flListContainer,
          lvDraftIssue, tvNoIssues);
    }
    // Builds the message from the id of the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
