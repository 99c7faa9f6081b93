/*
 * Binds the item_traffic layout to typed fields: a more icon, two text views and a trailing view.
 * The inflate methods create the layout and pass it to bind. bind looks up each child id in order
 * and throws on the first one that is absent. swipe is never looked up, because it is the root
 * itself.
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

public final class ItemTrafficBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout swipe;

  @NonNull
  public final TypefaceTextView tvFrom;

  @NonNull
  public final TypefaceTextView tvTo;

  @NonNull
  public final View viewLast;

  private ItemTrafficBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMore,
      @NonNull LinearLayout swipe, @NonNull TypefaceTextView tvFrom, @NonNull TypefaceTextView tvTo,
      @NonNull View viewLast) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.swipe = swipe;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
    this.viewLast = viewLast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent layout params apply. addView below
    // attaches only on request, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      // No id is set for this step because nothing is searched. The root is cast directly, so a
      // root that is not a LinearLayout throws ClassCastException here, before tvFrom is tried.
      LinearLayout swipe = (LinearLayout) rootView;

      id = R.id.tvFrom;
      TypefaceTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TypefaceTextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.viewLast;
      View viewLast = ViewBindings.findChildViewById(rootView, id);
      if (viewLast == null) {
        break missingId;
      }

      return new ItemTrafficBinding((LinearLayout) rootView, imgMore, swipe, tvFrom, tvTo,
          viewLast);
    }
    // Reached only through a break, with id naming the missing view. For example, it holds
    // R.id.tvTo when imgMore and tvFrom were found but tvTo was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
