/*
 * Binds the activity_report_detail layout, whose root is a LinearLayout rather than the
 * CoordinatorLayout used by the other bindings here. It exposes seventeen final child fields: two
 * FrameLayouts, five ImageViews, a ScrollView and nine TypefaceTextView fields. The two inflate
 * overloads inflate the layout and hand its root to bind. bind resolves all seventeen views by id
 * in order and calls the private constructor only when none is missing. getRoot returns that
 * LinearLayout, and no field is reassigned after construction.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityReportDetailBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final FrameLayout flPhoto;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivRoute;

  @NonNull
  public final ImageView ivTransparent;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TypefaceTextView textLabelWard;

  @NonNull
  public final TypefaceTextView textLabelZone;

  @NonNull
  public final TypefaceTextView textWard;

  @NonNull
  public final TypefaceTextView textZone;

  @NonNull
  public final TypefaceTextView tfCurrentLocation;

  @NonNull
  public final TypefaceTextView tfDescription;

  @NonNull
  public final TypefaceTextView tfIssueTitle;

  @NonNull
  public final TypefaceTextView tvAuthor;

  @NonNull
  public final TypefaceTextView tvPosted;

  /**
   * Private and called only from bind, whose checks guarantee that every argument is non-null.
   */
  private ActivityReportDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMap,
      @NonNull FrameLayout flPhoto, @NonNull ImageView ivArrow, @NonNull ImageView ivCategory,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivRoute, @NonNull ImageView ivTransparent,
      @NonNull ScrollView svContent, @NonNull TypefaceTextView textLabelWard,
      @NonNull TypefaceTextView textLabelZone, @NonNull TypefaceTextView textWard,
      @NonNull TypefaceTextView textZone, @NonNull TypefaceTextView tfCurrentLocation,
      @NonNull TypefaceTextView tfDescription, @NonNull TypefaceTextView tfIssueTitle,
      @NonNull TypefaceTextView tvAuthor, @NonNull TypefaceTextView tvPosted) {
    this.rootView = rootView;
    this.flMap = flMap;
    this.flPhoto = flPhoto;
    this.ivArrow = ivArrow;
    this.ivCategory = ivCategory;
    this.ivPhoto = ivPhoto;
    this.ivRoute = ivRoute;
    this.ivTransparent = ivTransparent;
    this.svContent = svContent;
    this.textLabelWard = textLabelWard;
    this.textLabelZone = textLabelZone;
    this.textWard = textWard;
    this.textZone = textZone;
    this.tfCurrentLocation = tfCurrentLocation;
    this.tfDescription = tfDescription;
    this.tfIssueTitle = tfIssueTitle;
    this.tvAuthor = tvAuthor;
    this.tvPosted = tvPosted;
  }

  /**
   * Overrides ViewBinding.getRoot with a LinearLayout return type, which Java allows as a
   * covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is created but belongs to no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's root; attaching happens in
    // the next step. Passing true would return the parent instead, and bind's cast to LinearLayout
    // could fail.
    View root = inflater.inflate(R.layout.activity_report_detail, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException and bind
    // is not reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its resource name.
    int id;
    // Lookups follow the field order, so with ivPhoto and tvPosted both missing the block breaks
    // at ivPhoto and only that name is reported.
    missingId: {
      id = R.id.flMap;
      // findChildViewById searches the descendants of rootView and returns null if rootView is not
      // a ViewGroup, so a root that is not a group breaks here at flMap.
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.flPhoto;
      FrameLayout flPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flPhoto == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      // Each typed local relies on an unchecked generic return, so a view with a matching id but
      // another class throws ClassCastException at its assignment instead of breaking out.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivRoute;
      ImageView ivRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivRoute == null) {
        break missingId;
      }

      id = R.id.ivTransparent;
      ImageView ivTransparent = ViewBindings.findChildViewById(rootView, id);
      if (ivTransparent == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.textLabelWard;
      TypefaceTextView textLabelWard = ViewBindings.findChildViewById(rootView, id);
      if (textLabelWard == null) {
        break missingId;
      }

      id = R.id.textLabelZone;
      TypefaceTextView textLabelZone = ViewBindings.findChildViewById(rootView, id);
      if (textLabelZone == null) {
        break missingId;
      }

      id = R.id.textWard;
      TypefaceTextView textWard = ViewBindings.findChildViewById(rootView, id);
      if (textWard == null) {
        break missingId;
      }

      id = R.id.textZone;
      TypefaceTextView textZone = ViewBindings.findChildViewById(rootView, id);
      if (textZone == null) {
        break missingId;
      }

      id = R.id.tfCurrentLocation;
      TypefaceTextView tfCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tfCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tfDescription;
      TypefaceTextView tfDescription = ViewBindings.findChildViewById(rootView, id);
      if (tfDescription == null) {
        break missingId;
      }

      id = R.id.tfIssueTitle;
      TypefaceTextView tfIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tfIssueTitle == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TypefaceTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvPosted;
      TypefaceTextView tvPosted = ViewBindings.findChildViewById(rootView, id);
      if (tvPosted == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step; even with all seventeen views found, a root of
      // another type throws ClassCastException here.
      return new ActivityReportDetailBinding((LinearLayout) rootView, flMap, flPhoto, ivArrow,
          ivCategory, ivPhoto, ivRoute, ivTransparent, svContent, textLabelWard, textLabelZone,
          textWard, textZone, tfCurrentLocation, tfDescription, tfIssueTitle, tvAuthor, tvPosted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries text such as one ending in id/tvPosted, naming the first
    // failed lookup in the order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
