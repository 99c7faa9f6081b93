/*
 * Wraps the feedback-entry layout, whose root is a CoordinatorLayout, in an object that holds
 * direct references to its nine named child views so callers avoid repeated lookups. Either
 * inflate overload creates the view tree and hands it to bind. bind resolves every child by ID and
 * builds the instance through the private constructor, and it can also be called directly on a
 * tree inflated elsewhere. Once built, an instance holds fixed references and keeps no other
 * state.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityWriteFeedbackBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as CoordinatorLayout so callers get the
   * concrete class without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnShareFacebook;

  @NonNull
  public final Button btnWriteFeedback;

  @NonNull
  public final TypefaceEditText edComment;

  @NonNull
  public final TypefaceEditText edEmail;

  @NonNull
  public final TypefaceEditText edMobileNumber;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final LinearLayout llLikeAbout;

  @NonNull
  public final TypefaceTextView tvDepartmentName;

  @NonNull
  public final TypefaceTextView tvResource;

  /**
   * Private so that every instance comes through bind, which has already checked that each
   * argument is non-null.
   */
  private ActivityWriteFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnShareFacebook, @NonNull Button btnWriteFeedback,
      @NonNull TypefaceEditText edComment, @NonNull TypefaceEditText edEmail,
      @NonNull TypefaceEditText edMobileNumber, @NonNull LinearLayout llDepartment,
      @NonNull LinearLayout llLikeAbout, @NonNull TypefaceTextView tvDepartmentName,
      @NonNull TypefaceTextView tvResource) {
    this.rootView = rootView;
    this.btnShareFacebook = btnShareFacebook;
    this.btnWriteFeedback = btnWriteFeedback;
    this.edComment = edComment;
    this.edEmail = edEmail;
    this.edMobileNumber = edMobileNumber;
    this.llDepartment = llDepartment;
    this.llLikeAbout = llLikeAbout;
    this.tvDepartmentName = tvDepartmentName;
    this.tvResource = tvResource;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching; the parent is still used to build
    // layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_write_feedback, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Views are checked in declaration order, so if both edEmail and tvResource are absent the
    // error names edEmail.
    missingId: {
      id = R.id.btnShareFacebook;
      Button btnShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnShareFacebook == null) {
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

      id = R.id.edEmail;
      TypefaceEditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edMobileNumber;
      TypefaceEditText edMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edMobileNumber == null) {
        break missingId;
      }

      id = R.id.llDepartment;
      LinearLayout llDepartment = ViewBindings.findChildViewById(rootView, id);
      if (llDepartment == null) {
        break missingId;
      }

      id = R.id.llLikeAbout;
      LinearLayout llLikeAbout = ViewBindings.findChildViewById(rootView, id);
      if (llLikeAbout == null) {
        break missingId;
      }

      id = R.id.tvDepartmentName;
      TypefaceTextView tvDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      id = R.id.tvResource;
      TypefaceTextView tvResource = ViewBindings.findChildViewById(rootView, id);
      if (tvResource == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree passed to bind is not rooted at a
      // CoordinatorLayout, even when every child was found.
      return new ActivityWriteFeedbackBinding((CoordinatorLayout) rootView, btnShareFacebook,
          btnWriteFeedback, edComment, edEmail, edMobileNumber, llDepartment, llLikeAbout,
          tvDepartmentName, tvResource);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaced as a NullPointerException, so a layout that lacks any of the nine IDs fails at bind
    // time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
