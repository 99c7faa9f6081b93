/*
 * Binds the dynamic content list layout to nine typed references. These are the CoordinatorLayout
 * root, a floating action button, list and map frames, a map action row, a ListView, a
 * SwipeRefreshLayout and a no-data text. inflate creates R.layout.activity_dynamic_content_list
 * and delegates to bind. bind looks up the seven child ids in order and stops at the first null. A
 * binding is returned only when all are present; otherwise a NullPointerException names the id
 * that was missing.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityDynamicContentListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * From the Material components library. The lookup is generic, so the view found must really be
   * a FloatingActionButton, or the assignment throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabLocation;

  @NonNull
  public final FrameLayout flListContainer;

  @NonNull
  public final FrameLayout flMapContainer;

  @NonNull
  public final LinearLayout llMapActionContainer;

  @NonNull
  public final ListView lvContent;

  /**
   * From the AndroidX swipe-refresh library. It is looked up as an ordinary child, with no special
   * handling compared with the other views.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TypefaceTextView tvNoData;

  /**
   * Private: bind is the only caller, and it passes a constructor argument only after the lookup
   * for it succeeds.
   */
  private ActivityDynamicContentListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabLocation, @NonNull FrameLayout flListContainer,
      @NonNull FrameLayout flMapContainer, @NonNull LinearLayout llMapActionContainer,
      @NonNull ListView lvContent, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TypefaceTextView tvNoData) {
    this.rootView = rootView;
    this.fabLocation = fabLocation;
    this.flListContainer = flListContainer;
    this.flMapContainer = flMapContainer;
    this.llMapActionContainer = llMapActionContainer;
    this.lvContent = lvContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters while inflating; attaching, if asked for,
    // comes after.
    View root = inflater.inflate(R.layout.activity_dynamic_content_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicContentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each lookup assigns id before searching. If, say, lvContent is absent, the break leaves id
    // at R.id.lvContent, and the last two lookups never run.
    missingId: {
      id = R.id.fabLocation;
      FloatingActionButton fabLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabLocation == null) {
        break missingId;
      }

      id = R.id.flListContainer;
      FrameLayout flListContainer = ViewBindings.findChildViewById(rootView, id);
      if (flListContainer == null) {
        break missingId;
      }

      id = R.id.flMapContainer;
      FrameLayout flMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMapContainer == null) {
        break missingId;
      }

      id = R.id.llMapActionContainer;
      LinearLayout llMapActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMapActionContainer == null) {
        break missingId;
      }

      id = R.id.lvContent;
      ListView lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, not rootView itself, so every id
      // here must belong to a child.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TypefaceTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast succeeds only for a CoordinatorLayout root; any other root fails here after all
      // lookups succeed.
      return new ActivityDynamicContentListBinding((CoordinatorLayout) rootView, fabLocation,
          flListContainer, flMapContainer, llMapActionContainer, lvContent, swipeRefreshLayout,
          tvNoData);
    }
    // The resource name makes the error readable; the raw integer id alone would not name the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
