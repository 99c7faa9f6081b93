/*
 * Exposes a ProgressBar, a nested LinearLayout, a ListView and a TypefaceTextView from
 * R.layout.activity_select_communityhall, whose top element is a LinearLayout. inflate creates the
 * tree and delegates to bind. bind resolves each child by id in a fixed order and throws on the
 * first one missing. The root is a LinearLayout here, unlike bindings with a CoordinatorLayout
 * root, so getRoot and the cast in bind both use that type.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivitySelectCommunityhallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar issuesProgressBar;

  /**
   * A LinearLayout child distinct from the root. It is found by id, never taken from rootView.
   */
  @NonNull
  public final LinearLayout lNoIssues;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TypefaceTextView tvNoIssues;

  /**
   * Private, so bind is the only path to an instance, and only with all four views non-null.
   */
  private ActivitySelectCommunityhallBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar issuesProgressBar, @NonNull LinearLayout lNoIssues,
      @NonNull ListView lvList, @NonNull TypefaceTextView tvNoIssues) {
    this.rootView = rootView;
    this.issuesProgressBar = issuesProgressBar;
    this.lNoIssues = lNoIssues;
    this.lvList = lvList;
    this.tvNoIssues = tvNoIssues;
  }

  /**
   * Returns the LinearLayout root, not the lNoIssues child of the same type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere.
   */
  @NonNull
  public static ActivitySelectCommunityhallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCommunityhallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_select_communityhall, parent, false);
    // addView on a null parent throws a NullPointerException when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCommunityhallBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    // lvList is checked after lNoIssues. If both are missing, the message names lNoIssues.
    missingId: {
      id = R.id.issuesProgressBar;
      ProgressBar issuesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (issuesProgressBar == null) {
        break missingId;
      }

      id = R.id.lNoIssues;
      LinearLayout lNoIssues = ViewBindings.findChildViewById(rootView, id);
      if (lNoIssues == null) {
        break missingId;
      }

      id = R.id.lvList;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.tvNoIssues;
      TypefaceTextView tvNoIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvNoIssues == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivitySelectCommunityhallBinding((LinearLayout) rootView, issuesProgressBar,
          lNoIssues, lvList, tvNoIssues);
    }
    // Yields a name like "package:id/tvNoIssues" for whichever lookup last ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
