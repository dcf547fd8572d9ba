/*
 * Gives typed access to the views of layout_list_without_refresh: a RecyclerView plus an
 * ImageView, LinearLayout and TextView that sit in the same layout rather than in an included one.
 * The inflate and bind overloads all use R.layout.layout_list_without_refresh and fill the
 * defaults from DataBindingUtil. The subclass finds the four views and sets the fields through the
 * constructor.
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

public abstract class LayoutListWithoutRefreshBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivEmptyHint;

  @NonNull
  public final android.widget.LinearLayout llNoData;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lvNormalList;

  @NonNull
  public final android.widget.TextView tvEmptyHint;

  /**
   * The subclass must supply the views in this order: image, container, list, text. This matches
   * array slots 1 to 4.
   */
  protected LayoutListWithoutRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivEmptyHint,
      android.widget.LinearLayout llNoData,
      androidx.recyclerview.widget.RecyclerView lvNormalList,
      android.widget.TextView tvEmptyHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyHint = ivEmptyHint;
    this.llNoData = llNoData;
    this.lvNormalList = lvNormalList;
    this.tvEmptyHint = tvEmptyHint;
  }

  @NonNull
  public static LayoutListWithoutRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil.getDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListWithoutRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_list_without_refresh and attaches it to root only if attachToRoot
    // is true.
    return ViewDataBinding.<LayoutListWithoutRefreshBinding>inflateInternal(inflater, R.layout.layout_list_without_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListWithoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListWithoutRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the returned binding's root is detached.
    return ViewDataBinding.<LayoutListWithoutRefreshBinding>inflateInternal(inflater, R.layout.layout_list_without_refresh, null, false, component);
  }

  public static LayoutListWithoutRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListWithoutRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of this layout that is already inflated and casts the result.
    return (LayoutListWithoutRefreshBinding)bind(component, view, R.layout.layout_list_without_refresh);
  }
}
