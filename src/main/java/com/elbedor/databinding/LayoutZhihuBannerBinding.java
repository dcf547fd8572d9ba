/*
 * Gives typed access to layout_layout_zhihu_banner's two views, a TKBanner and a CuteIndicator,
 * and offers inflate and bind factories that all use R.layout.layout_zhihu_banner. The concrete
 * subclass fills both fields. The layout has no variables, so the fields are the only members a
 * caller works with.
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

public abstract class LayoutZhihuBannerBinding extends ViewDataBinding {
  @NonNull
  public final com.github.belvirel.tkbanner.TKBanner banner;

  @NonNull
  public final com.github.belvirel.tkbanner.indicator.CuteIndicator indicator;

  /**
   * The banner and indicator come from slots 0 and 1 of the subclass's array, so the banner is the
   * layout's root view.
   */
  protected LayoutZhihuBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.github.belvirel.tkbanner.TKBanner banner,
      com.github.belvirel.tkbanner.indicator.CuteIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.indicator = indicator;
  }

  @NonNull
  public static LayoutZhihuBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutZhihuBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_zhihu_banner, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutZhihuBannerBinding>inflateInternal(inflater, R.layout.layout_zhihu_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutZhihuBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutZhihuBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the banner is returned detached.
    return ViewDataBinding.<LayoutZhihuBannerBinding>inflateInternal(inflater, R.layout.layout_zhihu_banner, null, false, component);
  }

  public static LayoutZhihuBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutZhihuBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing banner view of this layout and casts the result.
    return (LayoutZhihuBannerBinding)bind(component, view, R.layout.layout_zhihu_banner);
  }
}
