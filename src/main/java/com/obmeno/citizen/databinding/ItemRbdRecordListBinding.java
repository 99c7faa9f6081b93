/*
 * Gives typed access to the sixteen views of the item_rbd_record_list layout: four LinearLayouts
 * (llBirthview, llDeathview, llMarriageview, loadingItems) and twelve TypefaceTextViews. Both
 * inflate overloads create the tree and hand it to bind, which checks that every child exists
 * before building the instance. A layout that lacks even one of the sixteen ids cannot be bound at
 * all. Callers fill or show the views through the public final fields, and they reach the row's
 * own view through getRoot.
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

public final class ItemRbdRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBirthview;

  @NonNull
  public final LinearLayout llDeathview;

  @NonNull
  public final LinearLayout llMarriageview;

  @NonNull
  public final LinearLayout loadingItems;

  @NonNull
  public final TypefaceTextView tvBirthDate;

  @NonNull
  public final TypefaceTextView tvBrideName;

  @NonNull
  public final TypefaceTextView tvChildName;

  @NonNull
  public final TypefaceTextView tvDeathDate;

  @NonNull
  public final TypefaceTextView tvDeceasedName;

  @NonNull
  public final TypefaceTextView tvDeceasedSex;

  @NonNull
  public final TypefaceTextView tvGender;

  @NonNull
  public final TypefaceTextView tvGroomName;

  @NonNull
  public final TypefaceTextView tvIssueIndex;

  @NonNull
  public final TypefaceTextView tvMarriageDate;

  @NonNull
  public final TypefaceTextView tvMotherName;

  @NonNull
  public final TypefaceTextView tvRegistration;

  private ItemRbdRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBirthview, @NonNull LinearLayout llDeathview,
      @NonNull LinearLayout llMarriageview, @NonNull LinearLayout loadingItems,
      @NonNull TypefaceTextView tvBirthDate, @NonNull TypefaceTextView tvBrideName,
      @NonNull TypefaceTextView tvChildName, @NonNull TypefaceTextView tvDeathDate,
      @NonNull TypefaceTextView tvDeceasedName, @NonNull TypefaceTextView tvDeceasedSex,
      @NonNull TypefaceTextView tvGender, @NonNull TypefaceTextView tvGroomName,
      @NonNull TypefaceTextView tvIssueIndex, @NonNull TypefaceTextView tvMarriageDate,
      @NonNull TypefaceTextView tvMotherName, @NonNull TypefaceTextView tvRegistration) {
    this.rootView = rootView;
    this.llBirthview = llBirthview;
    this.llDeathview = llDeathview;
    this.llMarriageview = llMarriageview;
    this.loadingItems = loadingItems;
    this.tvBirthDate = tvBirthDate;
    this.tvBrideName = tvBrideName;
    this.tvChildName = tvChildName;
    this.tvDeathDate = tvDeathDate;
    this.tvDeceasedName = tvDeceasedName;
    this.tvDeceasedSex = tvDeceasedSex;
    this.tvGender = tvGender;
    this.tvGroomName = tvGroomName;
    this.tvIssueIndex = tvIssueIndex;
    this.tvMarriageDate = tvMarriageDate;
    this.tvMotherName = tvMotherName;
    this.tvRegistration = tvRegistration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRbdRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, for callers that add the root to a container
    // themselves or use it on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRbdRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item's own root rather than the
    // parent. When attachToParent is set, the view is added to the parent in the step below, and a
    // null parent would throw at that addView call.
    View root = inflater.inflate(R.layout.item_rbd_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRbdRecordListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // The lookups run in alphabetical order of field name, llBirthview first and tvRegistration
    // last. That order decides which id the error reports when several views are missing.
    missingId: {
      id = R.id.llBirthview;
      LinearLayout llBirthview = ViewBindings.findChildViewById(rootView, id);
      if (llBirthview == null) {
        break missingId;
      }

      id = R.id.llDeathview;
      LinearLayout llDeathview = ViewBindings.findChildViewById(rootView, id);
      if (llDeathview == null) {
        break missingId;
      }

      id = R.id.llMarriageview;
      LinearLayout llMarriageview = ViewBindings.findChildViewById(rootView, id);
      if (llMarriageview == null) {
        break missingId;
      }

      // loadingItems is required like the text views, so a layout without it fails bind even when
      // the other fifteen views are present.
      id = R.id.loadingItems;
      LinearLayout loadingItems = ViewBindings.findChildViewById(rootView, id);
      if (loadingItems == null) {
        break missingId;
      }

      id = R.id.tvBirthDate;
      TypefaceTextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvBrideName;
      TypefaceTextView tvBrideName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrideName == null) {
        break missingId;
      }

      id = R.id.tvChildName;
      TypefaceTextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tvDeathDate;
      TypefaceTextView tvDeathDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeathDate == null) {
        break missingId;
      }

      id = R.id.tvDeceasedName;
      TypefaceTextView tvDeceasedName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeceasedName == null) {
        break missingId;
      }

      id = R.id.tvDeceasedSex;
      TypefaceTextView tvDeceasedSex = ViewBindings.findChildViewById(rootView, id);
      if (tvDeceasedSex == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TypefaceTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGroomName;
      TypefaceTextView tvGroomName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroomName == null) {
        break missingId;
      }

      id = R.id.tvIssueIndex;
      TypefaceTextView tvIssueIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueIndex == null) {
        break missingId;
      }

      id = R.id.tvMarriageDate;
      TypefaceTextView tvMarriageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarriageDate == null) {
        break missingId;
      }

      id = R.id.tvMotherName;
      TypefaceTextView tvMotherName = ViewBindings.findChildViewById(rootView, id);
      if (tvMotherName == null) {
        break missingId;
      }

      id = R.id.tvRegistration;
      TypefaceTextView tvRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistration == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout. The arguments follow the
      // same alphabetical order as the lookups and the constructor parameters, so reordering one
      // means reordering all of them.
      return new ItemRbdRecordListBinding((LinearLayout) rootView, llBirthview, llDeathview,
          llMarriageview, loadingItems, tvBirthDate, tvBrideName, tvChildName, tvDeathDate,
          tvDeceasedName, tvDeceasedSex, tvGender, tvGroomName, tvIssueIndex, tvMarriageDate,
          tvMotherName, tvRegistration);
    }
    // getResourceName gives the package:type/entry form of the id. For example, if both tvGender
    // and tvMotherName are absent, tvGender is reported, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
