/*
 * Gives typed access to the RadioGroup and name label in the item_swachhsurveskan layout. Both
 * inflate overloads create the tree and pass it to bind. bind finds both children, or throws
 * naming the first one missing. Callers read the chosen answer from radioAnswer and set the text
 * through tvName.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ItemSwachhsurveskanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioAnswer;

  @NonNull
  public final TypefaceTextView tvName;

  private ItemSwachhsurveskanBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioAnswer, @NonNull TypefaceTextView tvName) {
    this.rootView = rootView;
    this.radioAnswer = radioAnswer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwachhsurveskanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwachhsurveskanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the step below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_swachhsurveskan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwachhsurveskanBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // radioAnswer is looked up before tvName, so if both are missing only radioAnswer appears in
    // the error.
    missingId: {
      id = R.id.radioAnswer;
      RadioGroup radioAnswer = ViewBindings.findChildViewById(rootView, id);
      if (radioAnswer == null) {
        break missingId;
      }

      id = R.id.tvName;
      TypefaceTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws.
      return new ItemSwachhsurveskanBinding((LinearLayout) rootView, radioAnswer, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
