/*
 * Gives typed access to the checkbox, edit field, two linear layouts and category label inside the
 * item_plants layout. Either inflate overload builds the view tree and passes it to bind, which
 * finds each child by id once, so callers then use fields instead of repeated lookups. bind can
 * also be called directly on a view that was inflated elsewhere. Every field is final, so one
 * instance stays tied to the single tree it was built from.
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
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ItemPlantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final TypefaceEditText edNoplants;

  @NonNull
  public final LinearLayout llParentDivider;

  @NonNull
  public final LinearLayout llPlantMain;

  @NonNull
  public final TypefaceTextView tvCategoryName;

  private ItemPlantsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChecked,
      @NonNull TypefaceEditText edNoplants, @NonNull LinearLayout llParentDivider,
      @NonNull LinearLayout llPlantMain, @NonNull TypefaceTextView tvCategoryName) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.edNoplants = edNoplants;
    this.llParentDivider = llParentDivider;
    this.llPlantMain = llPlantMain;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlantsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params, so sizing is left to whatever container the caller later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it; attaching is done by hand
    // below, so bind gets the item root either way. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cbChecked;
      CheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.edNoplants;
      TypefaceEditText edNoplants = ViewBindings.findChildViewById(rootView, id);
      if (edNoplants == null) {
        break missingId;
      }

      id = R.id.llParentDivider;
      LinearLayout llParentDivider = ViewBindings.findChildViewById(rootView, id);
      if (llParentDivider == null) {
        break missingId;
      }

      id = R.id.llPlantMain;
      LinearLayout llPlantMain = ViewBindings.findChildViewById(rootView, id);
      if (llPlantMain == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TypefaceTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPlantsBinding((LinearLayout) rootView, cbChecked, edNoplants, llParentDivider,
          llPlantMain, tvCategoryName);
    }
    // Only a break reaches here, so id holds the first missing child in lookup order; if
    // edNoplants and tvCategoryName are both absent, edNoplants is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
