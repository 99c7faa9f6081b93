/*
 * Binds layout activity_start, whose only exposed view is its CoordinatorLayout root; no child
 * views are looked up, so no missing-ID error can occur.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.obmeno.citizen.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityStartBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here
    // explicitly. With no child lookups, this check and the cast are the only ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityStartBinding((CoordinatorLayout) rootView);
  }
}
