/*
 * Gives typed access to a CheckBox, a LinearLayout, a RecyclerView and a TypefaceTextView from
 * R.layout.activity_select_plants under a CoordinatorLayout root. inflate builds the view tree and
 * calls bind with its root. bind searches for the four children by id, one after another, and
 * throws as soon as one is absent. A returned instance therefore has every field set to a view
 * from that one tree.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivitySelectPlantsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final LinearLayout llPlantMain;

  @NonNull
  public final RecyclerView rvPlants;

  @NonNull
  public final TypefaceTextView tvCategoryName;

  /**
   * Private constructor used only by bind once all four lookups have returned non-null.
   */
  private ActivitySelectPlantsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBox cbChecked, @NonNull LinearLayout llPlantMain,
      @NonNull RecyclerView rvPlants, @NonNull TypefaceTextView tvCategoryName) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.llPlantMain = llPlantMain;
    this.rvPlants = rvPlants;
    this.tvCategoryName = tvCategoryName;
  }

  /**
   * Returns the CoordinatorLayout that served as the search root in bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays unattached.
   */
  @NonNull
  public static ActivitySelectPlantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPlantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches the root itself.
    View root = inflater.inflate(R.layout.activity_select_plants, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPlantsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    // Lookups follow field order: cbChecked, llPlantMain, rvPlants, tvCategoryName. If rvPlants is
    // missing, tvCategoryName is never looked up.
    missingId: {
      id = R.id.cbChecked;
      CheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.llPlantMain;
      LinearLayout llPlantMain = ViewBindings.findChildViewById(rootView, id);
      if (llPlantMain == null) {
        break missingId;
      }

      id = R.id.rvPlants;
      RecyclerView rvPlants = ViewBindings.findChildViewById(rootView, id);
      if (rvPlants == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TypefaceTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivitySelectPlantsBinding((CoordinatorLayout) rootView, cbChecked, llPlantMain,
          rvPlants, tvCategoryName);
    }
    // Converts the failing id into a resource name, for example "package:id/rvPlants".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
