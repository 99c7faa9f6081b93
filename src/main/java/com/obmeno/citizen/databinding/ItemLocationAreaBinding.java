/*
 * Binds the item_location_area layout: a CheckBox and a text view under a LinearLayout root. The
 * inflate overloads inflate the layout without attaching it, attach it only on request, and then
 * hand the root to bind. bind looks up cbArea first, then tvArea. If a view is missing, it throws
 * a NullPointerException naming the first absent id, so it never returns a binding with a null
 * field.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ItemLocationAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a plain CheckBox, so callers read and set its checked state directly through this
   * field.
   */
  @NonNull
  public final CheckBox cbArea;

  @NonNull
  public final TypefaceTextView tvArea;

  private ItemLocationAreaBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbArea,
      @NonNull TypefaceTextView tvArea) {
    this.rootView = rootView;
    this.cbArea = cbArea;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this item's root; attaching, when
    // requested, happens on the next line and throws if parent is null.
    View root = inflater.inflate(R.layout.item_location_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationAreaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cbArea;
      // Checked before tvArea, so if both are absent the error names cbArea.
      CheckBox cbArea = ViewBindings.findChildViewById(rootView, id);
      if (cbArea == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TypefaceTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws a
      // ClassCastException.
      return new ItemLocationAreaBinding((LinearLayout) rootView, cbArea, tvArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
