/*
 * Declares the typed view holder for the property registration request layout, exposing each view
 * the layout gives an id as a public final field. A concrete subclass collects the views and
 * passes them to the protected constructor, which stores them after the data binding base class
 * has recorded the component and root. The static factories either inflate
 * R.layout.activity_property_registration_request or attach to a view already inflated from it.
 * The overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one, so every path ends in a single ViewDataBinding library call.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

public abstract class ActivityPropertyRegistrationRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TypefaceEditText edtAddress;

  @NonNull
  public final TypefaceEditText edtContactNumber;

  @NonNull
  public final TypefaceEditText edtDescription;

  @NonNull
  public final TypefaceEditText edtPropertyOwnerName;

  /**
   * There are six ImageView fields, each paired by name with a LinearLayout, a camera and a
   * gallery text view, and a remove text view, for thirty views across the six groups.
   */
  @NonNull
  public final ImageView ivAadharCardPhoto;

  @NonNull
  public final ImageView ivOldHouseReceipt;

  @NonNull
  public final ImageView ivOtherDocument;

  @NonNull
  public final ImageView ivPhotoProperty;

  @NonNull
  public final ImageView ivRegistrationCopy;

  @NonNull
  public final ImageView ivWaterID;

  @NonNull
  public final LinearLayout llCameraGalleryAadharCard;

  @NonNull
  public final LinearLayout llCameraGalleryOldHouseReceipt;

  @NonNull
  public final LinearLayout llCameraGalleryOtherDocument;

  @NonNull
  public final LinearLayout llCameraGalleryPhotoProperty;

  @NonNull
  public final LinearLayout llCameraGalleryRegistrationCopy;

  @NonNull
  public final LinearLayout llCameraGalleryWaterID;

  @NonNull
  public final Spinner spinnerRequestFor;

  @NonNull
  public final TypefaceTextView tvAadharCardCameraClick;

  @NonNull
  public final TypefaceTextView tvAadharCardGalleryClick;

  @NonNull
  public final TypefaceTextView tvOldHouseReceiptCameraClick;

  @NonNull
  public final TypefaceTextView tvOldHouseReceiptGalleryClick;

  @NonNull
  public final TypefaceTextView tvOtherDocumentCameraClick;

  @NonNull
  public final TypefaceTextView tvOtherDocumentGalleryClick;

  @NonNull
  public final TypefaceTextView tvPropertyCameraClick;

  @NonNull
  public final TypefaceTextView tvPropertyGalleryClick;

  @NonNull
  public final TypefaceTextView tvRegistrationCopyCameraClick;

  @NonNull
  public final TypefaceTextView tvRegistrationCopyGalleryClick;

  @NonNull
  public final TypefaceTextView tvRemoveAadharCard;

  @NonNull
  public final TypefaceTextView tvRemoveOldHouseReceipt;

  @NonNull
  public final TypefaceTextView tvRemoveOtherDocument;

  @NonNull
  public final TypefaceTextView tvRemovePhotoProperty;

  @NonNull
  public final TypefaceTextView tvRemoveRegistrationCopy;

  @NonNull
  public final TypefaceTextView tvRemoveWaterID;

  @NonNull
  public final TypefaceTextView tvWaterIDCameraClick;

  @NonNull
  public final TypefaceTextView tvWaterIDGalleryClick;

  /**
   * Arguments are matched by position, not by name, and seventeen of them share the
   * TypefaceTextView type. Passing two of them in swapped order still compiles but wires the wrong
   * view to a field, so callers must keep this exact order. The subclass in this package passes 0
   * for _localFieldCount.
   */
  protected ActivityPropertyRegistrationRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, TypefaceEditText edtAddress,
      TypefaceEditText edtContactNumber, TypefaceEditText edtDescription,
      TypefaceEditText edtPropertyOwnerName, ImageView ivAadharCardPhoto, ImageView ivOldHouseReceipt,
      ImageView ivOtherDocument, ImageView ivPhotoProperty, ImageView ivRegistrationCopy,
      ImageView ivWaterID, LinearLayout llCameraGalleryAadharCard,
      LinearLayout llCameraGalleryOldHouseReceipt, LinearLayout llCameraGalleryOtherDocument,
      LinearLayout llCameraGalleryPhotoProperty, LinearLayout llCameraGalleryRegistrationCopy,
      LinearLayout llCameraGalleryWaterID, Spinner spinnerRequestFor,
      TypefaceTextView tvAadharCardCameraClick, TypefaceTextView tvAadharCardGalleryClick,
      TypefaceTextView tvOldHouseReceiptCameraClick,
      TypefaceTextView tvOldHouseReceiptGalleryClick,
      TypefaceTextView tvOtherDocumentCameraClick, TypefaceTextView tvOtherDocumentGalleryClick,
      TypefaceTextView tvPropertyCameraClick, TypefaceTextView tvPropertyGalleryClick,
      TypefaceTextView tvRegistrationCopyCameraClick,
      TypefaceTextView tvRegistrationCopyGalleryClick, TypefaceTextView tvRemoveAadharCard,
      TypefaceTextView tvRemoveOldHouseReceipt, TypefaceTextView tvRemoveOtherDocument,
      TypefaceTextView tvRemovePhotoProperty, TypefaceTextView tvRemoveRegistrationCopy,
      TypefaceTextView tvRemoveWaterID, TypefaceTextView tvWaterIDCameraClick,
      TypefaceTextView tvWaterIDGalleryClick) {
    // Java requires the super call first. The base class records the component, the root and how
    // many local fields it observes before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtAddress = edtAddress;
    this.edtContactNumber = edtContactNumber;
    this.edtDescription = edtDescription;
    this.edtPropertyOwnerName = edtPropertyOwnerName;
    this.ivAadharCardPhoto = ivAadharCardPhoto;
    this.ivOldHouseReceipt = ivOldHouseReceipt;
    this.ivOtherDocument = ivOtherDocument;
    this.ivPhotoProperty = ivPhotoProperty;
    this.ivRegistrationCopy = ivRegistrationCopy;
    this.ivWaterID = ivWaterID;
    this.llCameraGalleryAadharCard = llCameraGalleryAadharCard;
    this.llCameraGalleryOldHouseReceipt = llCameraGalleryOldHouseReceipt;
    this.llCameraGalleryOtherDocument = llCameraGalleryOtherDocument;
    this.llCameraGalleryPhotoProperty = llCameraGalleryPhotoProperty;
    this.llCameraGalleryRegistrationCopy = llCameraGalleryRegistrationCopy;
    this.llCameraGalleryWaterID = llCameraGalleryWaterID;
    this.spinnerRequestFor = spinnerRequestFor;
    this.tvAadharCardCameraClick = tvAadharCardCameraClick;
    this.tvAadharCardGalleryClick = tvAadharCardGalleryClick;
    this.tvOldHouseReceiptCameraClick = tvOldHouseReceiptCameraClick;
    this.tvOldHouseReceiptGalleryClick = tvOldHouseReceiptGalleryClick;
    this.tvOtherDocumentCameraClick = tvOtherDocumentCameraClick;
    this.tvOtherDocumentGalleryClick = tvOtherDocumentGalleryClick;
    this.tvPropertyCameraClick = tvPropertyCameraClick;
    this.tvPropertyGalleryClick = tvPropertyGalleryClick;
    this.tvRegistrationCopyCameraClick = tvRegistrationCopyCameraClick;
    this.tvRegistrationCopyGalleryClick = tvRegistrationCopyGalleryClick;
    this.tvRemoveAadharCard = tvRemoveAadharCard;
    this.tvRemoveOldHouseReceipt = tvRemoveOldHouseReceipt;
    this.tvRemoveOtherDocument = tvRemoveOtherDocument;
    this.tvRemovePhotoProperty = tvRemovePhotoProperty;
    this.tvRemoveRegistrationCopy = tvRemoveRegistrationCopy;
    this.tvRemoveWaterID = tvRemoveWaterID;
    this.tvWaterIDCameraClick = tvWaterIDCameraClick;
    this.tvWaterIDGalleryClick = tvWaterIDGalleryClick;
  }

  /**
   * Uses DataBindingUtil's default component, so callers need no component of their own.
   */
  @NonNull
  public static ActivityPropertyRegistrationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the fixed layout id through the data binding library and returns it
   * typed as this class. Whether the view joins root depends on attachToRoot, as with
   * LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static ActivityPropertyRegistrationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyRegistrationRequestBinding>inflateInternal(inflater, R.layout.activity_property_registration_request, root, attachToRoot, component);
  }

  /**
   * Takes no parent, so it inflates with a null root and attachToRoot false, and LayoutInflater
   * then has no parent to resolve the root element's layout parameters against.
   */
  @NonNull
  public static ActivityPropertyRegistrationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPropertyRegistrationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same call as the four-argument overload, but with the parent fixed to null and attaching
    // turned off.
    return ViewDataBinding.<ActivityPropertyRegistrationRequestBinding>inflateInternal(inflater, R.layout.activity_property_registration_request, null, false, component);
  }

  /**
   * Intended for a view already inflated from this layout. It resolves the binding with the
   * default component instead of inflating anything.
   */
  public static ActivityPropertyRegistrationRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPropertyRegistrationRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding for the layout id, and this cast
    // narrows it to this class.
    return (ActivityPropertyRegistrationRequestBinding)bind(component, view, R.layout.activity_property_registration_request);
  }
}
