/*
 * Binds the view tree from R.layout.activity_search_complaintslist and exposes a ListView, a
 * SwipeRefreshLayout and a TypefaceTextView found under a CoordinatorLayout root. Either inflate
 * overload inflates the layout and then delegates to bind. bind resolves each child by id and
 * either returns a fully populated instance or throws naming the absent id. The fields are final
 * and set once, so the references stay tied to the root they were found in.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivitySearchComplaintslistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListView lvIssue;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TypefaceTextView tvNoIssues;

  /**
   * Reached only from bind, which has already checked each argument for null.
   */
  private ActivitySearchComplaintslistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListView lvIssue, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TypefaceTextView tvNoIssues) {
    this.rootView = rootView;
    this.lvIssue = lvIssue;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoIssues = tvNoIssues;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the root is returned unattached.
   */
  @NonNull
  public static ActivitySearchComplaintslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchComplaintslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params, because the inflater is told not to
    // attach.
    View root = inflater.inflate(R.layout.activity_search_complaintslist, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchComplaintslistBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    // The lookups run in field order. If both swipeRefreshLayout and tvNoIssues are absent, only
    // swipeRefreshLayout is reported.
    missingId: {
      id = R.id.lvIssue;
      ListView lvIssue = ViewBindings.findChildViewById(rootView, id);
      if (lvIssue == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoIssues;
      TypefaceTextView tvNoIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvNoIssues == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivitySearchComplaintslistBinding((CoordinatorLayout) rootView, lvIssue,
          swipeRefreshLayout, tvNoIssues);
    }
    // Turns the numeric id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
