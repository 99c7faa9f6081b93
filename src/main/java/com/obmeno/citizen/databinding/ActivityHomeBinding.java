/*
 * Binds the activity_home layout. inflate creates the tree, and bind pulls out a
 * FloatingActionButton, two FrameLayouts and a ListView by ID and keeps them with the
 * CoordinatorLayout root. Callers reach these views through the public final fields, which bind
 * guarantees are non-null.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ListView lvActions;

  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab2, @NonNull FrameLayout flAction,
      @NonNull FrameLayout fragmentContainer, @NonNull ListView lvActions) {
    this.rootView = rootView;
    this.fab2 = fab2;
    this.flAction = flAction;
    this.fragmentContainer = fragmentContainer;
    this.lvActions = lvActions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's own
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; addView below does the attaching. A true
    // flag with a null parent therefore ends in a NullPointerException.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fab2;
      FloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.flAction;
      FrameLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      // The field name fragmentContainer differs from the resource ID fragment_container; the
      // lookup uses the ID as written.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.lvActions;
      ListView lvActions = ViewBindings.findChildViewById(rootView, id);
      if (lvActions == null) {
        break missingId;
      }

      return new ActivityHomeBinding((CoordinatorLayout) rootView, fab2, flAction,
          fragmentContainer, lvActions);
    }
    // Reached only through a break, with id still holding the first ID whose lookup returned null.
    // getResourceName turns that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
