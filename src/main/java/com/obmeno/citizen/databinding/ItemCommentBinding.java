/*
 * Binds the item_comment layout: a LinearLayout root with two ImageViews, a nested LinearLayout,
 * four TypefaceTextViews and a plain View. bind resolves the eight children in a fixed sequence
 * and builds the holder only after all succeed; the inflate overloads just create the tree first.
 * A missing child stops the walk at once with a NullPointerException carrying that view's resource
 * name.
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

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommentPhoto;

  @NonNull
  public final ImageView ivUserAvtar;

  @NonNull
  public final LinearLayout loadingItems;

  @NonNull
  public final TypefaceTextView tvComment;

  @NonNull
  public final TypefaceTextView tvDate;

  @NonNull
  public final TypefaceTextView tvTime;

  @NonNull
  public final TypefaceTextView tvUserName;

  /**
   * Typed as a plain View, so callers get only View methods such as visibility or background
   * without a cast.
   */
  @NonNull
  public final View viewStrip;

  /**
   * Called only from bind, with every argument already checked for null.
   */
  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCommentPhoto,
      @NonNull ImageView ivUserAvtar, @NonNull LinearLayout loadingItems,
      @NonNull TypefaceTextView tvComment, @NonNull TypefaceTextView tvDate,
      @NonNull TypefaceTextView tvTime, @NonNull TypefaceTextView tvUserName, @NonNull View viewStrip) {
    this.rootView = rootView;
    this.ivCommentPhoto = ivCommentPhoto;
    this.ivUserAvtar = ivUserAvtar;
    this.loadingItems = loadingItems;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.viewStrip = viewStrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent below instead,
    // so passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eight lookups run in declaration order. If ivUserAvtar and viewStrip are both absent, id
    // still equals R.id.ivUserAvtar at the break, and that is the name reported.
    missingId: {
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

      id = R.id.loadingItems;
      LinearLayout loadingItems = ViewBindings.findChildViewById(rootView, id);
      if (loadingItems == null) {
        break missingId;
      }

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
      // Looked up as View, so any view type carrying this id satisfies the check.
      View viewStrip = ViewBindings.findChildViewById(rootView, id);
      if (viewStrip == null) {
        break missingId;
      }

      // Fails with ClassCastException rather than the missing-view error if the root is not a
      // LinearLayout.
      return new ItemCommentBinding((LinearLayout) rootView, ivCommentPhoto, ivUserAvtar,
          loadingItems, tvComment, tvDate, tvTime, tvUserName, viewStrip);
    }
    // Turns the int id back into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
