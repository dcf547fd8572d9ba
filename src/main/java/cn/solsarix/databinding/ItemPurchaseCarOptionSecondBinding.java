package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

/**
 * Binding for item_purchase_car_option_second, exposing the checkbox and the two text views by id.
 */
@SuppressWarnings("unchecked")
public abstract class ItemPurchaseCarOptionSecondBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkSelect;

  @NonNull
  public final TextView txtItemOptionName;

  @NonNull
  public final TextView txtOptionPrice;

  /**
   * Subclasses supply views in this exact order: checkbox, name text, price text; swapping them
   * breaks the casts.
   */
  protected ItemPurchaseCarOptionSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkSelect, TextView txtItemOptionName,
      TextView txtOptionPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkSelect = checkSelect;
    this.txtItemOptionName = txtItemOptionName;
    this.txtOptionPrice = txtOptionPrice;
  }

  /**
   * Delegates with the default component; attachToRoot false leaves adding the view to the caller,
   * as list adapters need.
   */
  @NonNull
  public static ItemPurchaseCarOptionSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * DataBindingComponent instance retrieved from
   * {@link DataBindingUtil#getDefaultComponent()} will be passed automatically by generated Binders.
   */
  @Deprecated
  @NonNull
  public static ItemPurchaseCarOptionSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The unchecked cast relies on the layout id producing this binding type.
    return (ItemPurchaseCarOptionSecondBinding)ViewDataBinding.<ItemPurchaseCarOptionSecondBinding>inflateInternal(inflater, R.layout.item_purchase_car_option_second, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so layout params from the eventual container are not applied during
   * inflation.
   */
  @NonNull
  public static ItemPurchaseCarOptionSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}.
   * DataBindingComponent instance retrieved from
   * {@link DataBindingUtil#getDefaultComponent()} will be passed automatically by generated Binders.
   */
  @Deprecated
  @NonNull
  public static ItemPurchaseCarOptionSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemPurchaseCarOptionSecondBinding)ViewDataBinding.<ItemPurchaseCarOptionSecondBinding>inflateInternal(inflater, R.layout.item_purchase_car_option_second, null, false, bindingComponent);
  }

  /**
   * The given view must be the root of item_purchase_car_option_second.
   */
  @NonNull
  public static ItemPurchaseCarOptionSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}.
   * DataBindingComponent instance retrieved from
   * {@link DataBindingUtil#getDefaultComponent()} will be passed automatically by generated Binders.
   */
  @Deprecated
  @NonNull
  public static ItemPurchaseCarOptionSecondBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id must match the one inflated, or the returned binding will not fit the view.
    return (ItemPurchaseCarOptionSecondBinding)bind(bindingComponent, view, R.layout.item_purchase_car_option_second);
  }
}
