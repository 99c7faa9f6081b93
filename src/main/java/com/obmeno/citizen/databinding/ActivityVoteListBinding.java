/*
 * Binds the activity_vote_list layout: a ListView, a SwipeRefreshLayout and a text view, under a
 * CoordinatorLayout root. Either inflate overload builds the view and passes it to bind. bind
 * requires all three children and throws a NullPointerException naming the first missing ID in
 * lookup order.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityVoteListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListView lvVote;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TypefaceTextView tvNoComments;

  private ActivityVoteListBinding(@NonNull CoordinatorLayout rootView, @NonNull ListView lvVote,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TypefaceTextView tvNoComments) {
    this.rootView = rootView;
    this.lvVote = lvVote;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoComments = tvNoComments;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned. It is added to parent only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_vote_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteListBinding bind(@NonNull View rootView) {
    int id;
    // The break targets this label, so any missing child skips the return. id then holds that
    // child's ID; for example, with lvVote present and both others absent, the message names
    // swipeRefreshLayout.
    missingId: {
      id = R.id.lvVote;
      ListView lvVote = ViewBindings.findChildViewById(rootView, id);
      if (lvVote == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoComments;
      TypefaceTextView tvNoComments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoComments == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a CoordinatorLayout.
      return new ActivityVoteListBinding((CoordinatorLayout) rootView, lvVote, swipeRefreshLayout,
          tvNoComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the missing view's resource name, not its numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
