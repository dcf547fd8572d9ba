/*
 * Exposes the SlidingTabLayout and ViewPager of the activity_order_list layout as final fields. A
 * subclass constructor fills them when one of the static inflate or bind methods asks
 * ViewDataBinding for a binding of R.layout.activity_order_list. The overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads that
 * take one. Nothing here connects the tab strip to the pager.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.solsarix.R;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout orderTabLayout;

  @NonNull
  public final ViewPager orderViewPager;

  /**
   * Subclasses supply the two views in this order, and they are stored without checks.
   */
  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout orderTabLayout, ViewPager orderViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderTabLayout = orderTabLayout;
    this.orderViewPager = orderViewPager;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the returned root view is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, null, false, component);
  }

  public static ActivityOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from activity_order_list.
    return (ActivityOrderListBinding)bind(component, view, R.layout.activity_order_list);
  }
}
