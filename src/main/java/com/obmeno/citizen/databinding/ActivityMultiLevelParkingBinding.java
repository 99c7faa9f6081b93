/*
 * Binds the activity_multi_level_parking layout, whose root is cast to CoordinatorLayout, and
 * exposes its two TypefaceTextView children tvAddress1 and tvAddress2 as final fields. inflate
 * creates the tree and leaves the lookups and the construction of the holder to bind.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityMultiLevelParkingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TypefaceTextView tvAddress1;

  @NonNull
  public final TypefaceTextView tvAddress2;

  private ActivityMultiLevelParkingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TypefaceTextView tvAddress1, @NonNull TypefaceTextView tvAddress2) {
    this.rootView = rootView;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiLevelParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiLevelParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards keeps the layout params taken
    // from parent while making the add explicit; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_multi_level_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiLevelParkingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves the failing ID in place
    // for the message built after the block; tvAddress2 is checked only once tvAddress1 has been
    // found.
    missingId: {
      id = R.id.tvAddress1;
      TypefaceTextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tvAddress2;
      TypefaceTextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
        break missingId;
      }

      return new ActivityMultiLevelParkingBinding((CoordinatorLayout) rootView, tvAddress1,
          tvAddress2);
    }
    // getResourceName turns the integer ID back into its full resource name, so the exception text
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
