/*
 * Binds the item_votes layout to typed fields for a rounded avatar image and three text views.
 * Callers obtain an instance from either inflate method or from bind on a root that is already
 * inflated, and every path ends in bind. bind looks up the four ids in order, builds the instance
 * when all are found, and otherwise throws naming the first missing id.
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
import com.obmeno.citizen.utils.RoundedImageView;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ItemVotesBinding implements ViewBinding {
  /**
   * This is the layout's top view, passed into bind directly rather than found by id, and exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivCommentUserAvtar;

  @NonNull
  public final TypefaceTextView tvCommentComplainerName;

  @NonNull
  public final TypefaceTextView tvCommentComplainfeedback;

  @NonNull
  public final TypefaceTextView tvCommentIssueStatus;

  /**
   * Private, so the only caller is bind, which has already confirmed that all four children are
   * non-null.
   */
  private ItemVotesBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCommentUserAvtar,
      @NonNull TypefaceTextView tvCommentComplainerName,
      @NonNull TypefaceTextView tvCommentComplainfeedback,
      @NonNull TypefaceTextView tvCommentIssueStatus) {
    this.rootView = rootView;
    this.ivCommentUserAvtar = ivCommentUserAvtar;
    this.tvCommentComplainerName = tvCommentComplainerName;
    this.tvCommentComplainfeedback = tvCommentComplainfeedback;
    this.tvCommentIssueStatus = tvCommentIssueStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVotesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout params are not applied and the returned view is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params for that parent
    // while deferring the attach. A true attachToParent then dereferences parent, so it must be
    // non-null.
    View root = inflater.inflate(R.layout.item_votes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVotesBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Only the first missing view is reported. If the avatar and tvCommentComplainerName are found
    // but tvCommentComplainfeedback is not, id holds that id on exit and tvCommentIssueStatus is
    // never searched.
    missingId: {
      id = R.id.ivCommentUserAvtar;
      // The declared type RoundedImageView is enforced at this assignment. A different view class
      // under this id throws ClassCastException instead of leaving through the break.
      RoundedImageView ivCommentUserAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentUserAvtar == null) {
        break missingId;
      }

      id = R.id.tvCommentComplainerName;
      TypefaceTextView tvCommentComplainerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentComplainerName == null) {
        break missingId;
      }

      id = R.id.tvCommentComplainfeedback;
      TypefaceTextView tvCommentComplainfeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentComplainfeedback == null) {
        break missingId;
      }

      id = R.id.tvCommentIssueStatus;
      TypefaceTextView tvCommentIssueStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentIssueStatus == null) {
        break missingId;
      }

      // The root cast needs item_votes to have a LinearLayout as its top element. The text views
      // are passed in constructor order, since swapping two of them would still compile.
      return new ItemVotesBinding((LinearLayout) rootView, ivCommentUserAvtar,
          tvCommentComplainerName, tvCommentComplainfeedback, tvCommentIssueStatus);
    }
    // getResourceName maps the id to its package:type/entry name, so the message names the missing
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
