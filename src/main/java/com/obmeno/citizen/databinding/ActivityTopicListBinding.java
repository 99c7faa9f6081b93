/*
 * Binds the topic list layout, a CoordinatorLayout root holding one ExpandableListView exposed as
 * elvTopic. inflate builds the tree and calls bind, which refuses to construct the binding unless
 * the list is found, so elvTopic is never null.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;

public final class ActivityTopicListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExpandableListView elvTopic;

  private ActivityTopicListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExpandableListView elvTopic) {
    this.rootView = rootView;
    this.elvTopic = elvTopic;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is done below so the inflated root, not parent, is
    // what gets bound.
    View root = inflater.inflate(R.layout.activity_topic_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.elvTopic;
      // The only lookup; if the layout lacks elvTopic, the throw below names R.id.elvTopic.
      ExpandableListView elvTopic = ViewBindings.findChildViewById(rootView, id);
      if (elvTopic == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a CoordinatorLayout.
      return new ActivityTopicListBinding((CoordinatorLayout) rootView, elvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
