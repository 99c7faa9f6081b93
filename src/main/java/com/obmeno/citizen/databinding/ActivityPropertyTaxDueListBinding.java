/*
 * Gives final, typed references to the views of the activity_property_tax_due_list layout: a
 * CoordinatorLayout root, a CardView, a LinearLayout, a ListView and six TypefaceTextView fields.
 * Both inflate overloads inflate the layout, optionally add it to a parent and hand the root to
 * bind. bind looks up each child by id and calls the private constructor only once all nine are
 * found. No field is reassigned after construction.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityPropertyTaxDueListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cvTaxDetails;

  @NonNull
  public final LinearLayout lNoIssues;

  @NonNull
  public final ListView lvDueTax;

  @NonNull
  public final TypefaceTextView tvCreditAmount;

  @NonNull
  public final TypefaceTextView tvNoIssues;

  @NonNull
  public final TypefaceTextView tvNote;

  @NonNull
  public final TypefaceTextView tvPayableAmount;

  @NonNull
  public final TypefaceTextView tvShowAllIssues;

  @NonNull
  public final TypefaceTextView tvTenementNo;

  private ActivityPropertyTaxDueListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cvTaxDetails, @NonNull LinearLayout lNoIssues, @NonNull ListView lvDueTax,
      @NonNull TypefaceTextView tvCreditAmount, @NonNull TypefaceTextView tvNoIssues,
      @NonNull TypefaceTextView tvNote, @NonNull TypefaceTextView tvPayableAmount,
      @NonNull TypefaceTextView tvShowAllIssues, @NonNull TypefaceTextView tvTenementNo) {
    this.rootView = rootView;
    this.cvTaxDetails = cvTaxDetails;
    this.lNoIssues = lNoIssues;
    this.lvDueTax = lvDueTax;
    this.tvCreditAmount = tvCreditAmount;
    this.tvNoIssues = tvNoIssues;
    this.tvNote = tvNote;
    this.tvPayableAmount = tvPayableAmount;
    this.tvShowAllIssues = tvShowAllIssues;
    this.tvTenementNo = tvTenementNo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertyTaxDueListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the new view is not placed in any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyTaxDueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true the inflater would
    // return the parent instead, and bind would search and cast the wrong view. The parent is
    // still passed so layout parameters are built for it.
    View root = inflater.inflate(R.layout.activity_property_tax_due_list, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertyTaxDueListBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its resource name.
    int id;
    // Lookups run in field-name order, so if both lvDueTax and tvNote are absent the block exits
    // at lvDueTax, and id still holds that id when the message is built.
    missingId: {
      id = R.id.cvTaxDetails;
      CardView cvTaxDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvTaxDetails == null) {
        break missingId;
      }

      id = R.id.lNoIssues;
      LinearLayout lNoIssues = ViewBindings.findChildViewById(rootView, id);
      if (lNoIssues == null) {
        break missingId;
      }

      id = R.id.lvDueTax;
      ListView lvDueTax = ViewBindings.findChildViewById(rootView, id);
      if (lvDueTax == null) {
        break missingId;
      }

      id = R.id.tvCreditAmount;
      TypefaceTextView tvCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAmount == null) {
        break missingId;
      }

      id = R.id.tvNoIssues;
      TypefaceTextView tvNoIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvNoIssues == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TypefaceTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPayableAmount;
      TypefaceTextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      id = R.id.tvShowAllIssues;
      TypefaceTextView tvShowAllIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllIssues == null) {
        break missingId;
      }

      id = R.id.tvTenementNo;
      TypefaceTextView tvTenementNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTenementNo == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; if the layout root is not a
      // CoordinatorLayout, this throws ClassCastException rather than the missing-view error.
      return new ActivityPropertyTaxDueListBinding((CoordinatorLayout) rootView, cvTaxDetails,
          lNoIssues, lvDueTax, tvCreditAmount, tvNoIssues, tvNote, tvPayableAmount, tvShowAllIssues,
          tvTenementNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message ends in, for example,
    // id/tvTenementNo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
