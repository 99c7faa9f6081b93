/*
 * Binds the item_issue_status layout, which exposes one text view, tvStatusName, under a
 * LinearLayout root. Both inflate overloads end in bind. bind either returns the binding or throws
 * a NullPointerException naming tvStatusName when that view is absent.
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

public final class ItemIssueStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView tvStatusName;

  private ItemIssueStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView tvStatusName) {
    this.rootView = rootView;
    this.tvStatusName = tvStatusName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssueStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent and no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_issue_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the same root that was inflated, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ItemIssueStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tvStatusName;
      // tvStatusName is the only lookup, so on failure id can only hold this one.
      TypefaceTextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws a
      // ClassCastException.
      return new ItemIssueStatusBinding((LinearLayout) rootView, tvStatusName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
