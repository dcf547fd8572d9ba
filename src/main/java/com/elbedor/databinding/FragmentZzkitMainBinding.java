/*
 * Gives access to the fragment_zzkit_main layout through one handle, its content FrameLayout.
 * Static inflate overloads all reach inflateInternal with that layout id, and bind wraps an
 * existing view with the library's bind. The overloads without a component supply
 * DataBindingUtil's default one. The constructor stores the container passed in from the
 * implementing class's slot 1.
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

public abstract class FragmentZzkitMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contentView;

  protected FragmentZzkitMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout contentView) {
    // The local field count comes from the implementing class, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  @NonNull
  public static FragmentZzkitMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentZzkitMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_zzkit_main under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentZzkitMainBinding>inflateInternal(inflater, R.layout.fragment_zzkit_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZzkitMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentZzkitMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<FragmentZzkitMainBinding>inflateInternal(inflater, R.layout.fragment_zzkit_main, null, false, component);
  }

  public static FragmentZzkitMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZzkitMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id steers which binding the library builds for the view, and the result is cast
    // to this type.
    return (FragmentZzkitMainBinding)bind(component, view, R.layout.fragment_zzkit_main);
  }
}
