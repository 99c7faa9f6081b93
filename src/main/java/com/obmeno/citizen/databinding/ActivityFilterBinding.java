/*
 * Gives typed access to the twelve views of the activity_filter layout: the apply button, two
 * check boxes, four linear layouts and five text views. Inflate builds the tree from the layout
 * resource and delegates to bind. Bind looks up each view by id in a fixed order and stops at the
 * first one that is missing. Only when all are found does it cast the root to CoordinatorLayout
 * and call the private constructor. Every field of a returned binding therefore refers to an
 * existing, non-null view.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityFilterBinding implements ViewBinding {
  /**
   * Not public; callers reach it through getRoot so that the ViewBinding contract returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final CheckBox cbNearBy;

  @NonNull
  public final CheckBox cbRecent;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llNearBy;

  @NonNull
  public final LinearLayout llRecent;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final TypefaceTextView tvCategories;

  @NonNull
  public final TypefaceTextView tvDateCount;

  @NonNull
  public final TypefaceTextView tvEndDate;

  @NonNull
  public final TypefaceTextView tvStartDate;

  @NonNull
  public final TypefaceTextView tvZones;

  /**
   * Only bind calls this, after every lookup has succeeded, so the stored references are never
   * null.
   */
  private ActivityFilterBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnApplyFilter,
      @NonNull CheckBox cbNearBy, @NonNull CheckBox cbRecent, @NonNull LinearLayout llEndDate,
      @NonNull LinearLayout llNearBy, @NonNull LinearLayout llRecent,
      @NonNull LinearLayout llStartDate, @NonNull TypefaceTextView tvCategories,
      @NonNull TypefaceTextView tvDateCount, @NonNull TypefaceTextView tvEndDate,
      @NonNull TypefaceTextView tvStartDate, @NonNull TypefaceTextView tvZones) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.cbNearBy = cbNearBy;
    this.cbRecent = cbRecent;
    this.llEndDate = llEndDate;
    this.llNearBy = llNearBy;
    this.llRecent = llRecent;
    this.llStartDate = llStartDate;
    this.tvCategories = tvCategories;
    this.tvDateCount = tvDateCount;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvZones = tvZones;
  }

  /**
   * Returns the root view that bind received, narrowed to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent set to false, so the
   * result is not placed in any view group.
   */
  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's root rather than the
   * parent. The parent only supplies layout parameters for that root. Adding the root to the
   * parent is a separate step and only happens when attachToParent is true, which needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets any failed lookup jump straight to the error code below with id
   * recording which view was missing. The lookups run in a fixed order, so for example, when both
   * cbRecent and tvZones are absent, only cbRecent is reported, because the check for tvZones is
   * never reached.
   */
  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnApplyFilter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.cbNearBy;
      CheckBox cbNearBy = ViewBindings.findChildViewById(rootView, id);
      if (cbNearBy == null) {
        break missingId;
      }

      id = R.id.cbRecent;
      CheckBox cbRecent = ViewBindings.findChildViewById(rootView, id);
      if (cbRecent == null) {
        break missingId;
      }

      id = R.id.llEndDate;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.llNearBy;
      LinearLayout llNearBy = ViewBindings.findChildViewById(rootView, id);
      if (llNearBy == null) {
        break missingId;
      }

      id = R.id.llRecent;
      LinearLayout llRecent = ViewBindings.findChildViewById(rootView, id);
      if (llRecent == null) {
        break missingId;
      }

      id = R.id.llStartDate;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.tvCategories;
      TypefaceTextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tvDateCount;
      TypefaceTextView tvDateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCount == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TypefaceTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TypefaceTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvZones;
      TypefaceTextView tvZones = ViewBindings.findChildViewById(rootView, id);
      if (tvZones == null) {
        break missingId;
      }

      // Reached only after all twelve views were found. The cast throws ClassCastException if the
      // root of the layout is not a CoordinatorLayout.
      return new ActivityFilterBinding((CoordinatorLayout) rootView, btnApplyFilter, cbNearBy,
          cbRecent, llEndDate, llNearBy, llRecent, llStartDate, tvCategories, tvDateCount,
          tvEndDate, tvStartDate, tvZones);
    }
    // Resolves the id of the first missing view to its resource name for the exception message;
    // for a missing cbRecent, the name ends in id/cbRecent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
