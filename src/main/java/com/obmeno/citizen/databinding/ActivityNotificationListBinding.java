/*
 * Binds the activity_notification_list layout, whose root is a CoordinatorLayout, to a
 * FrameLayout, a ListView, a SwipeRefreshLayout and a TypefaceTextView. inflate builds the tree
 * and calls bind on its root. bind resolves the four IDs one after another and either returns a
 * holder with all of them set or throws on the first one it cannot find.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityNotificationListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every child field here, this is found by ID anywhere below the root, so nesting in the
   * layout does not change how it is bound.
   */
  @NonNull
  public final FrameLayout flListContainer;

  @NonNull
  public final ListView lvNotification;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TypefaceTextView tvNoNotifications;

  private ActivityNotificationListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flListContainer, @NonNull ListView lvNotification,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TypefaceTextView tvNoNotifications) {
    this.rootView = rootView;
    this.flListContainer = flListContainer;
    this.lvNotification = lvNotification;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoNotifications = tvNoNotifications;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, with attach false; the root is attached by the
    // explicit addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in order and a null result leaves id set to the missing ID: if only
    // swipeRefreshLayout is absent, flListContainer and lvNotification are found and then dropped,
    // and tvNoNotifications is never searched.
    missingId: {
      id = R.id.flListContainer;
      FrameLayout flListContainer = ViewBindings.findChildViewById(rootView, id);
      if (flListContainer == null) {
        break missingId;
      }

      id = R.id.lvNotification;
      ListView lvNotification = ViewBindings.findChildViewById(rootView, id);
      if (lvNotification == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoNotifications;
      TypefaceTextView tvNoNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotifications == null) {
        break missingId;
      }

      // All four children are known to be non-null here; only the cast of the root to
      // CoordinatorLayout can still fail.
      return new ActivityNotificationListBinding((CoordinatorLayout) rootView, flListContainer,
          lvNotification, swipeRefreshLayout, tvNoNotifications);
    }
    // getResourceName turns the failing ID into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
