/*
 * Gives typed access to layout_list_video, a RecyclerView and a SmartRefreshLayout, and offers
 * inflate and bind factories that all pass R.layout.layout_list_video to ViewDataBinding. The
 * concrete subclass fills the two fields from its view lookup. The layout has no variables, so
 * this class offers no setters.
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

public abstract class LayoutListVideoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lvNormalList;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * The argument order must match the subclass call, which passes slot 1 (the RecyclerView) and
   * then slot 2 (the refresh layout).
   */
  protected LayoutListVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView lvNormalList,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvNormalList = lvNormalList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static LayoutListVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the component from DataBindingUtil.getDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutListVideoBinding>inflateInternal(inflater, R.layout.layout_list_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutListVideoBinding>inflateInternal(inflater, R.layout.layout_list_video, null, false, component);
  }

  public static LayoutListVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view of this layout, cast to this type.
    return (LayoutListVideoBinding)bind(component, view, R.layout.layout_list_video);
  }
}
