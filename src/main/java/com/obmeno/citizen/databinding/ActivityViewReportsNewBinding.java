/*
 * Holds typed references to the views of the activity_view_reports_new layout under its
 * CoordinatorLayout root. There are two ways in: inflate creates the view tree, or bind wraps one
 * that already exists. Either way, bind resolves seventeen child views by ID in a fixed order and
 * passes them to the private constructor. A binding is built only when every child is present. The
 * first absent ID stops the lookups and becomes the subject of a NullPointerException.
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

public final class ActivityViewReportsNewBinding implements ViewBinding {
  /**
   * The view that was bound and that getRoot returns. It is distinct from the child FrameLayout
   * stored in the field root.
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
   * The FrameLayout found under the ID root. Despite the name, it is a descendant of rootView, not
   * rootView itself.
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
   * Reachable only through bind, which guarantees every argument is non-null. The constructor just
   * assigns the fields.
   */
  private ActivityViewReportsNewBinding(@NonNull CoordinatorLayout rootView,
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
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityViewReportsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls addView on parent only when attachToParent is true, so that case needs a non-null
   * parent. With false, parent may be null or may serve only to supply layout params during
   * inflation.
   */
  @NonNull
  public static ActivityViewReportsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's root rather than parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_view_reports_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required children one by one and fails on the first that findChildViewById cannot
   * find beneath rootView. rootView must be a CoordinatorLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityViewReportsNewBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so that the code after the block can report which one
    // failed.
    int id;
    // Each break jumps past the return to the exception, so a partial set of views never reaches
    // the constructor.
    missingId: {
      id = R.id.elvIssues;
      // The search covers rootView's descendants, not rootView itself, and returns null on no
      // match.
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

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Example of ordering: with both ivResetCategorySorting and tvZoneName absent, the break
      // here fires first, so the message names ivResetCategorySorting.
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

      // This local shadows nothing in the parameters. It is the descendant with ID root and goes
      // into the field root.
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

      // Reached only after all seventeen lookups returned non-null views.
      return new ActivityViewReportsNewBinding((CoordinatorLayout) rootView, elvIssues,
          issuesContainer, issuesProgressBar, ivArrow, ivResetCategorySorting, ivResetUserSorting,
          lNoIssues, llCategoryIssueSort, llUserIssueSort, llZoneIssueSort, root, tvCategoryName,
          tvDate, tvNoIssues, tvShowAllIssues, tvUserName, tvZoneName);
    }
    // getResourceName gives the package, type and entry name for the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException whose message names the missing view's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
