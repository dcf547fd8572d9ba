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

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for item_purchase_car_option; the three view fields are fixed at construction and never
 * reassigned.
 */
@SuppressWarnings("unchecked")
public abstract class ItemPurchaseCarOptionBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgItemOption;

  @NonNull
  public final LinearLayout layoutItemContainer;

  @NonNull
  public final TextView txtOptionName;

  /**
   * Views arrive already resolved from the inflated layout; _localFieldCount sizes the
   * observable-field slots the base class tracks.
   */
  protected ItemPurchaseCarOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgItemOption, LinearLayout layoutItemContainer, TextView txtOptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItemOption = imgItemOption;
    this.layoutItemContainer = layoutItemContainer;
    this.txtOptionName = txtOptionName;
  }

  /**
   * Uses the default component; attachToRoot true adds the inflated tree to root, false only uses
   * root for layout params.
   */
  @NonNull
  public static ItemPurchaseCarOptionBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemPurchaseCarOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast is unchecked; it holds only if R.layout.item_purchase_car_option maps to this
    // binding type.
    return (ItemPurchaseCarOptionBinding)ViewDataBinding.<ItemPurchaseCarOptionBinding>inflateInternal(inflater, R.layout.item_purchase_car_option, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the root view gets no layout params from a container until
   * added.
   */
  @NonNull
  public static ItemPurchaseCarOptionBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemPurchaseCarOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemPurchaseCarOptionBinding)ViewDataBinding.<ItemPurchaseCarOptionBinding>inflateInternal(inflater, R.layout.item_purchase_car_option, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an item_purchase_car_option layout, otherwise binding fails.
   */
  @NonNull
  public static ItemPurchaseCarOptionBinding bind(@NonNull View view) {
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
  public static ItemPurchaseCarOptionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passing a different layout id here would pair the view with the wrong binding class.
    return (ItemPurchaseCarOptionBinding)bind(bindingComponent, view, R.layout.item_purchase_car_option);
  }
}
