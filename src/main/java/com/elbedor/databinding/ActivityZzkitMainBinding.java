/*
 * Gives typed access to activity_zzkit_main: a FrameLayout named contentView, the binding of the
 * included title_top layout and a plain View named topDivider. The inflate and bind overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those pass R.layout.activity_zzkit_main to the ViewDataBinding runtime, which returns
 * the concrete subclass.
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

public abstract class ActivityZzkitMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contentView;

  /**
   * A binding rather than a view, so the title layout's own fields are reached through it.
   */
  @NonNull
  public final com.elbedor.databinding.TitleTopBinding titleLayout;

  /**
   * A plain View, with no binding or children of its own to reach.
   */
  @NonNull
  public final android.view.View topDivider;

  protected ActivityZzkitMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout contentView,
      com.elbedor.databinding.TitleTopBinding titleLayout,
      android.view.View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.titleLayout = titleLayout;
    this.topDivider = topDivider;
    // Only titleLayout is an included binding, so only it is linked to this binding as its
    // container.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static ActivityZzkitMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZzkitMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root.
    return ViewDataBinding.<ActivityZzkitMainBinding>inflateInternal(inflater, R.layout.activity_zzkit_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZzkitMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZzkitMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<ActivityZzkitMainBinding>inflateInternal(inflater, R.layout.activity_zzkit_main, null, false, component);
  }

  public static ActivityZzkitMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZzkitMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_zzkit_main layout for the cast to succeed.
    return (ActivityZzkitMainBinding)bind(component, view, R.layout.activity_zzkit_main);
  }
}
