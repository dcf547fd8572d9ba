/*
 * Wraps the item_find_banner layout, whose only exposed view is a BannerLayout held in findBanner.
 * The static inflate and bind factories hand the layout id to the base class. That builds the
 * concrete binding, which passes the BannerLayout to the protected constructor.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.elbedor.ui.view.BannerLayout;
import cn.solsarix.R;

public abstract class ItemFindBannerBinding extends ViewDataBinding {
  /**
   * Also the root of the layout: the concrete binding takes it from slot 0, so findBanner and
   * getRoot() refer to the same view.
   */
  @NonNull
  public final BannerLayout findBanner;

  protected ItemFindBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerLayout findBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findBanner = findBanner;
  }

  /**
   * Inflates with the default component. attachToRoot decides whether the banner is added to root
   * straight away.
   */
  @NonNull
  public static ItemFindBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFindBannerBinding>inflateInternal(inflater, R.layout.item_find_banner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, for callers that attach the view themselves.
   */
  @NonNull
  public static ItemFindBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFindBannerBinding>inflateInternal(inflater, R.layout.item_find_banner, null, false, component);
  }

  /**
   * Binds a view already inflated from item_find_banner.
   */
  public static ItemFindBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the layout id choosing this layout's binding class.
   */
  @Deprecated
  public static ItemFindBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFindBannerBinding)bind(component, view, R.layout.item_find_banner);
  }
}
