/*
 * Gives typed access to the name and price TextViews of the item_order_price layout, with static
 * factories that inflate the layout or bind to an existing view of it. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.item_order_price, and binding casts the base bind
 * result for that id.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

/**
 * Abstract, so a subclass resolves both text views and passes them to the protected constructor.
 */
public abstract class ItemOrderPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * The base receives the component, root and field count first; then both views are stored as
   * passed.
   */
  protected ItemOrderPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTextView, TextView priceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
  }

  @NonNull
  public static ItemOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; a null root means no parent layout params are
    // applied.
    return ViewDataBinding.<ItemOrderPriceBinding>inflateInternal(inflater, R.layout.item_order_price, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give an unattached view that the caller places itself.
    return ViewDataBinding.<ItemOrderPriceBinding>inflateInternal(inflater, R.layout.item_order_price, null, false, component);
  }

  public static ItemOrderPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from item_order_price; any other layout gives a
    // ClassCastException.
    return (ItemOrderPriceBinding)bind(component, view, R.layout.item_order_price);
  }
}
