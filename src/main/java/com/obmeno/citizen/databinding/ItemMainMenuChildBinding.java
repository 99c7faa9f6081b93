/*
 * Holds typed references to the views of the item_main_menu_child layout so callers skip repeated
 * lookups: a LinearLayout root, one divider layout, and three parallel sets of icon, title,
 * progress bar, frame container and row layout. Callers get an instance from inflate, which builds
 * the layout from resources and hands its root to bind, or from bind alone on a view tree that
 * already exists. bind resolves each child by ID in a fixed order and throws on the first one
 * absent. A returned instance therefore has all sixteen child fields set and a root that is a
 * LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ItemMainMenuChildBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final ImageView ivMenuIcon2;

  @NonNull
  public final ImageView ivMenuIcon3;

  @NonNull
  public final LinearLayout llChildDivider;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final LinearLayout llView3;

  @NonNull
  public final FrameLayout myContainer;

  @NonNull
  public final FrameLayout myContainer2;

  @NonNull
  public final FrameLayout myContainer3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TypefaceTextView tvMenuTitle;

  @NonNull
  public final TypefaceTextView tvMenuTitle2;

  @NonNull
  public final TypefaceTextView tvMenuTitle3;

  private ItemMainMenuChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuIcon,
      @NonNull ImageView ivMenuIcon2, @NonNull ImageView ivMenuIcon3,
      @NonNull LinearLayout llChildDivider, @NonNull LinearLayout llView,
      @NonNull LinearLayout llView2, @NonNull LinearLayout llView3, @NonNull FrameLayout myContainer,
      @NonNull FrameLayout myContainer2, @NonNull FrameLayout myContainer3,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull TypefaceTextView tvMenuTitle,
      @NonNull TypefaceTextView tvMenuTitle2, @NonNull TypefaceTextView tvMenuTitle3) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.ivMenuIcon2 = ivMenuIcon2;
    this.ivMenuIcon3 = ivMenuIcon3;
    this.llChildDivider = llChildDivider;
    this.llView = llView;
    this.llView2 = llView2;
    this.llView3 = llView3;
    this.myContainer = myContainer;
    this.myContainer2 = myContainer2;
    this.myContainer3 = myContainer3;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.tvMenuTitle = tvMenuTitle;
    this.tvMenuTitle2 = tvMenuTitle2;
    this.tvMenuTitle3 = tvMenuTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMenuChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMenuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the inflater build layout params for the root
    // that suit the parent's type; attaching is done by hand below. A null parent works only with
    // attachToParent false, since addView dereferences it.
    View root = inflater.inflate(R.layout.item_main_menu_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMenuChildBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when the labeled block is left by break it still holds
    // the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.ivMenuIcon;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no descendant has this ID.
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.ivMenuIcon2;
      ImageView ivMenuIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon2 == null) {
        break missingId;
      }

      id = R.id.ivMenuIcon3;
      ImageView ivMenuIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon3 == null) {
        break missingId;
      }

      id = R.id.llChildDivider;
      LinearLayout llChildDivider = ViewBindings.findChildViewById(rootView, id);
      if (llChildDivider == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.llView2;
      LinearLayout llView2 = ViewBindings.findChildViewById(rootView, id);
      if (llView2 == null) {
        break missingId;
      }

      id = R.id.llView3;
      LinearLayout llView3 = ViewBindings.findChildViewById(rootView, id);
      if (llView3 == null) {
        break missingId;
      }

      id = R.id.myContainer;
      FrameLayout myContainer = ViewBindings.findChildViewById(rootView, id);
      if (myContainer == null) {
        break missingId;
      }

      id = R.id.myContainer2;
      FrameLayout myContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (myContainer2 == null) {
        break missingId;
      }

      id = R.id.myContainer3;
      FrameLayout myContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (myContainer3 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TypefaceTextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle2;
      TypefaceTextView tvMenuTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle2 == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle3;
      TypefaceTextView tvMenuTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle3 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new ItemMainMenuChildBinding((LinearLayout) rootView, ivMenuIcon, ivMenuIcon2,
          ivMenuIcon3, llChildDivider, llView, llView2, llView3, myContainer, myContainer2,
          myContainer3, progressBar, progressBar2, progressBar3, tvMenuTitle, tvMenuTitle2,
          tvMenuTitle3);
    }
    // Converts the numeric ID into its resource name for the message. Because the checks run top
    // to bottom, only the first absent view is reported: if both progressBar2 and tvMenuTitle are
    // missing, the error names progressBar2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
