/*
 * Binds the map_overlay layout to typed fields. inflate builds the view tree and passes its root
 * to bind, which finds the three CheckedTypefaceTextView children by ID and keeps them, with the
 * LinearLayout root, in final fields. A missing child makes bind throw a NullPointerException.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.CheckedTypefaceTextView;

public final class MapOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTypefaceTextView tvHybrid;

  @NonNull
  public final CheckedTypefaceTextView tvSatellite;

  @NonNull
  public final CheckedTypefaceTextView tvStandard;

  private MapOverlayBinding(@NonNull LinearLayout rootView, @NonNull CheckedTypefaceTextView tvHybrid,
      @NonNull CheckedTypefaceTextView tvSatellite, @NonNull CheckedTypefaceTextView tvStandard) {
    this.rootView = rootView;
    this.tvHybrid = tvHybrid;
    this.tvSatellite = tvSatellite;
    this.tvStandard = tvStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned rather than the parent,
    // while the parent still supplies layout parameters. Attaching is then done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.map_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapOverlayBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out here with id still holding the ID just tried. For example, if
    // tvHybrid is found but tvSatellite is not, id is R.id.tvSatellite.
    missingId: {
      id = R.id.tvHybrid;
      CheckedTypefaceTextView tvHybrid = ViewBindings.findChildViewById(rootView, id);
      if (tvHybrid == null) {
        break missingId;
      }

      id = R.id.tvSatellite;
      CheckedTypefaceTextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvSatellite == null) {
        break missingId;
      }

      id = R.id.tvStandard;
      CheckedTypefaceTextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a LinearLayout throws ClassCastException.
      return new MapOverlayBinding((LinearLayout) rootView, tvHybrid, tvSatellite, tvStandard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
