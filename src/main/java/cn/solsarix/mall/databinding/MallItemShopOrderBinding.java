/*
 * Abstract data-binding holder for the mall_item_shop_order layout, exposing its text views and
 * the nested goodsRecyclerView as final fields. Every inflate and bind overload reaches the
 * library's inflateInternal or bind with R.layout.mall_item_shop_order, which builds the concrete
 * binding for that layout. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent. No bindable variables are declared, so callers set the view
 * contents directly.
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

import cn.elbedor.ui.view.NoTouchRecyclerView;
import cn.solsarix.mall.R;

public abstract class MallItemShopOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView contactServiceTextView;

  @NonNull
  public final NoTouchRecyclerView goodsRecyclerView;

  @NonNull
  public final TextView logisticsTextView;

  @NonNull
  public final TextView operationTextView;

  @NonNull
  public final TextView orderTimeTextView;

  @NonNull
  public final TextView stateTextView;

  @NonNull
  public final TextView totalMoneyTextView;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then keeps the views the
   * subclass found in the layout.
   */
  protected MallItemShopOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTextView, TextView contactServiceTextView,
      NoTouchRecyclerView goodsRecyclerView, TextView logisticsTextView,
      TextView operationTextView, TextView orderTimeTextView, TextView stateTextView,
      TextView totalMoneyTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTextView = cancelTextView;
    this.contactServiceTextView = contactServiceTextView;
    this.goodsRecyclerView = goodsRecyclerView;
    this.logisticsTextView = logisticsTextView;
    this.operationTextView = operationTextView;
    this.orderTimeTextView = orderTimeTextView;
    this.stateTextView = stateTextView;
    this.totalMoneyTextView = totalMoneyTextView;
  }

  @NonNull
  public static MallItemShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for the three-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallItemShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects mall_item_shop_order, so the library returns the binding it maps to
    // this layout.
    return (MallItemShopOrderBinding)ViewDataBinding.<MallItemShopOrderBinding>inflateInternal(inflater, R.layout.mall_item_shop_order, root, attachToRoot, component);
  }

  @NonNull
  public static MallItemShopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form, inflating with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallItemShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attachment mean the caller is responsible for adding the returned root to
    // a view group.
    return (MallItemShopOrderBinding)ViewDataBinding.<MallItemShopOrderBinding>inflateInternal(inflater, R.layout.mall_item_shop_order, null, false, component);
  }

  /**
   * The view must be the root of an inflated mall_item_shop_order layout, with the default
   * component applied.
   */
  public static MallItemShopOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallItemShopOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind together with the layout id that identifies which
    // binding to create.
    return (MallItemShopOrderBinding)bind(component, view, R.layout.mall_item_shop_order);
  }
}
