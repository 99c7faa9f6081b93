/*
 * Gives typed access to the root LinearLayout of the activity_locationdialog layout, which exposes
 * no child views. inflate creates the tree and passes it to bind, which only checks the root for
 * null and casts it.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeno.citizen.R;

@SuppressWarnings("all")
public final class ActivityLocationdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLocationdialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; attaching to parent is done separately below.
    View root = inflater.inflate(R.layout.activity_locationdialog, parent, false);
    if (attachToParent) {
      // Asking for attachment with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationdialogBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the cast below are the only validation bind
    // performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A tree whose root is not a LinearLayout throws ClassCastException here.
    return new ActivityLocationdialogBinding((LinearLayout) rootView);
  }
}
