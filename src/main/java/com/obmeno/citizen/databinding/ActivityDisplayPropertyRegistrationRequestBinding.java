/*
 * Declares the data-binding holder for the property registration request display layout. It
 * exposes the included toolbar binding, six image views, five text views and the root LinearLayout
 * as final fields, filled in by a concrete subclass. The static inflate and bind overloads do no
 * view lookups themselves. Each one passes the layout id to the data binding runtime, which
 * creates the concrete binding and returns it under this abstract type. The overloads without a
 * component fill it in from DataBindingUtil.getDefaultComponent.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public abstract class ActivityDisplayPropertyRegistrationRequestBinding extends ViewDataBinding {
  /**
   * The binding of the included toolbar layout, not a plain view; its pending bindings are run
   * together with this one's.
   */
  @NonNull
  public final ContentToolbarBinding header;

  @NonNull
  public final ImageView imgAadharCard;

  @NonNull
  public final ImageView imgOldHouseReceipt;

  @NonNull
  public final ImageView imgOtherDocument;

  @NonNull
  public final ImageView imgPhotoOfProperty;

  @NonNull
  public final ImageView imgRegistrationCopy;

  @NonNull
  public final ImageView imgWaterId;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TypefaceTextView txtAddress;

  @NonNull
  public final TypefaceTextView txtContactNumber;

  @NonNull
  public final TypefaceTextView txtDesc;

  @NonNull
  public final TypefaceTextView txtPropertyOwnerName;

  @NonNull
  public final TypefaceTextView txtPropertyType;

  /**
   * _localFieldCount tells the base class how many observable members to track. The subclass
   * passes one, for header.
   */
  protected ActivityDisplayPropertyRegistrationRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentToolbarBinding header, ImageView imgAadharCard,
      ImageView imgOldHouseReceipt, ImageView imgOtherDocument, ImageView imgPhotoOfProperty,
      ImageView imgRegistrationCopy, ImageView imgWaterId, LinearLayout llMain,
      TypefaceTextView txtAddress, TypefaceTextView txtContactNumber, TypefaceTextView txtDesc,
      TypefaceTextView txtPropertyOwnerName, TypefaceTextView txtPropertyType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.imgAadharCard = imgAadharCard;
    this.imgOldHouseReceipt = imgOldHouseReceipt;
    this.imgOtherDocument = imgOtherDocument;
    this.imgPhotoOfProperty = imgPhotoOfProperty;
    this.imgRegistrationCopy = imgRegistrationCopy;
    this.imgWaterId = imgWaterId;
    this.llMain = llMain;
    this.txtAddress = txtAddress;
    this.txtContactNumber = txtContactNumber;
    this.txtDesc = txtDesc;
    this.txtPropertyOwnerName = txtPropertyOwnerName;
    this.txtPropertyType = txtPropertyType;
  }

  @NonNull
  public static ActivityDisplayPropertyRegistrationRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so the deprecated four-argument form is never needed
    // just to inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayPropertyRegistrationRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and lets the data binding runtime create the concrete
    // binding for this layout id. attachToRoot has its usual LayoutInflater meaning here.
    return ViewDataBinding.<ActivityDisplayPropertyRegistrationRequestBinding>inflateInternal(inflater, R.layout.activity_display_property_registration_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDisplayPropertyRegistrationRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, passing the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayPropertyRegistrationRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // null and false mean the new root has no parent and no layout parameters from one.
    return ViewDataBinding.<ActivityDisplayPropertyRegistrationRequestBinding>inflateInternal(inflater, R.layout.activity_display_property_registration_request, null, false, component);
  }

  @NonNull
  public static ActivityDisplayPropertyRegistrationRequestBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, such as one set as content elsewhere, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayPropertyRegistrationRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind looks up the binding class for this layout id and creates it over
    // view. The result is cast back to this abstract type.
    return (ActivityDisplayPropertyRegistrationRequestBinding)bind(component, view, R.layout.activity_display_property_registration_request);
  }
}
