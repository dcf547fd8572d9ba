/*
 * Declares a data-binding base for a station fee row: four text views for hint, price, time and
 * total, plus a bindable PriceInfoViewModel. Unlike the plain view bindings above, it extends
 * ViewDataBinding. Creation goes through the data-binding library's inflateInternal and bind
 * helpers rather than manual findViewById lookups. The non-deprecated inflate and bind overloads
 * pass DataBindingUtil's default component, and the deprecated overloads take a component
 * explicitly.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.service.R;
import cn.solsarix.service.module.price.PriceInfoViewModel;

public abstract class ServiceItemStationFeeBinding extends ViewDataBinding {
  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView total;

  @Bindable
  protected PriceInfoViewModel mFeeModel;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of observed
   * fields. The four views arrive already resolved, so this class does no lookups of its own.
   */
  protected ServiceItemStationFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hint, TextView price, TextView time, TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hint = hint;
    this.price = price;
    this.time = time;
    this.total = total;
  }

  /**
   * Abstract here, so a concrete subclass supplies the assignment and the refresh of bound views.
   * Passing null is allowed.
   */
  public abstract void setFeeModel(@Nullable PriceInfoViewModel feeModel);

  @Nullable
  public PriceInfoViewModel getFeeModel() {
    return mFeeModel;
  }

  @NonNull
  public static ServiceItemStationFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemStationFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding through DataBindingUtil. With
    // attachToRoot true the view is added to root, so root must then be non-null.
    return ViewDataBinding.<ServiceItemStationFeeBinding>inflateInternal(inflater, R.layout.service_item_station_fee, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemStationFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemStationFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceItemStationFeeBinding>inflateInternal(inflater, R.layout.service_item_station_fee, null, false, component);
  }

  @NonNull
  public static ServiceItemStationFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemStationFeeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the cast narrows it. It succeeds
    // only when the view was inflated from service_item_station_fee.
    return (ServiceItemStationFeeBinding)bind(component, view, R.layout.service_item_station_fee);
  }
}
