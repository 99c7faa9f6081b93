/*
 * Binds the item_main_grid layout under a LinearLayout root: an icon ImageView, a FrameLayout, a
 * ProgressBar and a title text view. Both inflate overloads inflate the layout without attaching
 * it and then call bind; bind may also be called directly on an existing root. bind resolves
 * ivMenuIcon, myContainer, progressBar and tvMenuTitle in that order. It returns a binding only
 * when all four are found, and otherwise throws a NullPointerException naming the first id that
 * was missing.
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

public final class ItemMainGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  /**
   * A FrameLayout child, so it can hold views stacked on top of one another; it is a separate view
   * from rootView.
   */
  @NonNull
  public final FrameLayout myContainer;

  /**
   * Exposed directly, so callers change its visibility or progress through this field.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TypefaceTextView tvMenuTitle;

  private ItemMainGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuIcon,
      @NonNull FrameLayout myContainer, @NonNull ProgressBar progressBar,
      @NonNull TypefaceTextView tvMenuTitle) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.myContainer = myContainer;
    this.progressBar = progressBar;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false makes inflate return the
    // item root rather than the parent.
    View root = inflater.inflate(R.layout.item_main_grid, parent, false);
    if (attachToParent) {
      // Runs only when asked; if parent is null, it throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainGridBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivMenuIcon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.myContainer;
      FrameLayout myContainer = ViewBindings.findChildViewById(rootView, id);
      if (myContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The id progressBar is looked up only within rootView's own hierarchy, so a view with the
      // same id elsewhere in the screen has no effect.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TypefaceTextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ItemMainGridBinding((LinearLayout) rootView, ivMenuIcon, myContainer, progressBar,
          tvMenuTitle);
    }
    // Reached only through a break, with id still set to the view that failed. For example, if
    // myContainer is missing, ivMenuIcon was found, the later two are never checked, and the
    // message names myContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
