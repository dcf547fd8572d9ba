/*
 * Exposes the SmartRefreshLayout and RecyclerView of layout_list_without_empty, with inflate and
 * bind factories that all use R.layout.layout_list_without_empty. The concrete subclass supplies
 * both views. This layout has no empty-state views or included bindings, so only these two views
 * are exposed.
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

public abstract class LayoutListWithoutEmptyBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout listViewRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lvNormalList;

  /**
   * The subclass must pass the refresh layout first and the list second, matching their slots 1
   * and 2.
   */
  protected LayoutListWithoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smartrefresh.layout.SmartRefreshLayout listViewRefresh,
      androidx.recyclerview.widget.RecyclerView lvNormalList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewRefresh = listViewRefresh;
    this.lvNormalList = lvNormalList;
  }

  @NonNull
  public static LayoutListWithoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListWithoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_list_without_empty, optionally into root.
    return ViewDataBinding.<LayoutListWithoutEmptyBinding>inflateInternal(inflater, R.layout.layout_list_without_empty, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListWithoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListWithoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view tree.
    return ViewDataBinding.<LayoutListWithoutEmptyBinding>inflateInternal(inflater, R.layout.layout_list_without_empty, null, false, component);
  }

  public static LayoutListWithoutEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListWithoutEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result.
    return (LayoutListWithoutEmptyBinding)bind(component, view, R.layout.layout_list_without_empty);
  }
}
