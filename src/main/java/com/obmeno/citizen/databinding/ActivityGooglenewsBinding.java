/*
 * Binds the activity_googlenews layout, whose root is a CoordinatorLayout holding four required
 * views: a LinearLayout, a RecyclerView, a SwipeRefreshLayout and a text view. Inflate builds the
 * view tree and passes its root to bind. Bind finds each view by id in a fixed order and calls the
 * private constructor only when all four are present. Otherwise it throws an exception naming the
 * first missing id. The field swipeRefreshLayout is found under the resource id
 * swipe_refresh_layout.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityGooglenewsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llNoNews;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TypefaceTextView tvNoIssues;

  /**
   * Private; bind calls it only after all four lookups have returned non-null views.
   */
  private ActivityGooglenewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llNoNews, @NonNull RecyclerView rvNews,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TypefaceTextView tvNoIssues) {
    this.rootView = rootView;
    this.llNoNews = llNoNews;
    this.rvNews = rvNews;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoIssues = tvNoIssues;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGooglenewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the returned view is the layout root, and the
   * parent only supplies its layout parameters. A separate addView call attaches the root when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityGooglenewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_googlenews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks decides which id is reported. For example, if rvNews and tvNoIssues
   * are both absent, the break happens at rvNews, so the message names rvNews only.
   */
  @NonNull
  public static ActivityGooglenewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llNoNews;
      LinearLayout llNoNews = ViewBindings.findChildViewById(rootView, id);
      if (llNoNews == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      // The lookup uses the underscore resource id, while the Java field uses camel case.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoIssues;
      TypefaceTextView tvNoIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvNoIssues == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast throws if the layout root is not a
      // CoordinatorLayout.
      return new ActivityGooglenewsBinding((CoordinatorLayout) rootView, llNoNews, rvNews,
          swipeRefreshLayout, tvNoIssues);
    }
    // The resource name of the missing id goes into the NullPointerException message, so the
    // failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
