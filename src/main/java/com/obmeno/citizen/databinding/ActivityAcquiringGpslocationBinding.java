/*
 * Holds typed references to the three text views of the activity_acquiring_gpslocation layout,
 * whose root is a LinearLayout. Callers get an instance in one of two ways: inflate creates the
 * layout and then hands its root to bind, or a caller passes an already inflated root to bind
 * directly. bind looks up each required view by ID and builds the binding only when all three are
 * found. If any lookup fails, it throws NullPointerException naming the first missing ID.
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
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityAcquiringGpslocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView textLatitude;

  @NonNull
  public final TypefaceTextView textLongitude;

  @NonNull
  public final TypefaceTextView textNotes;

  private ActivityAcquiringGpslocationBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView textLatitude, @NonNull TypefaceTextView textLongitude,
      @NonNull TypefaceTextView textNotes) {
    this.rootView = rootView;
    this.textLatitude = textLatitude;
    this.textLongitude = textLongitude;
    this.textNotes = textNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcquiringGpslocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcquiringGpslocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, and then adds the root by hand below. Because of
    // this, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_acquiring_gpslocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcquiringGpslocationBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.textLatitude;
      TypefaceTextView textLatitude = ViewBindings.findChildViewById(rootView, id);
      if (textLatitude == null) {
        break missingId;
      }

      id = R.id.textLongitude;
      TypefaceTextView textLongitude = ViewBindings.findChildViewById(rootView, id);
      if (textLongitude == null) {
        break missingId;
      }

      id = R.id.textNotes;
      TypefaceTextView textNotes = ViewBindings.findChildViewById(rootView, id);
      if (textNotes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAcquiringGpslocationBinding((LinearLayout) rootView, textLatitude,
          textLongitude, textNotes);
    }
    // id still holds the ID of the lookup that returned null, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
