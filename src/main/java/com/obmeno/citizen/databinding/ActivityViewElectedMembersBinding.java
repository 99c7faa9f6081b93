/*
 * Gives typed access to the views of the activity_view_elected_members layout, whose top element
 * is a CoordinatorLayout. Callers either inflate the layout with one of the two inflate methods or
 * pass an already inflated view to bind. Both paths end in bind, which looks up seventeen child
 * views by ID and hands them to the private constructor. All fields are final and non-null, so a
 * binding that exists holds every view. A layout lacking any of them makes bind throw rather than
 * return a partial binding.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListViewNew;

public final class ActivityViewElectedMembersBinding implements ViewBinding {
  /**
   * The top-level view passed to bind and returned by getRoot. It is a different view from the
   * public field named root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PullToRefreshExpandableListViewNew elvIssues;

  @NonNull
  public final FrameLayout issuesContainer;

  @NonNull
  public final ProgressBar issuesProgressBar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivResetCategorySorting;

  @NonNull
  public final ImageView ivResetUserSorting;

  @NonNull
  public final LinearLayout lNoIssues;

  @NonNull
  public final LinearLayout llCategoryIssueSort;

  @NonNull
  public final LinearLayout llUserIssueSort;

  @NonNull
  public final LinearLayout llZoneIssueSort;

  /**
   * The child FrameLayout whose ID is root. It is not the view that getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TypefaceTextView tvCategoryName;

  @NonNull
  public final TypefaceTextView tvDate;

  @NonNull
  public final TypefaceTextView tvNoIssues;

  @NonNull
  public final TypefaceTextView tvShowAllIssues;

  @NonNull
  public final TypefaceTextView tvUserName;

  @NonNull
  public final TypefaceTextView tvZoneName;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The constructor only stores the arguments.
   */
  private ActivityViewElectedMembersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PullToRefreshExpandableListViewNew elvIssues,
      @NonNull FrameLayout issuesContainer, @NonNull ProgressBar issuesProgressBar,
      @NonNull ImageView ivArrow, @NonNull ImageView ivResetCategorySorting,
      @NonNull ImageView ivResetUserSorting, @NonNull LinearLayout lNoIssues,
      @NonNull LinearLayout llCategoryIssueSort, @NonNull LinearLayout llUserIssueSort,
      @NonNull LinearLayout llZoneIssueSort, @NonNull FrameLayout root,
      @NonNull TypefaceTextView tvCategoryName, @NonNull TypefaceTextView tvDate,
      @NonNull TypefaceTextView tvNoIssues, @NonNull TypefaceTextView tvShowAllIssues,
      @NonNull TypefaceTextView tvUserName, @NonNull TypefaceTextView tvZoneName) {
    this.rootView = rootView;
    this.elvIssues = elvIssues;
    this.issuesContainer = issuesContainer;
    this.issuesProgressBar = issuesProgressBar;
    this.ivArrow = ivArrow;
    this.ivResetCategorySorting = ivResetCategorySorting;
    this.ivResetUserSorting = ivResetUserSorting;
    this.lNoIssues = lNoIssues;
    this.llCategoryIssueSort = llCategoryIssueSort;
    this.llUserIssueSort = llUserIssueSort;
    this.llZoneIssueSort = llZoneIssueSort;
    this.root = root;
    this.tvCategoryName = tvCategoryName;
    this.tvDate = tvDate;
    this.tvNoIssues = tvNoIssues;
    this.tvShowAllIssues = tvShowAllIssues;
    this.tvUserName = tvUserName;
    this.tvZoneName = tvZoneName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityViewElectedMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent only when attachToParent is true, so parent may be null only when
   * attachToParent is false. Passing a parent while leaving attachToParent false still lets the
   * inflater derive layout params for the root.
   */
  @NonNull
  public static ActivityViewElectedMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_view_elected_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one not found. rootView
   * must be the layout's top view, and it must be a CoordinatorLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityViewElectedMembersBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was not found.
    int id;
    // Any break leaves this labeled block and falls through to the exception below. Only a
    // complete set of seventeen views reaches the return.
    missingId: {
      id = R.id.elvIssues;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no descendant has the ID.
      PullToRefreshExpandableListViewNew elvIssues = ViewBindings.findChildViewById(rootView, id);
      if (elvIssues == null) {
        break missingId;
      }

      id = R.id.issuesContainer;
      FrameLayout issuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (issuesContainer == null) {
        break missingId;
      }

      id = R.id.issuesProgressBar;
      ProgressBar issuesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (issuesProgressBar == null) {
        break missingId;
      }

      // Lookup order decides the error message. If ivArrow and tvDate were both absent, the break
      // here leaves id as R.id.ivArrow, so the exception names ivArrow and tvDate is never
      // checked.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivResetCategorySorting;
      ImageView ivResetCategorySorting = ViewBindings.findChildViewById(rootView, id);
      if (ivResetCategorySorting == null) {
        break missingId;
      }

      id = R.id.ivResetUserSorting;
      ImageView ivResetUserSorting = ViewBindings.findChildViewById(rootView, id);
      if (ivResetUserSorting == null) {
        break missingId;
      }

      id = R.id.lNoIssues;
      LinearLayout lNoIssues = ViewBindings.findChildViewById(rootView, id);
      if (lNoIssues == null) {
        break missingId;
      }

      id = R.id.llCategoryIssueSort;
      LinearLayout llCategoryIssueSort = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryIssueSort == null) {
        break missingId;
      }

      id = R.id.llUserIssueSort;
      LinearLayout llUserIssueSort = ViewBindings.findChildViewById(rootView, id);
      if (llUserIssueSort == null) {
        break missingId;
      }

      id = R.id.llZoneIssueSort;
      LinearLayout llZoneIssueSort = ViewBindings.findChildViewById(rootView, id);
      if (llZoneIssueSort == null) {
        break missingId;
      }

      // The local named root is the child with ID root, which later fills the field root. rootView
      // remains the parameter.
      id = R.id.root;
      FrameLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TypefaceTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TypefaceTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNoIssues;
      TypefaceTextView tvNoIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvNoIssues == null) {
        break missingId;
      }

      id = R.id.tvShowAllIssues;
      TypefaceTextView tvShowAllIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllIssues == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TypefaceTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvZoneName;
      TypefaceTextView tvZoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's top element is a
      // CoordinatorLayout.
      return new ActivityViewElectedMembersBinding((CoordinatorLayout) rootView, elvIssues,
          issuesContainer, issuesProgressBar, ivArrow, ivResetCategorySorting, ivResetUserSorting,
          lNoIssues, llCategoryIssueSort, llUserIssueSort, llZoneIssueSort, root, tvCategoryName,
          tvDate, tvNoIssues, tvShowAllIssues, tvUserName, tvZoneName);
    }
    // Converts the numeric ID into its full resource name (package, type and entry) so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying its resource name, instead of
    // returning null or a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
