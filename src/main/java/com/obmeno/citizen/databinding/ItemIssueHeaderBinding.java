/*
 * Binds the item_issue_header layout: an arrow image, an inner LinearLayout and three text views
 * under a LinearLayout root. The inflate overloads inflate the layout detached, optionally add it
 * to the given parent, and then call bind. bind looks up ivArrow, loadingItems, tfIssueDateCount,
 * tvIssueCat and tvIssueCatLabel in turn. It returns a complete binding or throws on the first id
 * it cannot find. Callers read the public fields directly, and they are never null on a returned
 * instance.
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

public final class ItemIssueHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The same field name as in ItemIssueBinding, but resolved here only within this layout's own
   * root.
   */
  @NonNull
  public final LinearLayout loadingItems;

  @NonNull
  public final TypefaceTextView tfIssueDateCount;

  @NonNull
  public final TypefaceTextView tvIssueCat;

  @NonNull
  public final TypefaceTextView tvIssueCatLabel;

  /**
   * tvIssueCat and tvIssueCatLabel have the same type, so their argument order in bind must match
   * this parameter order.
   */
  private ItemIssueHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout loadingItems, @NonNull TypefaceTextView tfIssueDateCount,
      @NonNull TypefaceTextView tvIssueCat, @NonNull TypefaceTextView tvIssueCatLabel) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.loadingItems = loadingItems;
    this.tfIssueDateCount = tfIssueDateCount;
    this.tvIssueCat = tvIssueCat;
    this.tvIssueCatLabel = tvIssueCatLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssueHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller decides where and when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false gives the header layout params for that
    // parent but returns the header root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.item_issue_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssueHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.loadingItems;
      LinearLayout loadingItems = ViewBindings.findChildViewById(rootView, id);
      if (loadingItems == null) {
        break missingId;
      }

      // The id's prefix differs from the other text views, but the type is still TypefaceTextView,
      // and the field name must match the id.
      id = R.id.tfIssueDateCount;
      TypefaceTextView tfIssueDateCount = ViewBindings.findChildViewById(rootView, id);
      if (tfIssueDateCount == null) {
        break missingId;
      }

      id = R.id.tvIssueCat;
      TypefaceTextView tvIssueCat = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueCat == null) {
        break missingId;
      }

      id = R.id.tvIssueCatLabel;
      TypefaceTextView tvIssueCatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueCatLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws a
      // ClassCastException.
      return new ItemIssueHeaderBinding((LinearLayout) rootView, ivArrow, loadingItems,
          tfIssueDateCount, tvIssueCat, tvIssueCatLabel);
    }
    // The message names the first missing id only. If both tvIssueCat and tvIssueCatLabel were
    // absent, only tvIssueCat is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
