/*
 * Holds the views of one complaint-list row as final fields, so callers can reach them without
 * repeated id lookups. The inflate overloads build the row from the item_complaintlist layout and
 * pass its root to bind. bind finds each required child by id and then calls the private
 * constructor. bind can also wrap a view that was inflated somewhere else. Every field is set once
 * at construction, and getRoot returns the same view that llComplainmain holds.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.utils.RoundedImageView;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ItemComplaintlistBinding implements ViewBinding {
  /**
   * This is the same object as llComplainmain. It is kept as its own field so getRoot can return
   * it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView btnComments;

  @NonNull
  public final TypefaceTextView btnShare;

  @NonNull
  public final TypefaceTextView btnVoteUp;

  @NonNull
  public final ImageView ivIssuePhoto;

  @NonNull
  public final RoundedImageView ivUserAvtar;

  /**
   * This view is not looked up by id. bind stores the root view itself here, so this field and
   * getRoot refer to one view.
   */
  @NonNull
  public final LinearLayout llComplainmain;

  @NonNull
  public final LinearLayout llGiveVoteComment;

  @NonNull
  public final LinearLayout llIssueResolved;

  @NonNull
  public final TypefaceTextView tvComments;

  @NonNull
  public final TypefaceTextView tvComplainerName;

  @NonNull
  public final TypefaceTextView tvComplaintime;

  @NonNull
  public final TypefaceTextView tvDissatisfiedcount;

  @NonNull
  public final TypefaceTextView tvIssueAddress;

  @NonNull
  public final TypefaceTextView tvIssueStatus;

  @NonNull
  public final TypefaceTextView tvIssueTitle;

  @NonNull
  public final TypefaceTextView tvLandmark;

  @NonNull
  public final TypefaceTextView tvNeutralCount;

  @NonNull
  public final TypefaceTextView tvSatisfiedcount;

  @NonNull
  public final TypefaceTextView tvVotes;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   * The argument order in bind must match this list exactly: many parameters share the
   * TypefaceTextView type, so a swap would still compile but put views in the wrong fields.
   */
  private ItemComplaintlistBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView btnComments, @NonNull TypefaceTextView btnShare,
      @NonNull TypefaceTextView btnVoteUp, @NonNull ImageView ivIssuePhoto,
      @NonNull RoundedImageView ivUserAvtar, @NonNull LinearLayout llComplainmain,
      @NonNull LinearLayout llGiveVoteComment, @NonNull LinearLayout llIssueResolved,
      @NonNull TypefaceTextView tvComments, @NonNull TypefaceTextView tvComplainerName,
      @NonNull TypefaceTextView tvComplaintime, @NonNull TypefaceTextView tvDissatisfiedcount,
      @NonNull TypefaceTextView tvIssueAddress, @NonNull TypefaceTextView tvIssueStatus,
      @NonNull TypefaceTextView tvIssueTitle, @NonNull TypefaceTextView tvLandmark,
      @NonNull TypefaceTextView tvNeutralCount, @NonNull TypefaceTextView tvSatisfiedcount,
      @NonNull TypefaceTextView tvVotes) {
    this.rootView = rootView;
    this.btnComments = btnComments;
    this.btnShare = btnShare;
    this.btnVoteUp = btnVoteUp;
    this.ivIssuePhoto = ivIssuePhoto;
    this.ivUserAvtar = ivUserAvtar;
    this.llComplainmain = llComplainmain;
    this.llGiveVoteComment = llGiveVoteComment;
    this.llIssueResolved = llIssueResolved;
    this.tvComments = tvComments;
    this.tvComplainerName = tvComplainerName;
    this.tvComplaintime = tvComplaintime;
    this.tvDissatisfiedcount = tvDissatisfiedcount;
    this.tvIssueAddress = tvIssueAddress;
    this.tvIssueStatus = tvIssueStatus;
    this.tvIssueTitle = tvIssueTitle;
    this.tvLandmark = tvLandmark;
    this.tvNeutralCount = tvNeutralCount;
    this.tvSatisfiedcount = tvSatisfiedcount;
    this.tvVotes = tvVotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, the root's layout_ attributes
   * are not turned into LayoutParams until the caller adds the row to a container.
   */
  @NonNull
  public static ItemComplaintlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can build LayoutParams from the root's layout_ attributes.
    // attachToParent is false here so that attaching happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_complaintlist, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and stops at the first one that is absent. The
   * result is either a binding with every field filled or an exception, never a partly filled
   * binding.
   */
  @NonNull
  public static ItemComplaintlistBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block for the throw at its end, with id still holding the lookup that
    // failed. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btnComments;
      // The result is null when no view with this id is found under the root. The view's class is
      // taken from the variable's type, so a view of a different class under this id raises
      // ClassCastException instead of reaching the break.
      TypefaceTextView btnComments = ViewBindings.findChildViewById(rootView, id);
      if (btnComments == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TypefaceTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnVoteUp;
      TypefaceTextView btnVoteUp = ViewBindings.findChildViewById(rootView, id);
      if (btnVoteUp == null) {
        break missingId;
      }

      id = R.id.ivIssuePhoto;
      ImageView ivIssuePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivIssuePhoto == null) {
        break missingId;
      }

      id = R.id.ivUserAvtar;
      RoundedImageView ivUserAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvtar == null) {
        break missingId;
      }

      // This is a cast, not a lookup. It throws ClassCastException if the root is not a
      // LinearLayout, before the later ids are checked.
      LinearLayout llComplainmain = (LinearLayout) rootView;

      id = R.id.llGiveVoteComment;
      LinearLayout llGiveVoteComment = ViewBindings.findChildViewById(rootView, id);
      if (llGiveVoteComment == null) {
        break missingId;
      }

      id = R.id.llIssueResolved;
      LinearLayout llIssueResolved = ViewBindings.findChildViewById(rootView, id);
      if (llIssueResolved == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TypefaceTextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvComplainerName;
      TypefaceTextView tvComplainerName = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainerName == null) {
        break missingId;
      }

      id = R.id.tvComplaintime;
      TypefaceTextView tvComplaintime = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintime == null) {
        break missingId;
      }

      id = R.id.tvDissatisfiedcount;
      TypefaceTextView tvDissatisfiedcount = ViewBindings.findChildViewById(rootView, id);
      if (tvDissatisfiedcount == null) {
        break missingId;
      }

      id = R.id.tvIssueAddress;
      TypefaceTextView tvIssueAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueAddress == null) {
        break missingId;
      }

      id = R.id.tvIssueStatus;
      TypefaceTextView tvIssueStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueStatus == null) {
        break missingId;
      }

      id = R.id.tvIssueTitle;
      TypefaceTextView tvIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTitle == null) {
        break missingId;
      }

      id = R.id.tvLandmark;
      TypefaceTextView tvLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tvLandmark == null) {
        break missingId;
      }

      id = R.id.tvNeutralCount;
      TypefaceTextView tvNeutralCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutralCount == null) {
        break missingId;
      }

      id = R.id.tvSatisfiedcount;
      TypefaceTextView tvSatisfiedcount = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfiedcount == null) {
        break missingId;
      }

      id = R.id.tvVotes;
      TypefaceTextView tvVotes = ViewBindings.findChildViewById(rootView, id);
      if (tvVotes == null) {
        break missingId;
      }

      return new ItemComplaintlistBinding((LinearLayout) rootView, btnComments, btnShare, btnVoteUp,
          ivIssuePhoto, ivUserAvtar, llComplainmain, llGiveVoteComment, llIssueResolved,
          tvComments, tvComplainerName, tvComplaintime, tvDissatisfiedcount, tvIssueAddress,
          tvIssueStatus, tvIssueTitle, tvLandmark, tvNeutralCount, tvSatisfiedcount, tvVotes);
    }
    // Example: if only tvVotes is missing, every earlier check passes and id holds R.id.tvVotes.
    // The message then ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views end binding with an exception rather than a null return, so a caller never
    // holds a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
