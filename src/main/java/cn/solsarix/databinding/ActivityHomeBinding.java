/*
 * Declares the home layout's two typed views and the static ways to obtain a binding for it. Each
 * inflate overload ends in inflateInternal with R.layout.activity_home, and the shorter forms fill
 * in DataBindingUtil's default component. bind wraps a view already inflated from that layout. A
 * subclass supplies the views through the protected constructor, so both fields are set once and
 * stay final.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final cn.elbedor.ui.view.MainBottomTabGroupView homeTabLayout;

  @NonNull
  public final cn.elbedor.vendor.view.photo.HackyViewPager homeViewPager;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      cn.elbedor.ui.view.MainBottomTabGroupView homeTabLayout,
      cn.elbedor.vendor.view.photo.HackyViewPager homeViewPager) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTabLayout = homeTabLayout;
    this.homeViewPager = homeViewPager;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the new view is not added to it.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root element's layout attributes are not turned into layout params.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
