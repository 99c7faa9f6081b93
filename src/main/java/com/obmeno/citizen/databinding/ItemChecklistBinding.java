/*
 * Binds the item_checklist layout to public final fields: a LinearLayout root holding a CheckBox,
 * an inner LinearLayout and a TypefaceTextView. inflate builds the tree and defers to bind, which
 * finds the three children by id and returns only when all are present.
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

public final class ItemChecklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final LinearLayout llCheckList;

  @NonNull
  public final TypefaceTextView tvChecklistName;

  private ItemChecklistBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChecked,
      @NonNull LinearLayout llCheckList, @NonNull TypefaceTextView tvChecklistName) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.llCheckList = llCheckList;
    this.tvChecklistName = tvChecklistName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but never lets the inflater attach. When
    // attachToParent is true the root is added here, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run in the order cbChecked, llCheckList, tvChecklistName, so a layout missing all
    // three yields a message naming cbChecked.
    missingId: {
      id = R.id.cbChecked;
      CheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.llCheckList;
      LinearLayout llCheckList = ViewBindings.findChildViewById(rootView, id);
      if (llCheckList == null) {
        break missingId;
      }

      id = R.id.tvChecklistName;
      TypefaceTextView tvChecklistName = ViewBindings.findChildViewById(rootView, id);
      if (tvChecklistName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and it must be a LinearLayout for this to succeed.
      return new ItemChecklistBinding((LinearLayout) rootView, cbChecked, llCheckList,
          tvChecklistName);
    }
    // Reached only through a break, after which id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
