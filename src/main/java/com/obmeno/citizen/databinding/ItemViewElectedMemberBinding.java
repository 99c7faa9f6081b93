/*
 * Binds the item_view_elected_member layout and exposes eighteen child views as final fields
 * beside the private root: four images, three linear layouts and eleven text views. Callers get an
 * instance from either inflate method or from bind on an already inflated root. Every path goes
 * through bind, which looks up each id in a fixed order and throws on the first one that is
 * absent. Because of this, a successfully built instance holds no null field.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ItemViewElectedMemberBinding implements ViewBinding {
  /**
   * This is the top view of the layout. It is not looked up by id; bind casts the root it
   * receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivContentImage;

  @NonNull
  public final ImageView ivDirections;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llIssueZoneName;

  @NonNull
  public final LinearLayout loadingItems;

  @NonNull
  public final TypefaceTextView tvAddress;

  @NonNull
  public final TypefaceTextView tvArea;

  @NonNull
  public final TypefaceTextView tvDescription;

  @NonNull
  public final TypefaceTextView tvDistance;

  @NonNull
  public final TypefaceTextView tvEmail;

  @NonNull
  public final TypefaceTextView tvIssueSubCat;

  @NonNull
  public final TypefaceTextView tvIssueSubCatLabel;

  @NonNull
  public final TypefaceTextView tvLandmark;

  @NonNull
  public final TypefaceTextView tvPhoneNumber;

  @NonNull
  public final TypefaceTextView tvTitle;

  @NonNull
  public final TypefaceTextView tvZone;

  /**
   * Private, so instances come only from bind, which has already found every argument non-null
   * before this runs. The constructor only stores the references.
   */
  private ItemViewElectedMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull ImageView ivContentImage, @NonNull ImageView ivDirections,
      @NonNull ImageView ivPhone, @NonNull LinearLayout llDescription,
      @NonNull LinearLayout llIssueZoneName, @NonNull LinearLayout loadingItems,
      @NonNull TypefaceTextView tvAddress, @NonNull TypefaceTextView tvArea,
      @NonNull TypefaceTextView tvDescription, @NonNull TypefaceTextView tvDistance,
      @NonNull TypefaceTextView tvEmail, @NonNull TypefaceTextView tvIssueSubCat,
      @NonNull TypefaceTextView tvIssueSubCatLabel, @NonNull TypefaceTextView tvLandmark,
      @NonNull TypefaceTextView tvPhoneNumber, @NonNull TypefaceTextView tvTitle,
      @NonNull TypefaceTextView tvZone) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivContentImage = ivContentImage;
    this.ivDirections = ivDirections;
    this.ivPhone = ivPhone;
    this.llDescription = llDescription;
    this.llIssueZoneName = llIssueZoneName;
    this.loadingItems = loadingItems;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvEmail = tvEmail;
    this.tvIssueSubCat = tvIssueSubCat;
    this.tvIssueSubCatLabel = tvIssueSubCatLabel;
    this.tvLandmark = tvLandmark;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitle = tvTitle;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ItemViewElectedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent. The root gets no parent layout params
    // and is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewElectedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to that
    // parent while deferring the attach. When attachToParent is true, parent is dereferenced below
    // and must therefore be non-null.
    View root = inflater.inflate(R.layout.item_view_elected_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout without one of the required ids fails here, at
    // creation, and not later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ItemViewElectedMemberBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The block is left by break on the first missing view, so only one missing id is ever
    // reported. If ivCall and ivContentImage are found but ivDirections is not, the exception
    // names ivDirections, and ivPhone onward are never searched.
    missingId: {
      id = R.id.ivCall;
      // The view's type is fixed by the variable it is assigned to. A view found under this id
      // that is not an ImageView throws ClassCastException at the assignment instead of taking the
      // break.
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivContentImage;
      ImageView ivContentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContentImage == null) {
        break missingId;
      }

      id = R.id.ivDirections;
      ImageView ivDirections = ViewBindings.findChildViewById(rootView, id);
      if (ivDirections == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.llIssueZoneName;
      LinearLayout llIssueZoneName = ViewBindings.findChildViewById(rootView, id);
      if (llIssueZoneName == null) {
        break missingId;
      }

      // loadingItems is looked up by id like the other two LinearLayout fields. It is a child of
      // the root, distinct from rootView itself.
      id = R.id.loadingItems;
      LinearLayout loadingItems = ViewBindings.findChildViewById(rootView, id);
      if (loadingItems == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TypefaceTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TypefaceTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TypefaceTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TypefaceTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TypefaceTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvIssueSubCat;
      TypefaceTextView tvIssueSubCat = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueSubCat == null) {
        break missingId;
      }

      id = R.id.tvIssueSubCatLabel;
      TypefaceTextView tvIssueSubCatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueSubCatLabel == null) {
        break missingId;
      }

      id = R.id.tvLandmark;
      TypefaceTextView tvLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tvLandmark == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TypefaceTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypefaceTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TypefaceTextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a LinearLayout. The arguments
      // must follow the constructor's parameter order, because several neighbours share a type and
      // a swap would still compile.
      return new ItemViewElectedMemberBinding((LinearLayout) rootView, ivCall, ivContentImage,
          ivDirections, ivPhone, llDescription, llIssueZoneName, loadingItems, tvAddress, tvArea,
          tvDescription, tvDistance, tvEmail, tvIssueSubCat, tvIssueSubCatLabel, tvLandmark,
          tvPhoneNumber, tvTitle, tvZone);
    }
    // Resolves the int id to its full resource name, for example package:id/tvZone when the last
    // lookup fails, so the error message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
