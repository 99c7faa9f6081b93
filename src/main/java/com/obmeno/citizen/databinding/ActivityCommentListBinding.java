/*
 * Wraps the comment list layout, all under a CoordinatorLayout root: a comment input, a list
 * container frame, the comment box row, the list view, a swipe-to-refresh container and a
 * no-comments text. Callers get an instance from either inflate overload or from bind on a view
 * that is already inflated. Both paths end in bind, which checks the six views in order and either
 * builds the holder or throws on the first missing one. The fields are final and set once in the
 * private constructor, so the binding stays tied to the view tree it was made from.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityCommentListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TypefaceEditText edComment;

  @NonNull
  public final FrameLayout flListContainer;

  @NonNull
  public final LinearLayout llCommentBoxContainer;

  @NonNull
  public final ListView lvComment;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TypefaceTextView tvNoComments;

  private ActivityCommentListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TypefaceEditText edComment, @NonNull FrameLayout flListContainer,
      @NonNull LinearLayout llCommentBoxContainer, @NonNull ListView lvComment,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TypefaceTextView tvNoComments) {
    this.rootView = rootView;
    this.edComment = edComment;
    this.flListContainer = flListContainer;
    this.llCommentBoxContainer = llCommentBoxContainer;
    this.lvComment = lvComment;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoComments = tvNoComments;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the layout's root attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params; attaching here would make the inflater return
    // the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_comment_list, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failed lookup jumps past the return to the error path. For example, a layout lacking
    // lvComment breaks at the fourth check, after edComment, flListContainer and
    // llCommentBoxContainer were found.
    missingId: {
      id = R.id.edComment;
      TypefaceEditText edComment = ViewBindings.findChildViewById(rootView, id);
      if (edComment == null) {
        break missingId;
      }

      id = R.id.flListContainer;
      FrameLayout flListContainer = ViewBindings.findChildViewById(rootView, id);
      if (flListContainer == null) {
        break missingId;
      }

      id = R.id.llCommentBoxContainer;
      LinearLayout llCommentBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentBoxContainer == null) {
        break missingId;
      }

      id = R.id.lvComment;
      ListView lvComment = ViewBindings.findChildViewById(rootView, id);
      if (lvComment == null) {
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

      // A ClassCastException here means the view passed to bind does not have a CoordinatorLayout
      // root.
      return new ActivityCommentListBinding((CoordinatorLayout) rootView, edComment, flListContainer,
          llCommentBoxContainer, lvComment, swipeRefreshLayout, tvNoComments);
    }
    // Only a break reaches this point, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
