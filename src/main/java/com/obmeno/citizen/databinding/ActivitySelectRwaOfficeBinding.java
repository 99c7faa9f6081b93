/*
 * Binds R.layout.activity_select_rwa_office, which has a LinearLayout root and one required
 * ListView child. inflate creates the tree and calls bind. bind either wraps the root and the
 * ListView or throws naming the missing id.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;

public final class ActivitySelectRwaOfficeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvOffice;

  /**
   * Only bind calls this, after lvOffice was found non-null.
   */
  private ActivitySelectRwaOfficeBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvOffice) {
    this.rootView = rootView;
    this.lvOffice = lvOffice;
  }

  /**
   * Returns the LinearLayout root that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivitySelectRwaOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRwaOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only informs layout params.
    View root = inflater.inflate(R.layout.activity_select_rwa_office, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRwaOfficeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.lvOffice;
      ListView lvOffice = ViewBindings.findChildViewById(rootView, id);
      if (lvOffice == null) {
        break missingId;
      }

      // Throws ClassCastException if the top element is not a LinearLayout.
      return new ActivitySelectRwaOfficeBinding((LinearLayout) rootView, lvOffice);
    }
    // With a single lookup, the reported name is always that of lvOffice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
