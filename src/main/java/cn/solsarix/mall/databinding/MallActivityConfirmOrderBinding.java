/*
 * Abstract binding for the mall_activity_confirm_order layout: it exposes the layout's 23
 * id-bearing views as public final fields and offers static inflate and bind factories. The
 * protected constructor receives the views already resolved by the concrete subclass and stores
 * them. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout, and both
 * bind overloads go through ViewDataBinding.bind, so all of them reach the module mapper's tag
 * check.
 */
package cn.solsarix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solsarix.mall.R;

public abstract class MallActivityConfirmOrderBinding extends ViewDataBinding {
  /**
   * Views are public final and set once in the constructor; the concrete subclass supplies each
   * one by casting an entry of the view array it maps from the layout.
   */
  @NonNull
  public final AppCompatTextView addAddressHintTextView;

  @NonNull
  public final ConstraintLayout addressInfoLayout;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView call;

  @NonNull
  public final FrameLayout chooseAddressLayout;

  @NonNull
  public final AppCompatTextView chooseCity;

  @NonNull
  public final ConstraintLayout chooseInstallLayout;

  @NonNull
  public final AppCompatTextView chooseProvince;

  @NonNull
  public final AppCompatTextView chooseStore;

  @NonNull
  public final LinearLayout chooseStoreLayout;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noc;

  @NonNull
  public final TextView provinceHint;

  @NonNull
  public final TextView receiveNameTextView;

  @NonNull
  public final TextView receivePhoneTextView;

  @NonNull
  public final EditText remarkEditText;

  @NonNull
  public final TextView storeHint;

  @NonNull
  public final TextView totalPriceTextView;

  @NonNull
  public final TextView totalScoreTextView;

  /**
   * Parameters follow the alphabetical order of the fields, and matching is purely positional. The
   * subclass's super call must cast its array entries in this same order, or a view lands in the
   * wrong field or its cast throws ClassCastException.
   */
  protected MallActivityConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addAddressHintTextView, ConstraintLayout addressInfoLayout,
      TextView addressTextView, TextView call, FrameLayout chooseAddressLayout,
      AppCompatTextView chooseCity, ConstraintLayout chooseInstallLayout,
      AppCompatTextView chooseProvince, AppCompatTextView chooseStore,
      LinearLayout chooseStoreLayout, TextView confirmButton, RecyclerView goodsRecyclerView,
      EditText inputName, EditText inputPhone, TextView name, TextView noc, TextView provinceHint,
      TextView receiveNameTextView, TextView receivePhoneTextView, EditText remarkEditText,
      TextView storeHint, TextView totalPriceTextView, TextView totalScoreTextView) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddressHintTextView = addAddressHintTextView;
    this.addressInfoLayout = addressInfoLayout;
    this.addressTextView = addressTextView;
    this.call = call;
    this.chooseAddressLayout = chooseAddressLayout;
    this.chooseCity = chooseCity;
    this.chooseInstallLayout = chooseInstallLayout;
    this.chooseProvince = chooseProvince;
    this.chooseStore = chooseStore;
    this.chooseStoreLayout = chooseStoreLayout;
    this.confirmButton = confirmButton;
    this.goodsRecyclerView = goodsRecyclerView;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.name = name;
    this.noc = noc;
    this.provinceHint = provinceHint;
    this.receiveNameTextView = receiveNameTextView;
    this.receivePhoneTextView = receivePhoneTextView;
    this.remarkEditText = remarkEditText;
    this.storeHint = storeHint;
    this.totalPriceTextView = totalPriceTextView;
    this.totalScoreTextView = totalScoreTextView;
  }

  @NonNull
  public static MallActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. root and attachToRoot behave as in
    // LayoutInflater.inflate: with attachToRoot true the layout is added to root, otherwise root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mall_activity_confirm_order and binds it through the
    // module mapper, which builds MallActivityConfirmOrderBindingImpl when the root tag matches.
    return ViewDataBinding.<MallActivityConfirmOrderBinding>inflateInternal(inflater, R.layout.mall_activity_confirm_order, root, attachToRoot, component);
  }

  @NonNull
  public static MallActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MallActivityConfirmOrderBinding>inflateInternal(inflater, R.layout.mall_activity_confirm_order, null, false, component);
  }

  /**
   * For a view already inflated from this layout; its root tag must be
   * layout/mall_activity_confirm_order_0.
   */
  public static MallActivityConfirmOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallActivityConfirmOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper returns MallActivityConfirmOrderBindingImpl for this
    // layout id; a view with a different tag makes the mapper throw IllegalArgumentException
    // before the cast runs.
    return (MallActivityConfirmOrderBinding)bind(component, view, R.layout.mall_activity_confirm_order);
  }
}
