/*
 * Binds layout activity_submit_issue to twenty-six typed child views plus its CoordinatorLayout
 * root. The children are a Button, three TypefaceEditText, a FrameLayout, three ImageView, nine
 * LinearLayout, a ScrollView, two Spinner and six TypefaceTextView. Both inflate overloads reduce
 * to bind, which resolves the children one at a time in constructor-parameter order and builds the
 * object only after all twenty-six succeed. A layout missing any one of these IDs cannot be bound
 * at all. The thrown NullPointerException names only the first absent ID in that order, not every
 * absent one.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivitySubmitIssueBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * All view fields are public, final and set once from bind's lookups, so each keeps pointing at
   * a view of the tree this instance was bound to.
   */
  @NonNull
  public final Button btnSubmitIssue;

  @NonNull
  public final TypefaceEditText edAddress;

  @NonNull
  public final TypefaceEditText edDescription;

  @NonNull
  public final TypefaceEditText edLandMark;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView ivIssuePhoto;

  @NonNull
  public final ImageView ivTransparent;

  @NonNull
  public final LinearLayout llCameraGallery;

  @NonNull
  public final LinearLayout llDraftFooter;

  @NonNull
  public final LinearLayout llEditableAddress;

  @NonNull
  public final LinearLayout llLandMark;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llPlantsView;

  @NonNull
  public final LinearLayout llSearchAddress;

  @NonNull
  public final LinearLayout llSpinWardLyt;

  @NonNull
  public final LinearLayout llSpinZoneLyt;

  /**
   * Despite the name, this field is an ImageView looked up under R.id.map, separate from the
   * FrameLayout flMap.
   */
  @NonNull
  public final ImageView map;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinWard;

  @NonNull
  public final Spinner spinZone;

  @NonNull
  public final TypefaceTextView textDraftTitle;

  @NonNull
  public final TypefaceTextView tvAddress;

  @NonNull
  public final TypefaceTextView tvCategoryName;

  @NonNull
  public final TypefaceTextView tvChangePhoto;

  @NonNull
  public final TypefaceTextView tvLocationArea;

  @NonNull
  public final TypefaceTextView tvPlantsName;

  /**
   * Arguments must arrive in exactly this parameter order. Many share a type, such as the nine
   * LinearLayout and six TypefaceTextView, so swapping two of the same type would still compile
   * but bind fields to the wrong views.
   */
  private ActivitySubmitIssueBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSubmitIssue, @NonNull TypefaceEditText edAddress,
      @NonNull TypefaceEditText edDescription, @NonNull TypefaceEditText edLandMark,
      @NonNull FrameLayout flMap, @NonNull ImageView ivIssuePhoto,
      @NonNull ImageView ivTransparent, @NonNull LinearLayout llCameraGallery,
      @NonNull LinearLayout llDraftFooter, @NonNull LinearLayout llEditableAddress,
      @NonNull LinearLayout llLandMark, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llPlantsView, @NonNull LinearLayout llSearchAddress,
      @NonNull LinearLayout llSpinWardLyt, @NonNull LinearLayout llSpinZoneLyt,
      @NonNull ImageView map, @NonNull ScrollView scrollView, @NonNull Spinner spinWard,
      @NonNull Spinner spinZone, @NonNull TypefaceTextView textDraftTitle,
      @NonNull TypefaceTextView tvAddress, @NonNull TypefaceTextView tvCategoryName,
      @NonNull TypefaceTextView tvChangePhoto, @NonNull TypefaceTextView tvLocationArea,
      @NonNull TypefaceTextView tvPlantsName) {
    this.rootView = rootView;
    this.btnSubmitIssue = btnSubmitIssue;
    this.edAddress = edAddress;
    this.edDescription = edDescription;
    this.edLandMark = edLandMark;
    this.flMap = flMap;
    this.ivIssuePhoto = ivIssuePhoto;
    this.ivTransparent = ivTransparent;
    this.llCameraGallery = llCameraGallery;
    this.llDraftFooter = llDraftFooter;
    this.llEditableAddress = llEditableAddress;
    this.llLandMark = llLandMark;
    this.llLocation = llLocation;
    this.llPlantsView = llPlantsView;
    this.llSearchAddress = llSearchAddress;
    this.llSpinWardLyt = llSpinWardLyt;
    this.llSpinZoneLyt = llSpinZoneLyt;
    this.map = map;
    this.scrollView = scrollView;
    this.spinWard = spinWard;
    this.spinZone = spinZone;
    this.textDraftTitle = textDraftTitle;
    this.tvAddress = tvAddress;
    this.tvCategoryName = tvCategoryName;
    this.tvChangePhoto = tvChangePhoto;
    this.tvLocationArea = tvLocationArea;
    this.tvPlantsName = tvPlantsName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that bind cast, typed as CoordinatorLayout through a covariant override so
    // callers need no cast of their own.
    return rootView;
  }

  @NonNull
  public static ActivitySubmitIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the inflated root. Attaching happens
    // in the next step, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_submit_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the root stays added to the parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitIssueBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With twenty-six lookups, the break target keeps the failure path in one place. For example,
    // if every view through map is found but scrollView is absent, id is R.id.scrollView and the
    // remaining eight lookups are skipped.
    missingId: {
      id = R.id.btnSubmitIssue;
      Button btnSubmitIssue = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitIssue == null) {
        break missingId;
      }

      id = R.id.edAddress;
      // The generic lookup is checked at this assignment. If the view with ID edAddress exists but
      // is not a TypefaceEditText, a ClassCastException is thrown here rather than the
      // missing-view exception.
      TypefaceEditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.edDescription;
      TypefaceEditText edDescription = ViewBindings.findChildViewById(rootView, id);
      if (edDescription == null) {
        break missingId;
      }

      id = R.id.edLandMark;
      TypefaceEditText edLandMark = ViewBindings.findChildViewById(rootView, id);
      if (edLandMark == null) {
        break missingId;
      }

      id = R.id.flMap;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.ivIssuePhoto;
      ImageView ivIssuePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivIssuePhoto == null) {
        break missingId;
      }

      id = R.id.ivTransparent;
      ImageView ivTransparent = ViewBindings.findChildViewById(rootView, id);
      if (ivTransparent == null) {
        break missingId;
      }

      id = R.id.llCameraGallery;
      LinearLayout llCameraGallery = ViewBindings.findChildViewById(rootView, id);
      if (llCameraGallery == null) {
        break missingId;
      }

      id = R.id.llDraftFooter;
      LinearLayout llDraftFooter = ViewBindings.findChildViewById(rootView, id);
      if (llDraftFooter == null) {
        break missingId;
      }

      id = R.id.llEditableAddress;
      LinearLayout llEditableAddress = ViewBindings.findChildViewById(rootView, id);
      if (llEditableAddress == null) {
        break missingId;
      }

      id = R.id.llLandMark;
      LinearLayout llLandMark = ViewBindings.findChildViewById(rootView, id);
      if (llLandMark == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llPlantsView;
      LinearLayout llPlantsView = ViewBindings.findChildViewById(rootView, id);
      if (llPlantsView == null) {
        break missingId;
      }

      id = R.id.llSearchAddress;
      LinearLayout llSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (llSearchAddress == null) {
        break missingId;
      }

      id = R.id.llSpinWardLyt;
      LinearLayout llSpinWardLyt = ViewBindings.findChildViewById(rootView, id);
      if (llSpinWardLyt == null) {
        break missingId;
      }

      id = R.id.llSpinZoneLyt;
      LinearLayout llSpinZoneLyt = ViewBindings.findChildViewById(rootView, id);
      if (llSpinZoneLyt == null) {
        break missingId;
      }

      id = R.id.map;
      ImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinWard;
      Spinner spinWard = ViewBindings.findChildViewById(rootView, id);
      if (spinWard == null) {
        break missingId;
      }

      id = R.id.spinZone;
      Spinner spinZone = ViewBindings.findChildViewById(rootView, id);
      if (spinZone == null) {
        break missingId;
      }

      id = R.id.textDraftTitle;
      TypefaceTextView textDraftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDraftTitle == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TypefaceTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TypefaceTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvChangePhoto;
      TypefaceTextView tvChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhoto == null) {
        break missingId;
      }

      id = R.id.tvLocationArea;
      TypefaceTextView tvLocationArea = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationArea == null) {
        break missingId;
      }

      id = R.id.tvPlantsName;
      TypefaceTextView tvPlantsName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantsName == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes every field's
      // @NonNull hold.
      return new ActivitySubmitIssueBinding((CoordinatorLayout) rootView, btnSubmitIssue, edAddress,
          edDescription, edLandMark, flMap, ivIssuePhoto, ivTransparent, llCameraGallery,
          llDraftFooter, llEditableAddress, llLandMark, llLocation, llPlantsView, llSearchAddress,
          llSpinWardLyt, llSpinZoneLyt, map, scrollView, spinWard, spinZone, textDraftTitle,
          tvAddress, tvCategoryName, tvChangePhoto, tvLocationArea, tvPlantsName);
    }
    // Only the first missing ID is reported. If both llLandMark and tvPlantsName were absent, the
    // message names llLandMark because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:id/entry form, and each entry here
    // matches the field name it was looked up for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
