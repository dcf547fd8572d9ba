/*
 * Abstract data binding for the service-order detail layout, holding seventeen views as final
 * fields that a generated subclass fills in. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the inherited static bind, called with
 * R.layout.car_activity_service_order_detail. The non-deprecated overloads add
 * DataBindingUtil.getDefaultComponent() as the component. The concrete class comes from a
 * DataBinderMapper lookup, where this layout's root tag is checked and
 * CarActivityServiceOrderDetailBindingImpl is created.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.car.R;

public abstract class CarActivityServiceOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView appointmentTimeTextView;

  @NonNull
  public final TextView btnCancelOrder;

  @NonNull
  public final TextView counselorPhoneTextView;

  @NonNull
  public final TextView counselorTextView;

  @NonNull
  public final View dividerStaff;

  @NonNull
  public final LinearLayout layoutServicePanel;

  @NonNull
  public final LinearLayout layoutStaffName;

  @NonNull
  public final LinearLayout layoutStaffPhone;

  @NonNull
  public final TextView orderNumberTextView;

  @NonNull
  public final TextView orderStatusTextView;

  @NonNull
  public final TextView orderTimeTextView;

  @NonNull
  public final TextView pickAddressTextView;

  @NonNull
  public final TextView serviceCityTextView;

  @NonNull
  public final TextView serviceStoreTextView;

  @NonNull
  public final TextView txtStaffTitle;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final TextView userPhoneTextView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive in field-name order, and the subclass picks each one from its bindings slot.
   */
  protected CarActivityServiceOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appointmentTimeTextView, TextView btnCancelOrder,
      TextView counselorPhoneTextView, TextView counselorTextView, View dividerStaff,
      LinearLayout layoutServicePanel, LinearLayout layoutStaffName, LinearLayout layoutStaffPhone,
      TextView orderNumberTextView, TextView orderStatusTextView, TextView orderTimeTextView,
      TextView pickAddressTextView, TextView serviceCityTextView, TextView serviceStoreTextView,
      TextView txtStaffTitle, TextView userNameTextView, TextView userPhoneTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentTimeTextView = appointmentTimeTextView;
    this.btnCancelOrder = btnCancelOrder;
    this.counselorPhoneTextView = counselorPhoneTextView;
    this.counselorTextView = counselorTextView;
    this.dividerStaff = dividerStaff;
    this.layoutServicePanel = layoutServicePanel;
    this.layoutStaffName = layoutStaffName;
    this.layoutStaffPhone = layoutStaffPhone;
    this.orderNumberTextView = orderNumberTextView;
    this.orderStatusTextView = orderStatusTextView;
    this.orderTimeTextView = orderTimeTextView;
    this.pickAddressTextView = pickAddressTextView;
    this.serviceCityTextView = serviceCityTextView;
    this.serviceStoreTextView = serviceStoreTextView;
    this.txtStaffTitle = txtStaffTitle;
    this.userNameTextView = userNameTextView;
    this.userPhoneTextView = userPhoneTextView;
  }

  @NonNull
  public static CarActivityServiceOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component so that callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarActivityServiceOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate a detached view, which the caller then adds to a hierarchy
    // itself.
    return ViewDataBinding.<CarActivityServiceOrderDetailBinding>inflateInternal(inflater, R.layout.car_activity_service_order_detail, null, false, component);
  }

  @NonNull
  public static CarActivityServiceOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarActivityServiceOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching is handed to inflateInternal together with the
    // given root and flag.
    return ViewDataBinding.<CarActivityServiceOrderDetailBinding>inflateInternal(inflater, R.layout.car_activity_service_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static CarActivityServiceOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarActivityServiceOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding type. For a view whose tag is
    // not layout/car_activity_service_order_detail_0, the mapper throws instead.
    return (CarActivityServiceOrderDetailBinding)bind(component, view, R.layout.car_activity_service_order_detail);
  }
}
