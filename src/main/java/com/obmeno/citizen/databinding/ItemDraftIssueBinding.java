/*
 * Binds a draft-issue row whose root is a swipeable layout, exposing its checkbox, images and text
 * fields as final fields. inflate creates the row from the item_draft_issue layout and hands it to
 * bind. bind looks up the children by id, in order, and stores the root itself as swipe. A missing
 * child stops binding with an exception that names its id.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ItemDraftIssueBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final CheckBox cbIssue;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * This field is filled from the root cast in bind, not from an id lookup.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TypefaceTextView tvDescription;

  @NonNull
  public final TypefaceTextView tvIssueTitle;

  @NonNull
  public final TypefaceTextView tvPosted;

  private ItemDraftIssueBinding(@NonNull SwipeLayout rootView, @NonNull CheckBox cbIssue,
      @NonNull ImageView imgDelete, @NonNull ImageView imgError, @NonNull ImageView ivPhoto,
      @NonNull SwipeLayout swipe, @NonNull TypefaceTextView tvDescription,
      @NonNull TypefaceTextView tvIssueTitle, @NonNull TypefaceTextView tvPosted) {
    this.rootView = rootView;
    this.cbIssue = cbIssue;
    this.imgDelete = imgDelete;
    this.imgError = imgError;
    this.ivPhoto = ivPhoto;
    this.swipe = swipe;
    this.tvDescription = tvDescription;
    this.tvIssueTitle = tvIssueTitle;
    this.tvPosted = tvPosted;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; adding the row to it depends on attachToParent
    // below.
    View root = inflater.inflate(R.layout.item_draft_issue, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftIssueBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and reaches the throw, with id set to the child that was not
    // found.
    missingId: {
      id = R.id.cbIssue;
      // Null means no view with this id exists under the root. A view of another class under this
      // id throws ClassCastException.
      CheckBox cbIssue = ViewBindings.findChildViewById(rootView, id);
      if (cbIssue == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgError;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a root that is not a SwipeLayout, before the three
      // text views are checked.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.tvDescription;
      TypefaceTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvIssueTitle;
      TypefaceTextView tvIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTitle == null) {
        break missingId;
      }

      id = R.id.tvPosted;
      TypefaceTextView tvPosted = ViewBindings.findChildViewById(rootView, id);
      if (tvPosted == null) {
        break missingId;
      }

      return new ItemDraftIssueBinding((SwipeLayout) rootView, cbIssue, imgDelete, imgError, ivPhoto,
          swipe, tvDescription, tvIssueTitle, tvPosted);
    }
    // Example: if only tvPosted is missing, the first six steps pass and the message gives
    // tvPosted's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
