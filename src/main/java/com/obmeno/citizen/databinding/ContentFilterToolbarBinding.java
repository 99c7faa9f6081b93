/*
 * Binds a toolbar layout rooted at an AppBarLayout, giving callers the Toolbar and two text views,
 * tvActionBarTitle and tvResetFilter. inflate builds the tree and defers to bind. bind resolves
 * toolbar, tvActionBarTitle and tvResetFilter in that order, stops at the first one not found and
 * reports it by resource name. The finished binding is immutable.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ContentFilterToolbarBinding implements ViewBinding {
  /**
   * The root is held as AppBarLayout, the concrete type returned by getRoot.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TypefaceTextView tvActionBarTitle;

  @NonNull
  public final TypefaceTextView tvResetFilter;

  private ContentFilterToolbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TypefaceTextView tvActionBarTitle, @NonNull TypefaceTextView tvResetFilter) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvActionBarTitle = tvActionBarTitle;
    this.tvResetFilter = tvResetFilter;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFilterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false, so the result is detached and its root has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFilterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_filter_toolbar, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFilterToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActionBarTitle;
      TypefaceTextView tvActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarTitle == null) {
        break missingId;
      }

      id = R.id.tvResetFilter;
      TypefaceTextView tvResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvResetFilter == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be an AppBarLayout; otherwise it throws
      // ClassCastException.
      return new ContentFilterToolbarBinding((AppBarLayout) rootView, toolbar, tvActionBarTitle,
          tvResetFilter);
    }
    // The id variable left by the break is reused, so the message carries the name of the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
