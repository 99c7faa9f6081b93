/*
 * Binds the activity_get_registration_number layout, whose root is a RelativeLayout holding a text
 * field and an included toolbar. Inflate builds the tree and passes its root to bind. Bind first
 * finds the text field and then the view of the included toolbar. It wraps that toolbar view in
 * its own ContentToolbarBinding, so the toolbar's parts are reached through includeToolbar. A
 * missing view in this layout makes bind throw with its resource name.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;

public final class ActivityGetRegistrationNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceEditText edRegNumber;

  /**
   * A nested binding rather than a view, built in bind from the root of the included layout.
   */
  @NonNull
  public final ContentToolbarBinding includeToolbar;

  private ActivityGetRegistrationNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceEditText edRegNumber, @NonNull ContentToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.edRegNumber = edRegNumber;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetRegistrationNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself, so the layout root is returned. The root joins the
   * parent only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityGetRegistrationNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_get_registration_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetRegistrationNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edRegNumber;
      TypefaceEditText edRegNumber = ViewBindings.findChildViewById(rootView, id);
      if (edRegNumber == null) {
        break missingId;
      }

      // The include is looked up as a plain View first, so that a missing include is reported here
      // with its own id.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Only runs after the include was found; any checks on the toolbar's own children are left
      // to ContentToolbarBinding.bind.
      ContentToolbarBinding binding_includeToolbar = ContentToolbarBinding.bind(includeToolbar);

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityGetRegistrationNumberBinding((RelativeLayout) rootView, edRegNumber,
          binding_includeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
