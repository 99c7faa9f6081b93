/*
 * Binds the activity_message layout to typed fields. inflate builds the view tree from
 * R.layout.activity_message and passes the root to bind. bind looks up the two buttons, the scroll
 * view, the text view and the web view by ID and stores them in one holder whose fields never
 * change. Both paths run the same lookups and fail in the same way when an ID is absent, and bind
 * casts the root to CoordinatorLayout.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TypefaceTextView tvMessage;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this constructor, so every instance holds views that were all found under the
   * same root.
   */
  private ActivityMessageBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull ScrollView scrollView, @NonNull TypefaceTextView tvMessage,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.scrollView = scrollView;
    this.tvMessage = tvMessage;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it, and the root is added by hand below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching below the root, and a null result breaks out
    // of the block, so the lookups stop at the first absent view.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TypefaceTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityMessageBinding((CoordinatorLayout) rootView, btnNo, btnYes, scrollView,
          tvMessage, webView);
    }
    // Reached only by a break, with id still holding the first ID that was not found: for a layout
    // that lacks btnYes, btnNo is found and discarded, and the message names btnYes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
