/*
 * Exposes the views of layout_list_normal: a FrameLayout, a SmartRefreshLayout, a RecyclerView, a
 * plain View, and the nested binding of an included layout_empty. The inflate and bind overloads
 * route to ViewDataBinding with R.layout.layout_list_normal. Unlike the other fields, empty is
 * itself a binding, so its views are reached through it, for example as empty.tvEmptyHint. The
 * constructor ties that child binding to this one.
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

public abstract class LayoutListNormalBinding extends ViewDataBinding {
  @NonNull
  public final com.elbedor.databinding.LayoutEmptyBinding empty;

  @NonNull
  public final android.view.View line1;

  @NonNull
  public final android.widget.FrameLayout listContent;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout listViewRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lvNormalList;

  /**
   * The subclass must supply the child binding first and the four views in this parameter order,
   * which is not the order of their array slots.
   */
  protected LayoutListNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.elbedor.databinding.LayoutEmptyBinding empty,
      android.view.View line1,
      android.widget.FrameLayout listContent,
      com.scwang.smartrefresh.layout.SmartRefreshLayout listViewRefresh,
      androidx.recyclerview.widget.RecyclerView lvNormalList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.line1 = line1;
    this.listContent = listContent;
    this.listViewRefresh = listViewRefresh;
    this.lvNormalList = lvNormalList;
    // Registers empty as a contained child, so its rebind requests are forwarded to this binding
    // instead of being scheduled separately. This must happen after the field is assigned.
    setContainedBinding(this.empty);
  }

  @NonNull
  public static LayoutListNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, the same way the other non-deprecated
    // overloads do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutListNormalBinding>inflateInternal(inflater, R.layout.layout_list_normal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the result has no parent ViewGroup.
    return ViewDataBinding.<LayoutListNormalBinding>inflateInternal(inflater, R.layout.layout_list_normal, null, false, component);
  }

  public static LayoutListNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view of this layout, cast to this type.
    return (LayoutListNormalBinding)bind(component, view, R.layout.layout_list_normal);
  }
}
