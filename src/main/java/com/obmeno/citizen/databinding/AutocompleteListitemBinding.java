/*
 * Binds the autocomplete list-item layout, a LinearLayout holding two text views, so that a row's
 * text1 and text2 can be reached without repeated lookups. inflate creates the row and passes it
 * to bind. bind looks up text1 then text2 and throws, naming the first one absent.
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

public final class AutocompleteListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView text1;

  @NonNull
  public final TypefaceTextView text2;

  private AutocompleteListitemBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView text1, @NonNull TypefaceTextView text2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's own layout parameters are not resolved against a container and the
    // row is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding manually lets the parent supply layout
    // parameters while the flag alone decides attachment.
    View root = inflater.inflate(R.layout.autocomplete_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteListitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.text1;
      TypefaceTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TypefaceTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new AutocompleteListitemBinding((LinearLayout) rootView, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The ID held at the moment of the break is that of the failed lookup, so the message names
    // exactly one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
