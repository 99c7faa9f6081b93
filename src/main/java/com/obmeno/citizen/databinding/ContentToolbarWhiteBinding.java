/*
 * Binds a toolbar layout rooted at an AppBarLayout, exposing its Toolbar and title
 * TypefaceTextView. inflate builds the tree and passes it to bind. bind looks up toolbar and then
 * tvActionBarTitle, and either returns an immutable binding or throws naming the first ID not
 * found.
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

public final class ContentToolbarWhiteBinding implements ViewBinding {
  /**
   * Private, with getRoot as the only access, so callers cannot replace the root reference.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TypefaceTextView tvActionBarTitle;

  private ContentToolbarWhiteBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TypefaceTextView tvActionBarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvActionBarTitle = tvActionBarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attachment happens below when
    // the flag is set.
    View root = inflater.inflate(R.layout.content_toolbar_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentToolbarWhiteBinding bind(@NonNull View rootView) {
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

      // Throws ClassCastException if the tree is not rooted at an AppBarLayout.
      return new ContentToolbarWhiteBinding((AppBarLayout) rootView, toolbar, tvActionBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree with a toolbar but no tvActionBarTitle passes the first check and the
    // message names tvActionBarTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
