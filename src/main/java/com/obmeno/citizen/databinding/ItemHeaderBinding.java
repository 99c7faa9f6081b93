/*
 * Binds the item_header layout under a LinearLayout root: one ImageView, one inner LinearLayout
 * and two text views. Both inflate overloads inflate without attaching and then pass the root to
 * bind. bind resolves ivCloud, llTemperature, tvCityName and tvTemperature in that order. The
 * first id that is absent ends the lookups, and that id is reported by resource name in a
 * NullPointerException, so ids after it are never checked.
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

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloud;

  /**
   * An inner container, distinct from rootView, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llTemperature;

  @NonNull
  public final TypefaceTextView tvCityName;

  @NonNull
  public final TypefaceTextView tvTemperature;

  private ItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloud,
      @NonNull LinearLayout llTemperature, @NonNull TypefaceTextView tvCityName,
      @NonNull TypefaceTextView tvTemperature) {
    this.rootView = rootView;
    this.ivCloud = ivCloud;
    this.llTemperature = llTemperature;
    this.tvCityName = tvCityName;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; that root is what bind needs.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivCloud;
      // Searches below rootView by id and yields null when no such view exists there, which the
      // check below turns into the error path.
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.llTemperature;
      LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llTemperature == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TypefaceTextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TypefaceTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      return new ItemHeaderBinding((LinearLayout) rootView, ivCloud, llTemperature, tvCityName,
          tvTemperature);
    }
    // getResourceName turns the numeric id into its full resource name. If tvCityName were
    // missing, the message would be "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
