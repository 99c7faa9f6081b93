/*
 * Declares the data-binding form of the toolbar layout: an abstract ViewDataBinding holding the
 * Toolbar and the title view, with ContentToolbarBindingImpl as its concrete subclass. Every
 * inflate and bind overload funnels into the ViewDataBinding helpers with
 * R.layout.content_toolbar, using DataBindingUtil's default component when none is given. Those
 * helpers choose and construct the subclass.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public abstract class ContentToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TypefaceTextView tvActionBarTitle;

  /**
   * Protected so only subclasses build it; _localFieldCount is the number of observable fields the
   * subclass tracks, passed straight to ViewDataBinding.
   */
  protected ContentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TypefaceTextView tvActionBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvActionBarTitle = tvActionBarTitle;
  }

  @NonNull
  public static ContentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the ViewBinding classes, attachment here is handled by the data-binding inflate path
    // rather than by an explicit addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates content_toolbar into root, honouring attachToRoot, and returns the
    // binding created for it.
    return ViewDataBinding.<ContentToolbarBinding>inflateInternal(inflater, R.layout.content_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ContentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<ContentToolbarBinding>inflateInternal(inflater, R.layout.content_toolbar, null, false, component);
  }

  public static ContentToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding.bind which binding to create for view, and the result is
    // cast to this type.
    return (ContentToolbarBinding)bind(component, view, R.layout.content_toolbar);
  }
}
