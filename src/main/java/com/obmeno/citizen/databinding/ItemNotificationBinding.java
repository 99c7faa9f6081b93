/*
 * Binds the views of the item_notification layout, whose root is a SwipeLayout from the swipe
 * library, exposing three images, two LinearLayouts, four text views and an unread marker as
 * fields. inflate builds the layout from resources and passes its root to bind; bind can also be
 * used on an existing row view. bind looks up ten children by ID in a fixed order and throws on
 * the first one absent. The root itself serves both as getRoot() and as the swipe field.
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

import com.daimajia.swipe.SwipeLayout;
import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgNotificationIcon;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout loadingItems;

  /**
   * The same object as rootView: bind takes it from the root by cast instead of looking it up
   * among the children.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TypefaceTextView tvComment;

  @NonNull
  public final TypefaceTextView tvDate;

  @NonNull
  public final TypefaceTextView tvNotificationTitle;

  @NonNull
  public final TypefaceTextView tvUsername;

  /**
   * Typed as plain View, so a view of any class carrying this ID in the layout satisfies bind.
   */
  @NonNull
  public final View viewUnread;

  private ItemNotificationBinding(@NonNull SwipeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgMore, @NonNull ImageView imgNotificationIcon,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout loadingItems,
      @NonNull SwipeLayout swipe, @NonNull TypefaceTextView tvComment,
      @NonNull TypefaceTextView tvDate, @NonNull TypefaceTextView tvNotificationTitle,
      @NonNull TypefaceTextView tvUsername, @NonNull View viewUnread) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgMore = imgMore;
    this.imgNotificationIcon = imgNotificationIcon;
    this.llNotification = llNotification;
    this.loadingItems = loadingItems;
    this.swipe = swipe;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvUsername = tvUsername;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing ID, skipping
    // the return and falling through to the throw.
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgNotificationIcon;
      ImageView imgNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationIcon == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.loadingItems;
      LinearLayout loadingItems = ViewBindings.findChildViewById(rootView, id);
      if (loadingItems == null) {
        break missingId;
      }

      // The cast happens between the lookups, so a root that is not a SwipeLayout fails here with
      // ClassCastException before tvComment and the later IDs are checked.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.tvComment;
      TypefaceTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TypefaceTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TypefaceTextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TypefaceTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.viewUnread;
      View viewUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewUnread == null) {
        break missingId;
      }

      // Casting rootView again gives the same object already held in swipe, so getRoot() and swipe
      // refer to one SwipeLayout.
      return new ItemNotificationBinding((SwipeLayout) rootView, imgDelete, imgMore,
          imgNotificationIcon, llNotification, loadingItems, swipe, tvComment, tvDate,
          tvNotificationTitle, tvUsername, viewUnread);
    }
    // Only the first absent ID in check order is named; for example, a layout lacking both tvDate
    // and viewUnread reports tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
