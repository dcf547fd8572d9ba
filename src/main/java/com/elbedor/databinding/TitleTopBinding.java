/*
 * Binding base for the title_top layout. It holds the five views with ids in that layout as final
 * fields, set once by the constructor. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, and those inflate
 * R.layout.title_top through ViewDataBinding.inflateInternal. bind wraps a view that was already
 * inflated from that layout, and TitleTopBindingImpl supplies the views and the binding pass.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbedor.R;

public abstract class TitleTopBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView backTextView;

  @NonNull
  public final android.widget.LinearLayout functionLayout;

  @NonNull
  public final android.widget.TextView functionTextView;

  @NonNull
  public final android.widget.RelativeLayout titleBarLayout;

  @NonNull
  public final android.widget.TextView titleTextView;

  /**
   * Takes the views the subclass has already found; _localFieldCount goes straight to
   * ViewDataBinding, and TitleTopBindingImpl passes zero for it.
   */
  protected TitleTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView backTextView,
      android.widget.LinearLayout functionLayout,
      android.widget.TextView functionTextView,
      android.widget.RelativeLayout titleBarLayout,
      android.widget.TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTextView = backTextView;
    this.functionLayout = functionLayout;
    this.functionTextView = functionTextView;
    this.titleBarLayout = titleBarLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static TitleTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleTopBinding>inflateInternal(inflater, R.layout.title_top, root, attachToRoot, component);
  }

  @NonNull
  public static TitleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, root layout params from the XML are not resolved against a container, and
    // the view is not attached anywhere.
    return ViewDataBinding.<TitleTopBinding>inflateInternal(inflater, R.layout.title_top, null, false, component);
  }

  public static TitleTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks the binding up by layout id, and the cast holds only
    // when view is the root of a title_top layout.
    return (TitleTopBinding)bind(component, view, R.layout.title_top);
  }
}
