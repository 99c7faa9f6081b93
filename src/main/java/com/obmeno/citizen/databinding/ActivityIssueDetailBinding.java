/*
 * Binds the activity_issue_detail layout: twenty-nine child views under a CoordinatorLayout root.
 * These are one FrameLayout, three ImageViews, five LinearLayouts, a ScrollView, seventeen
 * TypefaceTextViews and two plain Views. inflate builds the tree and passes it to bind, which
 * looks up every ID in field order and constructs the binding only when all are found. The private
 * constructor takes the views in that same order. Adding a view therefore means changing the
 * field, the constructor's parameters and assignments, the lookup and the final constructor call
 * together.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityIssueDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each field below is non-null for the life of the binding: bind throws before construction if
   * any lookup fails, and the final references are never swapped afterwards.
   */
  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView ivIssuePhoto;

  @NonNull
  public final ImageView ivTransparent;

  /**
   * The ID keeps the spelling ivUserAvtar, and the field, the lookup and the constructor all use
   * it as written.
   */
  @NonNull
  public final ImageView ivUserAvtar;

  /**
   * llComments and llCommentsContainer, like the two notification layouts, are separate IDs, each
   * resolved on its own; one being present does not imply the other.
   */
  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llCommentsContainer;

  @NonNull
  public final LinearLayout llNotifications;

  @NonNull
  public final LinearLayout llNotificationsContainer;

  @NonNull
  public final LinearLayout llResolved;

  /**
   * The lookup is typed to ScrollView, so a view of another class under this ID would fail on
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TypefaceTextView tvAddress;

  @NonNull
  public final TypefaceTextView tvComments;

  @NonNull
  public final TypefaceTextView tvCommentsCount;

  @NonNull
  public final TypefaceTextView tvDate;

  @NonNull
  public final TypefaceTextView tvIssueDescription;

  @NonNull
  public final TypefaceTextView tvIssueStatus;

  @NonNull
  public final TypefaceTextView tvIssueTitle;

  @NonNull
  public final TypefaceTextView tvIssueWard;

  @NonNull
  public final TypefaceTextView tvIssueZone;

  @NonNull
  public final TypefaceTextView tvNoComments;

  @NonNull
  public final TypefaceTextView tvNoNotifications;

  @NonNull
  public final TypefaceTextView tvNotifications;

  @NonNull
  public final TypefaceTextView tvNotificationsCount;

  @NonNull
  public final TypefaceTextView tvTicketNumber;

  @NonNull
  public final TypefaceTextView tvTime;

  @NonNull
  public final TypefaceTextView tvViewAllComments;

  @NonNull
  public final TypefaceTextView tvViewAllNotifications;

  /**
   * These are plain View fields, so bind accepts any view class under these IDs; no narrower type
   * is requested.
   */
  @NonNull
  public final View viewCommentTabStrip;

  @NonNull
  public final View viewNotificationTabStrip;

  /**
   * Parameter order must match the argument order in bind's final call. Many parameters share the
   * TypefaceTextView type, so swapping two of them still compiles but wires the wrong view to a
   * field.
   */
  private ActivityIssueDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flMap, @NonNull ImageView ivIssuePhoto, @NonNull ImageView ivTransparent,
      @NonNull ImageView ivUserAvtar, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llCommentsContainer, @NonNull LinearLayout llNotifications,
      @NonNull LinearLayout llNotificationsContainer, @NonNull LinearLayout llResolved,
      @NonNull ScrollView scrollView, @NonNull TypefaceTextView tvAddress,
      @NonNull TypefaceTextView tvComments, @NonNull TypefaceTextView tvCommentsCount,
      @NonNull TypefaceTextView tvDate, @NonNull TypefaceTextView tvIssueDescription,
      @NonNull TypefaceTextView tvIssueStatus, @NonNull TypefaceTextView tvIssueTitle,
      @NonNull TypefaceTextView tvIssueWard, @NonNull TypefaceTextView tvIssueZone,
      @NonNull TypefaceTextView tvNoComments, @NonNull TypefaceTextView tvNoNotifications,
      @NonNull TypefaceTextView tvNotifications, @NonNull TypefaceTextView tvNotificationsCount,
      @NonNull TypefaceTextView tvTicketNumber, @NonNull TypefaceTextView tvTime,
      @NonNull TypefaceTextView tvViewAllComments,
      @NonNull TypefaceTextView tvViewAllNotifications, @NonNull View viewCommentTabStrip,
      @NonNull View viewNotificationTabStrip) {
    // The assignments mirror the parameter list one to one. The constructor stores the views
    // without checking them and relies on bind's lookups.
    this.rootView = rootView;
    this.flMap = flMap;
    this.ivIssuePhoto = ivIssuePhoto;
    this.ivTransparent = ivTransparent;
    this.ivUserAvtar = ivUserAvtar;
    this.llComments = llComments;
    this.llCommentsContainer = llCommentsContainer;
    this.llNotifications = llNotifications;
    this.llNotificationsContainer = llNotificationsContainer;
    this.llResolved = llResolved;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvComments = tvComments;
    this.tvCommentsCount = tvCommentsCount;
    this.tvDate = tvDate;
    this.tvIssueDescription = tvIssueDescription;
    this.tvIssueStatus = tvIssueStatus;
    this.tvIssueTitle = tvIssueTitle;
    this.tvIssueWard = tvIssueWard;
    this.tvIssueZone = tvIssueZone;
    this.tvNoComments = tvNoComments;
    this.tvNoNotifications = tvNoNotifications;
    this.tvNotifications = tvNotifications;
    this.tvNotificationsCount = tvNotificationsCount;
    this.tvTicketNumber = tvTicketNumber;
    this.tvTime = tvTime;
    this.tvViewAllComments = tvViewAllComments;
    this.tvViewAllNotifications = tvViewAllNotifications;
    this.viewCommentTabStrip = viewCommentTabStrip;
    this.viewNotificationTabStrip = viewNotificationTabStrip;
  }

  /**
   * Returns the same CoordinatorLayout given to the constructor, typed more narrowly than the View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, then adds the root
    // itself. This way bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_issue_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the ID checks, so inflating and binding an existing view fail in the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityIssueDetailBinding bind(@NonNull View rootView) {
    // id outlives the labeled block, so after a break it still holds the ID whose lookup failed.
    int id;
    missingId: {
      // Lookups run in field order and the first null ends the search. If the root held none of
      // these views, the error would name flMap and no other lookup would run.
      id = R.id.flMap;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.ivIssuePhoto;
      ImageView ivIssuePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivIssuePhoto == null) {
        break missingId;
      }

      id = R.id.ivTransparent;
      ImageView ivTransparent = ViewBindings.findChildViewById(rootView, id);
      if (ivTransparent == null) {
        break missingId;
      }

      id = R.id.ivUserAvtar;
      ImageView ivUserAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvtar == null) {
        break missingId;
      }

      id = R.id.llComments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.llCommentsContainer;
      LinearLayout llCommentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentsContainer == null) {
        break missingId;
      }

      id = R.id.llNotifications;
      LinearLayout llNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llNotifications == null) {
        break missingId;
      }

      id = R.id.llNotificationsContainer;
      LinearLayout llNotificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationsContainer == null) {
        break missingId;
      }

      id = R.id.llResolved;
      LinearLayout llResolved = ViewBindings.findChildViewById(rootView, id);
      if (llResolved == null) {
        break missingId;
      }

      // A failure here, after nine successful lookups, reports scrollView and skips the remaining
      // nineteen.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TypefaceTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TypefaceTextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      TypefaceTextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TypefaceTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Each step follows the same pattern: set id, look up, break on null. The assignment to id
      // must come before the lookup for the error to name the right view.
      id = R.id.tvIssueDescription;
      TypefaceTextView tvIssueDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDescription == null) {
        break missingId;
      }

      id = R.id.tvIssueStatus;
      TypefaceTextView tvIssueStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueStatus == null) {
        break missingId;
      }

      id = R.id.tvIssueTitle;
      TypefaceTextView tvIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTitle == null) {
        break missingId;
      }

      id = R.id.tvIssueWard;
      TypefaceTextView tvIssueWard = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueWard == null) {
        break missingId;
      }

      id = R.id.tvIssueZone;
      TypefaceTextView tvIssueZone = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueZone == null) {
        break missingId;
      }

      // tvNoComments and tvNoNotifications are required like the rest; bind treats no view as
      // optional.
      id = R.id.tvNoComments;
      TypefaceTextView tvNoComments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoComments == null) {
        break missingId;
      }

      id = R.id.tvNoNotifications;
      TypefaceTextView tvNoNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotifications == null) {
        break missingId;
      }

      id = R.id.tvNotifications;
      TypefaceTextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.tvNotificationsCount;
      TypefaceTextView tvNotificationsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsCount == null) {
        break missingId;
      }

      id = R.id.tvTicketNumber;
      TypefaceTextView tvTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNumber == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TypefaceTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvViewAllComments;
      TypefaceTextView tvViewAllComments = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllComments == null) {
        break missingId;
      }

      id = R.id.tvViewAllNotifications;
      TypefaceTextView tvViewAllNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllNotifications == null) {
        break missingId;
      }

      // The two View lookups come last, so a layout lacking only them still passes twenty-seven
      // checks before failing.
      id = R.id.viewCommentTabStrip;
      View viewCommentTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentTabStrip == null) {
        break missingId;
      }

      id = R.id.viewNotificationTabStrip;
      View viewNotificationTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationTabStrip == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups have succeeded. The root is then cast to
      // CoordinatorLayout, which throws ClassCastException for a root of another type.
      return new ActivityIssueDetailBinding((CoordinatorLayout) rootView, flMap, ivIssuePhoto,
          ivTransparent, ivUserAvtar, llComments, llCommentsContainer, llNotifications,
          llNotificationsContainer, llResolved, scrollView, tvAddress, tvComments,
          tvCommentsCount, tvDate, tvIssueDescription, tvIssueStatus, tvIssueTitle, tvIssueWard,
          tvIssueZone, tvNoComments, tvNoNotifications, tvNotifications, tvNotificationsCount,
          tvTicketNumber, tvTime, tvViewAllComments, tvViewAllNotifications, viewCommentTabStrip,
          viewNotificationTabStrip);
    }
    // getResourceName turns the failing integer ID into its package:type/entry name, for example
    // the name of viewNotificationTabStrip when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ends bind without returning a binding, so no partly filled instance ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
