/*
 * Wraps the item_topic layout so callers reach its seven named child views through typed final
 * fields instead of repeated id lookups. Both inflate methods end in bind, and bind can also take
 * a root that was inflated elsewhere. bind checks the children in a fixed order and builds the
 * instance only when all of them are present. Otherwise it throws, naming the first id it could
 * not find.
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

public final class ItemTopicBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final FrameLayout myContainer;

  @NonNull
  public final View paddingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TypefaceTextView tvTopicName;

  private ItemTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull ImageView ivMenuIcon, @NonNull LinearLayout llParentView,
      @NonNull FrameLayout myContainer, @NonNull View paddingView,
      @NonNull ProgressBar progressBar, @NonNull TypefaceTextView tvTopicName) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivMenuIcon = ivMenuIcon;
    this.llParentView = llParentView;
    this.myContainer = myContainer;
    this.paddingView = paddingView;
    this.progressBar = progressBar;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout params are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // but leaves the attach to the next step. For that reason, attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups stop at the first miss. If ivCall is found but ivMenuIcon is not, id still holds
    // R.id.ivMenuIcon when the block is left, and the later views are never searched.
    missingId: {
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivMenuIcon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.llParentView;
      LinearLayout llParentView = ViewBindings.findChildViewById(rootView, id);
      if (llParentView == null) {
        break missingId;
      }

      id = R.id.myContainer;
      FrameLayout myContainer = ViewBindings.findChildViewById(rootView, id);
      if (myContainer == null) {
        break missingId;
      }

      id = R.id.paddingView;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTopicName;
      TypefaceTextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout. Any other type throws
      // ClassCastException here, after every child lookup has already passed.
      return new ItemTopicBinding((LinearLayout) rootView, ivCall, ivMenuIcon, llParentView,
          myContainer, paddingView, progressBar, tvTopicName);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
