/*
 * Abstract data-binding holder for the mall_item_goods layout, exposing its six views as final
 * fields. Every factory method passes the layout id to the library's inflateInternal or bind
 * helpers, which create the concrete binding for that layout. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent. No bindable variables are declared, so the holder
 * only gives typed access to the views.
 */
package cn.solsarix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.mall.R;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MallItemGoodsBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTextView;

  @NonNull
  public final RoundedImageView logoImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView oldPriceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView skuTextView;

  /**
   * The binding component, root and local field count go to ViewDataBinding. The view fields are
   * filled once by the subclass that maps the layout.
   */
  protected MallItemGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTextView, RoundedImageView logoImageView, TextView nameTextView,
      TextView oldPriceTextView, TextView priceTextView, TextView skuTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTextView = countTextView;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.priceTextView = priceTextView;
    this.skuTextView = skuTextView;
  }

  @NonNull
  public static MallItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this inflation to mall_item_goods, so only that layout yields this
    // binding type.
    return (MallItemGoodsBinding)ViewDataBinding.<MallItemGoodsBinding>inflateInternal(inflater, R.layout.mall_item_goods, root, attachToRoot, component);
  }

  @NonNull
  public static MallItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a hierarchy.
    return (MallItemGoodsBinding)ViewDataBinding.<MallItemGoodsBinding>inflateInternal(inflater, R.layout.mall_item_goods, null, false, component);
  }

  /**
   * The view must be the root of an inflated mall_item_goods layout.
   */
  public static MallItemGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallItemGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind, passing the layout id so the library can match the
    // view to this layout's binding.
    return (MallItemGoodsBinding)bind(component, view, R.layout.mall_item_goods);
  }
}
