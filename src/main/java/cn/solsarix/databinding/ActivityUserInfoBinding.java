/*
 * Holds the views of activity_user_info: an app bar with a toolbar, a refreshable RecyclerView,
 * and three included layouts exposed as their own bindings rather than as Views. The static
 * factories either inflate the layout or wrap an existing root, and all of them pass
 * R.layout.activity_user_info to the ViewDataBinding helpers. The concrete subclass decides which
 * mapped slot fills each field.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solsarix.R;

import com.elbedor.databinding.LayoutEmptyBinding;
import com.elbedor.databinding.TitleTopBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * An included layout is exposed as a binding, so its inner views are reached through this object
   * and not through findViewById on the root.
   */
  @NonNull
  public final LayoutEmptyBinding empty;

  @NonNull
  public final LayoutUserInfoTopBinding infoLayout;

  @NonNull
  public final FrameLayout listContent;

  /**
   * In the concrete subclass this is slot 0 of the mapped array, which is the layout's root view.
   */
  @NonNull
  public final SmartRefreshLayout listViewRefresh;

  @NonNull
  public final RecyclerView lvNormalList;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final TitleTopBinding titleLayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Each argument is stored unchanged, in the parameter order a subclass must follow; passing two
   * views of the same type the other way round still compiles but swaps the fields.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LayoutEmptyBinding empty, LayoutUserInfoTopBinding infoLayout,
      FrameLayout listContent, SmartRefreshLayout listViewRefresh, RecyclerView lvNormalList,
      Toolbar mToolBar, TitleTopBinding titleLayout, LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.empty = empty;
    this.infoLayout = infoLayout;
    this.listContent = listContent;
    this.listViewRefresh = listViewRefresh;
    this.lvNormalList = lvNormalList;
    this.mToolBar = mToolBar;
    this.titleLayout = titleLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, the usual path for setContentView.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_user_info, or the library cannot match the layout id;
    // the result is cast to this type.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
