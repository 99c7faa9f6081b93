/*
 * Holds typed references to the views of the complaint detail layout, so callers read them as
 * fields instead of looking them up. Both inflate overloads end in bind, and a tree inflated
 * elsewhere can go to bind directly. bind finds 26 child views by id in a fixed order and passes
 * them to the private constructor. Once built, the object never changes: every field is final and
 * set once. If any id is absent, bind throws and no binding exists.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.utils.RoundedImageView;
import com.obmeno.citizen.view.TypefaceTextView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityComplaintDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to this type, so an inflated root of any other class
   * fails before a binding is built.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public view field below is non-null in any instance, because bind only reaches the
   * constructor after every lookup has returned a view.
   */
  @NonNull
  public final TypefaceTextView btnComments;

  @NonNull
  public final Button btnLoadMore;

  @NonNull
  public final TypefaceTextView btnShare;

  @NonNull
  public final TypefaceTextView btnVoteUp;

  @NonNull
  public final RelativeLayout issuecommentslist;

  @NonNull
  public final RoundedImageView ivCommentUserAvtar;

  @NonNull
  public final ImageView ivIssuePhoto;

  @NonNull
  public final RoundedImageView ivUserAvtar;

  @NonNull
  public final RelativeLayout llComplainmain;

  @NonNull
  public final LinearLayout llGiveVoteComment;

  @NonNull
  public final LinearLayout llIssueDetailbottom;

  @NonNull
  public final LinearLayout llIssueResolved;

  /**
   * This class only holds the reference; it adds no tabs and no listeners to it.
   */
  @NonNull
  public final TabLayout tabVoteComment;

  @NonNull
  public final TypefaceTextView tvCommentComplainerName;

  @NonNull
  public final TypefaceTextView tvCommentComplainfeedback;

  @NonNull
  public final TypefaceTextView tvCommentIssueStatus;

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
  public final TypefaceTextView tvNocomplaints;

  @NonNull
  public final TypefaceTextView tvSatisfiedcount;

  /**
   * Private so that bind is the only way to build an instance. Sixteen of the parameters are
   * TypefaceTextView, so the argument order in bind must match this signature exactly; a swap
   * would compile and bind the wrong views.
   */
  private ActivityComplaintDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TypefaceTextView btnComments, @NonNull Button btnLoadMore,
      @NonNull TypefaceTextView btnShare, @NonNull TypefaceTextView btnVoteUp,
      @NonNull RelativeLayout issuecommentslist, @NonNull RoundedImageView ivCommentUserAvtar,
      @NonNull ImageView ivIssuePhoto, @NonNull RoundedImageView ivUserAvtar,
      @NonNull RelativeLayout llComplainmain, @NonNull LinearLayout llGiveVoteComment,
      @NonNull LinearLayout llIssueDetailbottom, @NonNull LinearLayout llIssueResolved,
      @NonNull TabLayout tabVoteComment, @NonNull TypefaceTextView tvCommentComplainerName,
      @NonNull TypefaceTextView tvCommentComplainfeedback,
      @NonNull TypefaceTextView tvCommentIssueStatus, @NonNull TypefaceTextView tvComplainerName,
      @NonNull TypefaceTextView tvComplaintime, @NonNull TypefaceTextView tvDissatisfiedcount,
      @NonNull TypefaceTextView tvIssueAddress, @NonNull TypefaceTextView tvIssueStatus,
      @NonNull TypefaceTextView tvIssueTitle, @NonNull TypefaceTextView tvLandmark,
      @NonNull TypefaceTextView tvNeutralCount, @NonNull TypefaceTextView tvNocomplaints,
      @NonNull TypefaceTextView tvSatisfiedcount) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, not from this
    // constructor.
    this.rootView = rootView;
    this.btnComments = btnComments;
    this.btnLoadMore = btnLoadMore;
    this.btnShare = btnShare;
    this.btnVoteUp = btnVoteUp;
    this.issuecommentslist = issuecommentslist;
    this.ivCommentUserAvtar = ivCommentUserAvtar;
    this.ivIssuePhoto = ivIssuePhoto;
    this.ivUserAvtar = ivUserAvtar;
    this.llComplainmain = llComplainmain;
    this.llGiveVoteComment = llGiveVoteComment;
    this.llIssueDetailbottom = llIssueDetailbottom;
    this.llIssueResolved = llIssueResolved;
    this.tabVoteComment = tabVoteComment;
    this.tvCommentComplainerName = tvCommentComplainerName;
    this.tvCommentComplainfeedback = tvCommentComplainfeedback;
    this.tvCommentIssueStatus = tvCommentIssueStatus;
    this.tvComplainerName = tvComplainerName;
    this.tvComplaintime = tvComplaintime;
    this.tvDissatisfiedcount = tvDissatisfiedcount;
    this.tvIssueAddress = tvIssueAddress;
    this.tvIssueStatus = tvIssueStatus;
    this.tvIssueTitle = tvIssueTitle;
    this.tvLandmark = tvLandmark;
    this.tvNeutralCount = tvNeutralCount;
    this.tvNocomplaints = tvNocomplaints;
    this.tvSatisfiedcount = tvSatisfiedcount;
  }

  /**
   * Returns the same CoordinatorLayout on every call; this is the view to pass to setContentView
   * or add to a container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are built from a parent and the root stays
   * detached until the caller places it.
   */
  @NonNull
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls addView on it with no check.
   */
  @NonNull
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent while leaving the tree detached. As a result the inflater returns the
    // inflated root itself, not the parent, and bind gets the right view.
    View root = inflater.inflate(R.layout.activity_complaint_detail, parent, false);
    // Attaching by hand after inflation adds the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any of the ids fails here with an exception, so a partly filled binding
    // is never returned.
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout and must contain all 26 ids. They are checked in field
   * order, from btnComments to tvSatisfiedcount.
   */
  @NonNull
  public static ActivityComplaintDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Labelled block: a failed lookup breaks past the return, and id still holds the id just
    // tried. Example: if btnComments and btnLoadMore are found but btnShare is not, id equals
    // R.id.btnShare when the block is left, and the later 23 lookups never run.
    missingId: {
      // id is assigned before each lookup, not only on failure, so at any break it is the id that
      // was being searched.
      id = R.id.btnComments;
      TypefaceTextView btnComments = ViewBindings.findChildViewById(rootView, id);
      if (btnComments == null) {
        break missingId;
      }

      id = R.id.btnLoadMore;
      Button btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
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

      id = R.id.issuecommentslist;
      RelativeLayout issuecommentslist = ViewBindings.findChildViewById(rootView, id);
      if (issuecommentslist == null) {
        break missingId;
      }

      id = R.id.ivCommentUserAvtar;
      RoundedImageView ivCommentUserAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentUserAvtar == null) {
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

      id = R.id.llComplainmain;
      RelativeLayout llComplainmain = ViewBindings.findChildViewById(rootView, id);
      if (llComplainmain == null) {
        break missingId;
      }

      id = R.id.llGiveVoteComment;
      LinearLayout llGiveVoteComment = ViewBindings.findChildViewById(rootView, id);
      if (llGiveVoteComment == null) {
        break missingId;
      }

      id = R.id.llIssueDetailbottom;
      LinearLayout llIssueDetailbottom = ViewBindings.findChildViewById(rootView, id);
      if (llIssueDetailbottom == null) {
        break missingId;
      }

      id = R.id.llIssueResolved;
      LinearLayout llIssueResolved = ViewBindings.findChildViewById(rootView, id);
      if (llIssueResolved == null) {
        break missingId;
      }

      // A view found under this id but of another class fails at this typed assignment with a
      // ClassCastException, not with the missing-view error.
      id = R.id.tabVoteComment;
      TabLayout tabVoteComment = ViewBindings.findChildViewById(rootView, id);
      if (tabVoteComment == null) {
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

      id = R.id.tvNocomplaints;
      TypefaceTextView tvNocomplaints = ViewBindings.findChildViewById(rootView, id);
      if (tvNocomplaints == null) {
        break missingId;
      }

      // Last required lookup; control reaches the constructor only when this one also succeeds.
      id = R.id.tvSatisfiedcount;
      TypefaceTextView tvSatisfiedcount = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfiedcount == null) {
        break missingId;
      }

      // The rootView cast throws ClassCastException if the root is not a CoordinatorLayout, even
      // when all 26 children were found.
      return new ActivityComplaintDetailBinding((CoordinatorLayout) rootView, btnComments,
          btnLoadMore, btnShare, btnVoteUp, issuecommentslist, ivCommentUserAvtar, ivIssuePhoto,
          ivUserAvtar, llComplainmain, llGiveVoteComment, llIssueDetailbottom, llIssueResolved,
          tabVoteComment, tvCommentComplainerName, tvCommentComplainfeedback, tvCommentIssueStatus,
          tvComplainerName, tvComplaintime, tvDissatisfiedcount, tvIssueAddress, tvIssueStatus,
          tvIssueTitle, tvLandmark, tvNeutralCount, tvNocomplaints, tvSatisfiedcount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name; in the case traced above that name ends in id/btnShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
