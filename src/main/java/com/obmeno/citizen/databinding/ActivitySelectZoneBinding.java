/*
 * Holds an ExpandableListView, a TypefaceTextView and a FrameLayout found in the view tree of
 * R.layout.activity_select_zone, whose root is a LinearLayout. inflate builds the tree and passes
 * its root to bind. bind checks the three children by id in turn and throws at the first one
 * missing, so an instance exists only with all three in place.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivitySelectZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView lvZones;

  @NonNull
  public final TypefaceTextView tfTitle;

  @NonNull
  public final FrameLayout title;

  /**
   * Private constructor. bind reaches it only after all three lookups return non-null views.
   */
  private ActivitySelectZoneBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView lvZones, @NonNull TypefaceTextView tfTitle,
      @NonNull FrameLayout title) {
    this.rootView = rootView;
    this.lvZones = lvZones;
    this.tfTitle = tfTitle;
    this.title = title;
  }

  /**
   * Returns the LinearLayout root that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivitySelectZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, because the inflater is always told false.
    View root = inflater.inflate(R.layout.activity_select_zone, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectZoneBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.lvZones;
      ExpandableListView lvZones = ViewBindings.findChildViewById(rootView, id);
      if (lvZones == null) {
        break missingId;
      }

      id = R.id.tfTitle;
      TypefaceTextView tfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tfTitle == null) {
        break missingId;
      }

      // The FrameLayout is looked up last. If both tfTitle and title are missing, only tfTitle is
      // reported.
      id = R.id.title;
      FrameLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivitySelectZoneBinding((LinearLayout) rootView, lvZones, tfTitle, title);
    }
    // Builds a name like "package:id/title" from the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
