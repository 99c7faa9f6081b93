/*
 * Binds the item_comment_delete layout, whose root is a SwipeLayout, to thirteen typed fields.
 * bind finds twelve children by id in a fixed order, takes the remaining field straight from the
 * root, and builds the holder only when every lookup succeeds. The inflate overloads create the
 * tree and hand it to bind, so both paths share the same checks and the same error. A missing
 * child ends binding with a NullPointerException naming its resource.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ItemCommentDeleteBinding implements ViewBinding {
  /**
   * Refers to the same SwipeLayout object as the public swipe field.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final FrameLayout flCommentPhoto;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView ivCommentPhoto;

  @NonNull
  public final ImageView ivUserAvtar;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout loadingItems;

  /**
   * Same object as the root; it comes from a cast in bind, not from a child lookup.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TypefaceTextView tvComment;

  @NonNull
  public final TypefaceTextView tvDate;

  @NonNull
  public final TypefaceTextView tvPhotoCount;

  @NonNull
  public final TypefaceTextView tvTime;

  @NonNull
  public final TypefaceTextView tvUserName;

  @NonNull
  public final View viewStrip;

  /**
   * Private, so instances come only from bind, after every child has been checked.
   */
  private ItemCommentDeleteBinding(@NonNull SwipeLayout rootView,
      @NonNull FrameLayout flCommentPhoto, @NonNull ImageView imgDelete,
      @NonNull ImageView ivCommentPhoto, @NonNull ImageView ivUserAvtar,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout loadingItems,
      @NonNull SwipeLayout swipe, @NonNull TypefaceTextView tvComment,
      @NonNull TypefaceTextView tvDate, @NonNull TypefaceTextView tvPhotoCount,
      @NonNull TypefaceTextView tvTime, @NonNull TypefaceTextView tvUserName,
      @NonNull View viewStrip) {
    this.rootView = rootView;
    this.flCommentPhoto = flCommentPhoto;
    this.imgDelete = imgDelete;
    this.ivCommentPhoto = ivCommentPhoto;
    this.ivUserAvtar = ivUserAvtar;
    this.llDelete = llDelete;
    this.loadingItems = loadingItems;
    this.swipe = swipe;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvPhotoCount = tvPhotoCount;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.viewStrip = viewStrip;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it is added to parent below only when requested, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentDeleteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order fixes which name is reported: with llDelete and tvTime both missing, the
    // message names llDelete, since it is checked earlier.
    missingId: {
      id = R.id.flCommentPhoto;
      FrameLayout flCommentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flCommentPhoto == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.ivCommentPhoto;
      ImageView ivCommentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentPhoto == null) {
        break missingId;
      }

      id = R.id.ivUserAvtar;
      ImageView ivUserAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvtar == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.loadingItems;
      LinearLayout loadingItems = ViewBindings.findChildViewById(rootView, id);
      if (loadingItems == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById looks only beneath
      // the root and would not return the root view itself. The cast throws ClassCastException if
      // the root is not a SwipeLayout, before any later lookup runs.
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

      id = R.id.tvPhotoCount;
      TypefaceTextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TypefaceTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TypefaceTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewStrip;
      // Any View subtype carrying this id passes, since it is looked up as plain View.
      View viewStrip = ViewBindings.findChildViewById(rootView, id);
      if (viewStrip == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so the rootView and swipe arguments
      // are one view.
      return new ItemCommentDeleteBinding((SwipeLayout) rootView, flCommentPhoto, imgDelete,
          ivCommentPhoto, ivUserAvtar, llDelete, loadingItems, swipe, tvComment, tvDate, tvPhotoCount,
          tvTime, tvUserName, viewStrip);
    }
    // Reached only by a break, once id holds the resource id of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
