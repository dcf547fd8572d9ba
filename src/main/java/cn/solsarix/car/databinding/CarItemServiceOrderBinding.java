/*
 * Abstract data-binding base for the service order row layout, built only through a subclass that
 * supplies the seven views to the protected constructor. The static inflate and bind overloads all
 * pass R.layout.car_item_service_order to ViewDataBinding helpers and cast the result to this
 * type. The overloads without a component parameter use DataBindingUtil's default component. Those
 * that take a component explicitly are marked deprecated.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.car.R;

public abstract class CarItemServiceOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView orderCancelTextView;

  @NonNull
  public final TextView orderNumberTextView;

  @NonNull
  public final TextView orderOperationTextView;

  @NonNull
  public final TextView orderStatusTextView;

  @NonNull
  public final TextView orderTimeTextView;

  @NonNull
  public final TextView pickTypeTextView;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass tracks.
   */
  protected CarItemServiceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImageView, TextView orderCancelTextView, TextView orderNumberTextView,
      TextView orderOperationTextView, TextView orderStatusTextView, TextView orderTimeTextView,
      TextView pickTypeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageView = iconImageView;
    this.orderCancelTextView = orderCancelTextView;
    this.orderNumberTextView = orderNumberTextView;
    this.orderOperationTextView = orderOperationTextView;
    this.orderStatusTextView = orderStatusTextView;
    this.orderTimeTextView = orderTimeTextView;
    this.pickTypeTextView = pickTypeTextView;
  }

  @NonNull
  public static CarItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding in one call, honoring root and attachToRoot.
    return ViewDataBinding.<CarItemServiceOrderBinding>inflateInternal(inflater, R.layout.car_item_service_order, root, attachToRoot, component);
  }

  @NonNull
  public static CarItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is created with no parent and is not attached to anything.
    return ViewDataBinding.<CarItemServiceOrderBinding>inflateInternal(inflater, R.layout.car_item_service_order, null, false, component);
  }

  public static CarItemServiceOrderBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarItemServiceOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for the given view of this layout, cast to this type.
    return (CarItemServiceOrderBinding)bind(component, view, R.layout.car_item_service_order);
  }
}
