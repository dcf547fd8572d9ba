/*
 * Declares the typed view handles for the activity_zzkit_main_white layout and the static ways to
 * obtain them. Every inflate overload ends in inflateInternal with that layout id. bind casts the
 * library's result for a view that already exists. The shorter overloads fill in the default
 * binding component. The constructor stores the content container, the included title binding and
 * the divider, then makes this binding the parent of the title binding.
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

public abstract class ActivityZzkitMainWhiteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contentView;

  @NonNull
  public final com.elbedor.databinding.TitleTopBinding titleLayout;

  @NonNull
  public final android.view.View topDivider;

  protected ActivityZzkitMainWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout contentView,
      com.elbedor.databinding.TitleTopBinding titleLayout,
      android.view.View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.titleLayout = titleLayout;
    this.topDivider = topDivider;
    // Makes this binding the parent of the title binding, so that rebind requests from the title
    // are routed through this one.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static ActivityZzkitMainWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds app-wide, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZzkitMainWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, and root must then be
    // non-null.
    return ViewDataBinding.<ActivityZzkitMainWhiteBinding>inflateInternal(inflater, R.layout.activity_zzkit_main_white, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZzkitMainWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZzkitMainWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root are not resolved against a
    // container, and the view comes back unattached.
    return ViewDataBinding.<ActivityZzkitMainWhiteBinding>inflateInternal(inflater, R.layout.activity_zzkit_main_white, null, false, component);
  }

  public static ActivityZzkitMainWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZzkitMainWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type.
    return (ActivityZzkitMainWhiteBinding)bind(component, view, R.layout.activity_zzkit_main_white);
  }
}
