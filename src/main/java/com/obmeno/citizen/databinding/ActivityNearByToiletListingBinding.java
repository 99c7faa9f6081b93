/*
 * Binds the activity_near_by_toilet_listing layout, whose root is a LinearLayout, to a
 * RecyclerView, a Toolbar and three TypefaceTextView children. inflate creates the tree from the
 * layout resource and forwards the root to bind. bind searches for each ID in turn and returns a
 * holder only when all five are present; otherwise it throws, naming the first one missing.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityNearByToiletListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvToiletList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TypefaceTextView tvActionBarTitle;

  @NonNull
  public final TypefaceTextView tvAddress;

  @NonNull
  public final TypefaceTextView tvTotaloilets;

  /**
   * Kept private so that bind, which checks every view for null first, is the only way to build a
   * holder.
   */
  private ActivityNearByToiletListingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvToiletList, @NonNull Toolbar toolbar,
      @NonNull TypefaceTextView tvActionBarTitle, @NonNull TypefaceTextView tvAddress,
      @NonNull TypefaceTextView tvTotaloilets) {
    this.rootView = rootView;
    this.rvToiletList = rvToiletList;
    this.toolbar = toolbar;
    this.tvActionBarTitle = tvActionBarTitle;
    this.tvAddress = tvAddress;
    this.tvTotaloilets = tvTotaloilets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearByToiletListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller is then responsible for
    // placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearByToiletListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false even when attachToParent is true, so the parent only supplies layout
    // params and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_near_by_toilet_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearByToiletListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search and read only after a break, so it always names the
    // view whose lookup just failed.
    missingId: {
      id = R.id.rvToiletList;
      RecyclerView rvToiletList = ViewBindings.findChildViewById(rootView, id);
      if (rvToiletList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActionBarTitle;
      TypefaceTextView tvActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarTitle == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TypefaceTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvTotaloilets;
      TypefaceTextView tvTotaloilets = ViewBindings.findChildViewById(rootView, id);
      if (tvTotaloilets == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all five views are found; a root of another type
      // throws ClassCastException here instead.
      return new ActivityNearByToiletListingBinding((LinearLayout) rootView, rvToiletList, toolbar,
          tvActionBarTitle, tvAddress, tvTotaloilets);
    }
    // Turns the failing integer ID into its resource name, so a layout lacking tvTotaloilets
    // reports that name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
