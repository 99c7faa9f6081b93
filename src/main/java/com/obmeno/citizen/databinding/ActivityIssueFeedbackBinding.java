/*
 * Wraps the views of the activity_issue_feedback layout in typed fields so callers reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which hand the new tree to bind, or passes a tree that is already inflated straight to
 * bind. bind searches for ten required views in a fixed order and either builds the holder or
 * throws, naming the first id it could not find. The root must be a CoordinatorLayout, because
 * bind casts it to one.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

@SuppressWarnings("all")
public final class ActivityIssueFeedbackBinding implements ViewBinding {
  /**
   * This is the root of the tree that bind received, and getRoot returns it so a caller can place
   * the whole layout on screen.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnReopen;

  @NonNull
  public final Button btnWriteFeedback;

  @NonNull
  public final TypefaceEditText edComment;

  @NonNull
  public final ImageView ivDissatisfied;

  @NonNull
  public final ImageView ivNeutral;

  @NonNull
  public final ImageView ivSatisfied;

  @NonNull
  public final RecyclerView rvFeedbackCheckList;

  @NonNull
  public final TypefaceTextView tvDissatisfied;

  @NonNull
  public final TypefaceTextView tvNeutral;

  @NonNull
  public final TypefaceTextView tvSatisfied;

  private ActivityIssueFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnReopen, @NonNull Button btnWriteFeedback,
      @NonNull TypefaceEditText edComment, @NonNull ImageView ivDissatisfied,
      @NonNull ImageView ivNeutral, @NonNull ImageView ivSatisfied,
      @NonNull RecyclerView rvFeedbackCheckList, @NonNull TypefaceTextView tvDissatisfied,
      @NonNull TypefaceTextView tvNeutral, @NonNull TypefaceTextView tvSatisfied) {
    this.rootView = rootView;
    this.btnReopen = btnReopen;
    this.btnWriteFeedback = btnWriteFeedback;
    this.edComment = edComment;
    this.ivDissatisfied = ivDissatisfied;
    this.ivNeutral = ivNeutral;
    this.ivSatisfied = ivSatisfied;
    this.rvFeedbackCheckList = rvFeedbackCheckList;
    this.tvDissatisfied = tvDissatisfied;
    this.tvNeutral = tvNeutral;
    this.tvSatisfied = tvSatisfied;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false to the inflater, so the returned View is the layout's own root rather than
    // the parent, which is what bind needs. The parent still supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_issue_feedback, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // For example, if btnReopen and btnWriteFeedback are found but edComment is not, the third
    // check breaks out, so the seven later views are never searched.
    missingId: {
      id = R.id.btnReopen;
      // findChildViewById is generic, so assigning its result to Button inserts a cast. A view
      // with this id but of another type throws ClassCastException here instead of returning null.
      Button btnReopen = ViewBindings.findChildViewById(rootView, id);
      if (btnReopen == null) {
        break missingId;
      }

      id = R.id.btnWriteFeedback;
      Button btnWriteFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteFeedback == null) {
        break missingId;
      }

      id = R.id.edComment;
      TypefaceEditText edComment = ViewBindings.findChildViewById(rootView, id);
      if (edComment == null) {
        break missingId;
      }

      id = R.id.ivDissatisfied;
      ImageView ivDissatisfied = ViewBindings.findChildViewById(rootView, id);
      if (ivDissatisfied == null) {
        break missingId;
      }

      id = R.id.ivNeutral;
      ImageView ivNeutral = ViewBindings.findChildViewById(rootView, id);
      if (ivNeutral == null) {
        break missingId;
      }

      id = R.id.ivSatisfied;
      ImageView ivSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (ivSatisfied == null) {
        break missingId;
      }

      id = R.id.rvFeedbackCheckList;
      RecyclerView rvFeedbackCheckList = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackCheckList == null) {
        break missingId;
      }

      id = R.id.tvDissatisfied;
      TypefaceTextView tvDissatisfied = ViewBindings.findChildViewById(rootView, id);
      if (tvDissatisfied == null) {
        break missingId;
      }

      id = R.id.tvNeutral;
      TypefaceTextView tvNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutral == null) {
        break missingId;
      }

      id = R.id.tvSatisfied;
      TypefaceTextView tvSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfied == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed. The cast throws ClassCastException if
      // the tree's root is not a CoordinatorLayout.
      return new ActivityIssueFeedbackBinding((CoordinatorLayout) rootView, btnReopen,
          btnWriteFeedback, edComment, ivDissatisfied, ivNeutral, ivSatisfied, rvFeedbackCheckList,
          tvDissatisfied, tvNeutral, tvSatisfied);
    }
    // This turns the numeric id left by the break into its resource name, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An incomplete layout fails here, at binding time, as an unchecked NullPointerException, so
    // no caller ever sees a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
