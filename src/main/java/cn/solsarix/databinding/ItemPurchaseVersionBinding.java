package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

/**
 * Binding for item_purchase_version: name, description and price text views inside a container.
 */
@SuppressWarnings("unchecked")
public abstract class ItemPurchaseVersionBinding extends ViewDataBinding {
  @NonNull
  public final TextView describeTextView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * Order is description, container, name, price; the implementation casts slots to match.
   */
  protected ItemPurchaseVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView describeTextView, LinearLayout layoutItem, TextView nameTextView,
      TextView priceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.describeTextView = describeTextView;
    this.layoutItem = layoutItem;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
  }

  /**
   * Default-component overload; attachToRoot false suits adapters that attach the view themselves.
   */
  @NonNull
  public static ItemPurchaseVersionBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemPurchaseVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Unchecked cast; correct only while the layout id maps to this type.
    return (ItemPurchaseVersionBinding)ViewDataBinding.<ItemPurchaseVersionBinding>inflateInternal(inflater, R.layout.item_purchase_version, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent, so the root takes no container layout params during inflation.
   */
  @NonNull
  public static ItemPurchaseVersionBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemPurchaseVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemPurchaseVersionBinding)ViewDataBinding.<ItemPurchaseVersionBinding>inflateInternal(inflater, R.layout.item_purchase_version, null, false, bindingComponent);
  }

  /**
   * Expects the root view of item_purchase_version.
   */
  @NonNull
  public static ItemPurchaseVersionBinding bind(@NonNull View view) {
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
  public static ItemPurchaseVersionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id must be the same one used for inflation.
    return (ItemPurchaseVersionBinding)bind(bindingComponent, view, R.layout.item_purchase_version);
  }
}
