/*
 * Wraps one content row built from the item_content layout, exposing its images, text fields and
 * two inner LinearLayouts as final fields. inflate creates the row and hands it to bind. bind
 * looks up all fifteen children by id, in a fixed order, before the private constructor stores
 * them. If any child is missing, no binding is built and an exception names the first missing id.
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

public final class ItemContentBinding implements ViewBinding {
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
  public final TypefaceTextView tvLandmark;

  @NonNull
  public final TypefaceTextView tvPhoneNumber;

  @NonNull
  public final TypefaceTextView tvTitle;

  @NonNull
  public final TypefaceTextView tvZone;

  /**
   * Every argument has passed its null check in bind. Many parameters share a type, so the
   * argument order in bind must match this list or views will silently end up in the wrong fields.
   */
  private ItemContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull ImageView ivContentImage, @NonNull ImageView ivDirections, @NonNull ImageView ivPhone,
      @NonNull LinearLayout llDescription, @NonNull LinearLayout loadingItems,
      @NonNull TypefaceTextView tvAddress, @NonNull TypefaceTextView tvArea,
      @NonNull TypefaceTextView tvDescription, @NonNull TypefaceTextView tvDistance,
      @NonNull TypefaceTextView tvEmail, @NonNull TypefaceTextView tvLandmark,
      @NonNull TypefaceTextView tvPhoneNumber, @NonNull TypefaceTextView tvTitle,
      @NonNull TypefaceTextView tvZone) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivContentImage = ivContentImage;
    this.ivDirections = ivDirections;
    this.ivPhone = ivPhone;
    this.llDescription = llDescription;
    this.loadingItems = loadingItems;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvEmail = tvEmail;
    this.tvLandmark = tvLandmark;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitle = tvTitle;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout_ attributes get no parent
    // LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so it can build LayoutParams for the root. Attaching stays separate so
    // that it happens only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_content, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and goes to the throw, with id set to the child that was not
    // found.
    missingId: {
      id = R.id.ivCall;
      // Null means no view with this id exists under the root. A view of another class under this
      // id throws ClassCastException at this assignment.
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

      // loadingItems is treated as required like every other child, so a layout without it fails
      // here.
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

      // Unlike the other row bindings, the root is cast only now, after all lookups. A root that
      // is not a LinearLayout therefore throws ClassCastException only once every child has been
      // found.
      return new ItemContentBinding((LinearLayout) rootView, ivCall, ivContentImage, ivDirections,
          ivPhone, llDescription, loadingItems, tvAddress, tvArea, tvDescription, tvDistance,
          tvEmail, tvLandmark, tvPhoneNumber, tvTitle, tvZone);
    }
    // Example: if tvArea and tvZone are both missing, tvArea is checked first, so the message
    // gives tvArea's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
