/*
 * Provides inflate and bind factories for popup_operation, all routed to ViewDataBinding with
 * R.layout.popup_operation. No views in the layout have ids mapped, so the binding exposes no view
 * fields, only its root through the base class.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbedor.R;

public abstract class PopupOperationBinding extends ViewDataBinding {
  /**
   * The constructor takes no views, since there are no typed fields to fill.
   */
  protected PopupOperationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupOperationBinding>inflateInternal(inflater, R.layout.popup_operation, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates the popup layout without a parent and without attaching it.
    return ViewDataBinding.<PopupOperationBinding>inflateInternal(inflater, R.layout.popup_operation, null, false, component);
  }

  public static PopupOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing popup_operation root view and casts the result.
    return (PopupOperationBinding)bind(component, view, R.layout.popup_operation);
  }
}
