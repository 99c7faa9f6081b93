/*
 * Gives typed access to the loadingItems layout and the four TypefaceTextViews in the
 * item_tax_due_list layout: bill date, due date, total tax and year. Both inflate overloads create
 * the tree and hand it to bind. bind finds all five children in a fixed order, or throws naming
 * the first one missing. The fields are final, so a binding always refers to the views of one
 * inflated row.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ItemTaxDueListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingItems;

  @NonNull
  public final TypefaceTextView tvBillDate;

  @NonNull
  public final TypefaceTextView tvDueDate;

  @NonNull
  public final TypefaceTextView tvTotalTax;

  @NonNull
  public final TypefaceTextView tvYear;

  private ItemTaxDueListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingItems, @NonNull TypefaceTextView tvBillDate,
      @NonNull TypefaceTextView tvDueDate, @NonNull TypefaceTextView tvTotalTax,
      @NonNull TypefaceTextView tvYear) {
    this.rootView = rootView;
    this.loadingItems = loadingItems;
    this.tvBillDate = tvBillDate;
    this.tvDueDate = tvDueDate;
    this.tvTotalTax = tvTotalTax;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaxDueListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement and layout params to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaxDueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root, not the parent, is returned; the manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tax_due_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaxDueListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // The lookups run loadingItems, tvBillDate, tvDueDate, tvTotalTax, tvYear; that order decides
    // which id is reported when several are missing.
    missingId: {
      id = R.id.loadingItems;
      LinearLayout loadingItems = ViewBindings.findChildViewById(rootView, id);
      if (loadingItems == null) {
        break missingId;
      }

      id = R.id.tvBillDate;
      TypefaceTextView tvBillDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDate == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TypefaceTextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvTotalTax;
      TypefaceTextView tvTotalTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTax == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TypefaceTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemTaxDueListBinding((LinearLayout) rootView, loadingItems, tvBillDate, tvDueDate,
          tvTotalTax, tvYear);
    }
    // For example, if tvDueDate and tvYear are both absent, tvDueDate is reported, because its
    // lookup comes earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
