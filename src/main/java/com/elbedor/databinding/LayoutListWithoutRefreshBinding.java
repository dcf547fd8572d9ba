package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbedor.R;

public abstract class LayoutListWithoutRefreshBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lvNormalList;

  protected LayoutListWithoutRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView lvNormalList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvNormalList = lvNormalList;
  }

  @NonNull
  public static LayoutListWithoutRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListWithoutRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutListWithoutRefreshBinding>inflateInternal(inflater, R.layout.layout_list_without_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListWithoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListWithoutRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutListWithoutRefreshBinding>inflateInternal(inflater, R.layout.layout_list_without_refresh, null, false, component);
  }

  public static LayoutListWithoutRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListWithoutRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutListWithoutRefreshBinding)bind(component, view, R.layout.layout_list_without_refresh);
  }
}
