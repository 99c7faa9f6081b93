/*
 * Binds the item_issue layout and exposes seventeen of its child views as public final fields: two
 * ImageViews, four LinearLayouts and eleven TypefaceTextViews, all under a LinearLayout root. The
 * inflate overloads inflate item_issue without attaching it, attach it by hand if asked, and then
 * hand the root to bind. bind walks the seventeen ids one after another in the same order as the
 * constructor parameters. It either builds the binding with every reference present or throws on
 * the first absent id, naming that id. An instance never holds a partly filled set of views.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ItemIssueBinding implements ViewBinding {
  /**
   * Private so that callers reach it through getRoot, which returns it typed as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIssuePhoto;

  @NonNull
  public final ImageView ivUserAvtar;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llNotifications;

  @NonNull
  public final LinearLayout llNotificatonComment;

  /**
   * Another LinearLayout child, separate from llComments, llNotifications and
   * llNotificatonComment; the four are told apart only by their ids.
   */
  @NonNull
  public final LinearLayout loadingItems;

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
  public final TypefaceTextView tvNoofPlants;

  @NonNull
  public final TypefaceTextView tvNotificationsCount;

  @NonNull
  public final TypefaceTextView tvTicketNumber;

  @NonNull
  public final TypefaceTextView tvTime;

  /**
   * Many parameters share a type, so swapping two of them in the call from bind would still
   * compile but store views in the wrong fields. Keep this order and the argument order in bind
   * the same.
   */
  private ItemIssueBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIssuePhoto,
      @NonNull ImageView ivUserAvtar, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llNotifications, @NonNull LinearLayout llNotificatonComment,
      @NonNull LinearLayout loadingItems, @NonNull TypefaceTextView tvCommentsCount,
      @NonNull TypefaceTextView tvDate, @NonNull TypefaceTextView tvIssueDescription,
      @NonNull TypefaceTextView tvIssueStatus, @NonNull TypefaceTextView tvIssueTitle,
      @NonNull TypefaceTextView tvIssueWard, @NonNull TypefaceTextView tvIssueZone,
      @NonNull TypefaceTextView tvNoofPlants, @NonNull TypefaceTextView tvNotificationsCount,
      @NonNull TypefaceTextView tvTicketNumber, @NonNull TypefaceTextView tvTime) {
    this.rootView = rootView;
    this.ivIssuePhoto = ivIssuePhoto;
    this.ivUserAvtar = ivUserAvtar;
    this.llComments = llComments;
    this.llNotifications = llNotifications;
    this.llNotificatonComment = llNotificatonComment;
    this.loadingItems = loadingItems;
    this.tvCommentsCount = tvCommentsCount;
    this.tvDate = tvDate;
    this.tvIssueDescription = tvIssueDescription;
    this.tvIssueStatus = tvIssueStatus;
    this.tvIssueTitle = tvIssueTitle;
    this.tvIssueWard = tvIssueWard;
    this.tvIssueZone = tvIssueZone;
    this.tvNoofPlants = tvNoofPlants;
    this.tvNotificationsCount = tvNotificationsCount;
    this.tvTicketNumber = tvTicketNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so getRoot() is the view to add to a list
    // or parent.
    return rootView;
  }

  @NonNull
  public static ItemIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers that attach the view themselves, for example by handing it to a list
    // adapter, which needs it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the call returns the item's own
    // root; passing the parent still gives the root layout params that suit that parent.
    View root = inflater.inflate(R.layout.item_issue, parent, false);
    if (attachToParent) {
      // Runs only on request; if attachToParent is true while parent is null, this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssueBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in a fixed order and each one overwrites id first, so when a view is missing,
      // id names the first absent view rather than a later one.
      id = R.id.ivIssuePhoto;
      ImageView ivIssuePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivIssuePhoto == null) {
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

      id = R.id.llNotifications;
      LinearLayout llNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llNotifications == null) {
        break missingId;
      }

      // Field, local variable and resource id all use the spelling llNotificatonComment; renaming
      // one without the others breaks the lookup or the compile.
      id = R.id.llNotificatonComment;
      LinearLayout llNotificatonComment = ViewBindings.findChildViewById(rootView, id);
      if (llNotificatonComment == null) {
        break missingId;
      }

      id = R.id.loadingItems;
      LinearLayout loadingItems = ViewBindings.findChildViewById(rootView, id);
      if (loadingItems == null) {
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

      id = R.id.tvNoofPlants;
      TypefaceTextView tvNoofPlants = ViewBindings.findChildViewById(rootView, id);
      if (tvNoofPlants == null) {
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

      // Reached only when all seventeen lookups succeeded. The cast requires the layout's root to
      // be a LinearLayout, or it throws a ClassCastException.
      return new ItemIssueBinding((LinearLayout) rootView, ivIssuePhoto, ivUserAvtar, llComments,
          llNotifications, llNotificatonComment, loadingItems, tvCommentsCount, tvDate,
          tvIssueDescription, tvIssueStatus, tvIssueTitle, tvIssueWard, tvIssueZone, tvNoofPlants,
          tvNotificationsCount, tvTicketNumber, tvTime);
    }
    // Reached only through a break, so id holds the view that was not found. For example, if only
    // tvTime were absent, all sixteen earlier lookups pass and the message names tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
