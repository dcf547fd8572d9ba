/*
 * Declares the typed view handles for a data-binding layout used to submit an installation
 * request: name, phone and address inputs, a city panel, an order panel, an agreement checkbox,
 * and a success panel. The class is abstract and extends ViewDataBinding. The inflate and bind
 * overloads only pick the layout id and a binding component, then pass them to ViewDataBinding's
 * static helpers, which return the instance. The overloads without a component all use
 * DataBindingUtil.getDefaultComponent.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.service.R;

/**
 * Abstract, so callers never construct it; inflate and bind return an instance of a concrete
 * subtype, created by the ViewDataBinding helpers for this layout.
 */
public abstract class ServiceChargeStationInstallActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnBackFront;

  @NonNull
  public final ImageView btnChangeOrder;

  @NonNull
  public final TextView btnSeeOrderDetail;

  @NonNull
  public final TextView btnSelectBigOrder;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CheckBox checkboxInstallAgreement;

  @NonNull
  public final View dividerAddress;

  @NonNull
  public final View dividerCity;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerUser;

  @NonNull
  public final AppCompatEditText editDetailAddress;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatEditText editUserName;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final LinearLayout layoutCityPanel;

  @NonNull
  public final FrameLayout layoutOrderPanel;

  @NonNull
  public final ConstraintLayout layoutSuccess;

  @NonNull
  public final TextView txtAddressTitle;

  @NonNull
  public final TextView txtBigOrderNum;

  @NonNull
  public final TextView txtBigOrderTitle;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCityTitle;

  @NonNull
  public final TextView txtCounty;

  @NonNull
  public final TextView txtPhoneTitle;

  @NonNull
  public final TextView txtPrince;

  @NonNull
  public final TextView txtSuccess;

  @NonNull
  public final TextView txtUserTitle;

  @NonNull
  public final ScrollView viewScroll;

  /**
   * Protected, so it is called only by a subclass; the first three arguments go unchanged to
   * ViewDataBinding, and the remaining views are stored in the final fields below.
   */
  protected ServiceChargeStationInstallActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, TextView btnBackFront,
      ImageView btnChangeOrder, TextView btnSeeOrderDetail, TextView btnSelectBigOrder,
      TextView btnSubmit, CheckBox checkboxInstallAgreement, View dividerAddress, View dividerCity,
      View dividerPhone, View dividerUser, AppCompatEditText editDetailAddress,
      AppCompatEditText editPhone, AppCompatEditText editUserName, ImageView imgSuccess,
      LinearLayout layoutCityPanel, FrameLayout layoutOrderPanel,
      ConstraintLayout layoutSuccess, TextView txtAddressTitle, TextView txtBigOrderNum,
      TextView txtBigOrderTitle, TextView txtCity, TextView txtCityTitle, TextView txtCounty,
      TextView txtPhoneTitle, TextView txtPrince, TextView txtSuccess, TextView txtUserTitle,
      ScrollView viewScroll) {
    // Must run before the field assignments, as Java requires, and sets up the base binding on
    // _root before any child field is filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnBackFront = btnBackFront;
    this.btnChangeOrder = btnChangeOrder;
    this.btnSeeOrderDetail = btnSeeOrderDetail;
    this.btnSelectBigOrder = btnSelectBigOrder;
    this.btnSubmit = btnSubmit;
    this.checkboxInstallAgreement = checkboxInstallAgreement;
    this.dividerAddress = dividerAddress;
    this.dividerCity = dividerCity;
    this.dividerPhone = dividerPhone;
    this.dividerUser = dividerUser;
    this.editDetailAddress = editDetailAddress;
    this.editPhone = editPhone;
    this.editUserName = editUserName;
    this.imgSuccess = imgSuccess;
    this.layoutCityPanel = layoutCityPanel;
    this.layoutOrderPanel = layoutOrderPanel;
    this.layoutSuccess = layoutSuccess;
    this.txtAddressTitle = txtAddressTitle;
    this.txtBigOrderNum = txtBigOrderNum;
    this.txtBigOrderTitle = txtBigOrderTitle;
    this.txtCity = txtCity;
    this.txtCityTitle = txtCityTitle;
    this.txtCounty = txtCounty;
    this.txtPhoneTitle = txtPhoneTitle;
    this.txtPrince = txtPrince;
    this.txtSuccess = txtSuccess;
    this.txtUserTitle = txtUserTitle;
    this.viewScroll = viewScroll;
  }

  /**
   * Uses the default component and forwards root and attachToRoot unchanged.
   */
  @NonNull
  public static ServiceChargeStationInstallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set globally through DataBindingUtil, and may be null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceChargeStationInstallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike a plain view binding, the parent and attach flag go to the inflater in one call, so
    // attaching is not done separately here.
    return ViewDataBinding.<ServiceChargeStationInstallActivityBinding>inflateInternal(inflater, R.layout.service_charge_station_install_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceChargeStationInstallActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceChargeStationInstallActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached root, with no parent from which to build its layout
    // params.
    return ViewDataBinding.<ServiceChargeStationInstallActivityBinding>inflateInternal(inflater, R.layout.service_charge_station_install_activity, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static ServiceChargeStationInstallActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceChargeStationInstallActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the base helper can match the view to this layout; the result is
    // cast to this class, so only views inflated from this layout should be passed.
    return (ServiceChargeStationInstallActivityBinding)bind(component, view, R.layout.service_charge_station_install_activity);
  }
}
