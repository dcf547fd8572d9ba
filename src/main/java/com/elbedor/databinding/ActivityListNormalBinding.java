/*
 * Gives typed access to the activity_list_normal layout, whose one named member is the binding of
 * the included layout_list_normal. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those pass
 * R.layout.activity_list_normal to the ViewDataBinding runtime, which returns the concrete
 * subclass.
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

public abstract class ActivityListNormalBinding extends ViewDataBinding {
  /**
   * The included layout's own binding, so its views and variables are reached through this object.
   */
  @NonNull
  public final com.elbedor.databinding.LayoutListNormalBinding listLayout;

  protected ActivityListNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.elbedor.databinding.LayoutListNormalBinding listLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLayout = listLayout;
    // Records this binding as the container of the included one.
    setContainedBinding(this.listLayout);
  }

  @NonNull
  public static ActivityListNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root.
    return ViewDataBinding.<ActivityListNormalBinding>inflateInternal(inflater, R.layout.activity_list_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<ActivityListNormalBinding>inflateInternal(inflater, R.layout.activity_list_normal, null, false, component);
  }

  public static ActivityListNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_list_normal layout for the runtime to
    // return a binding of this type.
    return (ActivityListNormalBinding)bind(component, view, R.layout.activity_list_normal);
  }
}
