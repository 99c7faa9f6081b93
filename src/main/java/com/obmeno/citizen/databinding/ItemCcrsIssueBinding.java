/*
 * Binds the item_ccrs_issue layout to typed references: a LinearLayout root plus seven child
 * views. Both inflate overloads build the view tree and pass it to bind, which resolves every
 * child by id and then either returns a complete holder or throws, so a returned instance never
 * has a null field. The holder only stores references and changes nothing on the views.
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

public final class ItemCcrsIssueBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; the child fields are public and fixed once the
   * constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingItems;

  @NonNull
  public final TypefaceTextView tvDate;

  @NonNull
  public final TypefaceTextView tvIssueAddress;

  @NonNull
  public final TypefaceTextView tvIssueStatus;

  @NonNull
  public final TypefaceTextView tvIssueTitle;

  @NonNull
  public final TypefaceTextView tvTicketNumber;

  @NonNull
  public final TypefaceTextView tvTime;

  private ItemCcrsIssueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingItems, @NonNull TypefaceTextView tvDate,
      @NonNull TypefaceTextView tvIssueAddress, @NonNull TypefaceTextView tvIssueStatus,
      @NonNull TypefaceTextView tvIssueTitle, @NonNull TypefaceTextView tvTicketNumber,
      @NonNull TypefaceTextView tvTime) {
    this.rootView = rootView;
    this.loadingItems = loadingItems;
    this.tvDate = tvDate;
    this.tvIssueAddress = tvIssueAddress;
    this.tvIssueStatus = tvIssueStatus;
    this.tvIssueTitle = tvIssueTitle;
    this.tvTicketNumber = tvTicketNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCcrsIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCcrsIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens by hand afterwards, and asking to attach with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_ccrs_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCcrsIssueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, and the fixed order decides which name is reported.
    // With tvDate and tvTime both missing, the message names tvDate because it is checked first.
    missingId: {
      id = R.id.loadingItems;
      LinearLayout loadingItems = ViewBindings.findChildViewById(rootView, id);
      if (loadingItems == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TypefaceTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tvTicketNumber;
      TypefaceTextView tvTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNumber == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TypefaceTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type fails this cast with
      // ClassCastException instead of the missing-view error.
      return new ItemCcrsIssueBinding((LinearLayout) rootView, loadingItems, tvDate, tvIssueAddress,
          tvIssueStatus, tvIssueTitle, tvTicketNumber, tvTime);
    }
    // getResourceName returns the package:type/entry form, so the message reads like
    // com.obmeno.citizen:id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
