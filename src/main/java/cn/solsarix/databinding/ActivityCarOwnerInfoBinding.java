/*
 * Exposes the views of the activity_car_owner_info layout. It holds a coordinator layout with an
 * app bar and toolbar, a title row with back and function text views, a refresh container, and a
 * recycler list. The infoLayout field is not a view but the nested binding of an included layout,
 * so its own views are reached through that object. Instances are created only through the static
 * inflate and bind factories, which hand off to ViewDataBinding with the fixed layout id. The
 * overloads without a component use DataBindingUtil's default one.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCarOwnerInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView backTextView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout functionLayout;

  @NonNull
  public final TextView functionTextView;

  /**
   * Typed as another binding, so code must go through infoLayout's own fields to reach the
   * included views.
   */
  @NonNull
  public final LayoutCarOwnerInfoBinding infoLayout;

  @NonNull
  public final SmartRefreshLayout listViewRefresh;

  @NonNull
  public final RecyclerView lvNormalList;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * The subclass passes every view and the nested binding already resolved, and each one is stored
   * once as a final reference. _localFieldCount counts the observed slots, and the nested binding
   * takes one of them.
   */
  protected ActivityCarOwnerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView backTextView, CoordinatorLayout coordinatorLayout,
      LinearLayout functionLayout, TextView functionTextView, LayoutCarOwnerInfoBinding infoLayout,
      SmartRefreshLayout listViewRefresh, RecyclerView lvNormalList, Toolbar mToolbar,
      RelativeLayout titleBarLayout, TextView titleTextView, LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backTextView = backTextView;
    this.coordinatorLayout = coordinatorLayout;
    this.functionLayout = functionLayout;
    this.functionTextView = functionTextView;
    this.infoLayout = infoLayout;
    this.listViewRefresh = listViewRefresh;
    this.lvNormalList = lvNormalList;
    this.mToolbar = mToolbar;
    this.titleBarLayout = titleBarLayout;
    this.titleTextView = titleTextView;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityCarOwnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarOwnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_car_owner_info under root, and attaches only when attachToRoot is true.
    // The included layout is inflated as part of the same tree.
    return (ActivityCarOwnerInfoBinding)ViewDataBinding.<ActivityCarOwnerInfoBinding>inflateInternal(inflater, cn.solsarix.R.layout.activity_car_owner_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarOwnerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarOwnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent or attachment, the caller must insert the returned root view into a
    // container.
    return (ActivityCarOwnerInfoBinding)ViewDataBinding.<ActivityCarOwnerInfoBinding>inflateInternal(inflater, cn.solsarix.R.layout.activity_car_owner_info, null, false, component);
  }

  @NonNull
  public static ActivityCarOwnerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarOwnerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, so the view must be the root of a tree inflated from this
    // layout.
    return (ActivityCarOwnerInfoBinding)bind(component, view, cn.solsarix.R.layout.activity_car_owner_info);
  }
}
