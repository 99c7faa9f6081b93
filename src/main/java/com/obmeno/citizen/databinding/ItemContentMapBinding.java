/*
 * Binds the eight text views of the item_content_map layout to final fields, with the root typed
 * as a LinearLayout. inflate creates the view and passes it to bind. bind looks up each text view
 * by id and either returns a filled binding or throws, naming the first id that is missing.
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

public final class ItemContentMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView tvAddress;

  @NonNull
  public final TypefaceTextView tvDescription;

  @NonNull
  public final TypefaceTextView tvDistance;

  @NonNull
  public final TypefaceTextView tvEmail;

  @NonNull
  public final TypefaceTextView tvLandmark;

  @NonNull
  public final TypefaceTextView tvPhoneNumber;

  @NonNull
  public final TypefaceTextView tvTitle;

  @NonNull
  public final TypefaceTextView tvZone;

  /**
   * Every argument is a TypefaceTextView, so a wrong order in the call from bind would compile but
   * put text in the wrong view.
   */
  private ItemContentMapBinding(@NonNull LinearLayout rootView, @NonNull TypefaceTextView tvAddress,
      @NonNull TypefaceTextView tvDescription, @NonNull TypefaceTextView tvDistance,
      @NonNull TypefaceTextView tvEmail, @NonNull TypefaceTextView tvLandmark,
      @NonNull TypefaceTextView tvPhoneNumber, @NonNull TypefaceTextView tvTitle,
      @NonNull TypefaceTextView tvZone) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvEmail = tvEmail;
    this.tvLandmark = tvLandmark;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitle = tvTitle;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied as LayoutParams at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching to it is left to the check below.
    View root = inflater.inflate(R.layout.item_content_map, parent, false);
    // If attachToParent is true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentMapBinding bind(@NonNull View rootView) {
    int id;
    // A break lands on the throw below, with id still naming the view just looked up.
    missingId: {
      id = R.id.tvAddress;
      // Null means no view with this id exists under the root. If the view's class differs from
      // the variable's type, ClassCastException is thrown instead.
      TypefaceTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TypefaceTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TypefaceTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TypefaceTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLandmark;
      TypefaceTextView tvLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tvLandmark == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TypefaceTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypefaceTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TypefaceTextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails after all eight
      // lookups succeed.
      return new ItemContentMapBinding((LinearLayout) rootView, tvAddress, tvDescription,
          tvDistance, tvEmail, tvLandmark, tvPhoneNumber, tvTitle, tvZone);
    }
    // Example: if tvEmail is the first missing view, the message ends with its resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
