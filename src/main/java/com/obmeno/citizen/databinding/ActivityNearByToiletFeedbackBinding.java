/*
 * Binds the activity_near_by_toilet_feedback layout, whose root is a LinearLayout, to eight typed
 * child views: an edit text, an image view, a nested LinearLayout, two rating bars, a RecyclerView
 * and two text views. inflate builds the tree and hands the root to bind. bind finds each child by
 * ID in declaration order and either returns a holder with all eight fields set or throws on the
 * first ID it cannot find. Callers that already have an inflated tree can call bind directly and
 * skip inflation.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityNearByToiletFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceEditText etFeedbackComment;

  @NonNull
  public final ImageView ivSubmitFeedback;

  /**
   * This LinearLayout is a child found by ID and is a different view from the root LinearLayout
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout llOverAllRatings;

  /**
   * overallRating and ratingInFeedback share the AppCompatRatingBar type, so only their IDs keep
   * them apart.
   */
  @NonNull
  public final AppCompatRatingBar overallRating;

  @NonNull
  public final AppCompatRatingBar ratingInFeedback;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final TypefaceTextView tvNoComments;

  @NonNull
  public final TypefaceTextView tvOverallRating;

  private ActivityNearByToiletFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceEditText etFeedbackComment, @NonNull ImageView ivSubmitFeedback,
      @NonNull LinearLayout llOverAllRatings, @NonNull AppCompatRatingBar overallRating,
      @NonNull AppCompatRatingBar ratingInFeedback, @NonNull RecyclerView rvCommentList,
      @NonNull TypefaceTextView tvNoComments, @NonNull TypefaceTextView tvOverallRating) {
    this.rootView = rootView;
    this.etFeedbackComment = etFeedbackComment;
    this.ivSubmitFeedback = ivSubmitFeedback;
    this.llOverAllRatings = llOverAllRatings;
    this.overallRating = overallRating;
    this.ratingInFeedback = ratingInFeedback;
    this.rvCommentList = rvCommentList;
    this.tvNoComments = tvNoComments;
    this.tvOverallRating = tvOverallRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearByToiletFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearByToiletFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attach is false; the addView below does
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_near_by_toilet_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearByToiletFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in this fixed order and each null result breaks out at once: if only
    // tvOverallRating is absent, the seven views already found are discarded and the exception
    // names tvOverallRating.
    missingId: {
      id = R.id.etFeedbackComment;
      TypefaceEditText etFeedbackComment = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackComment == null) {
        break missingId;
      }

      id = R.id.ivSubmitFeedback;
      ImageView ivSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.llOverAllRatings;
      LinearLayout llOverAllRatings = ViewBindings.findChildViewById(rootView, id);
      if (llOverAllRatings == null) {
        break missingId;
      }

      id = R.id.overallRating;
      AppCompatRatingBar overallRating = ViewBindings.findChildViewById(rootView, id);
      if (overallRating == null) {
        break missingId;
      }

      id = R.id.ratingInFeedback;
      AppCompatRatingBar ratingInFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ratingInFeedback == null) {
        break missingId;
      }

      id = R.id.rvCommentList;
      RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.tvNoComments;
      TypefaceTextView tvNoComments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoComments == null) {
        break missingId;
      }

      id = R.id.tvOverallRating;
      TypefaceTextView tvOverallRating = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallRating == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root of another type fails here
      // with ClassCastException rather than with the missing-view message.
      return new ActivityNearByToiletFeedbackBinding((LinearLayout) rootView, etFeedbackComment,
          ivSubmitFeedback, llOverAllRatings, overallRating, ratingInFeedback, rvCommentList,
          tvNoComments, tvOverallRating);
    }
    // id holds the first ID that was not found; getResourceName gives its full name, which ends in
    // id/rvCommentList when that list is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
