/*
 * Declares the abstract data-binding class for the mall_activity_pay layout, exposing four view
 * references: the order number, pay and price TextViews and the balance CheckBox. Each static
 * inflate and bind factory ends in ViewDataBinding. The non-deprecated overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones, which inflate
 * R.layout.mall_activity_pay or bind an existing view. A subclass supplies the already found views
 * through the protected constructor.
 */
package cn.solsarix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.mall.R;

public abstract class MallActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderNumberTextView;

  @NonNull
  public final TextView payTextView;

  @NonNull
  public final CheckBox payWayBalanceCheckBox;

  @NonNull
  public final TextView priceTextView;

  /**
   * Views arrive already found by the subclass; _localFieldCount is passed straight to
   * ViewDataBinding, which tracks that many observable fields.
   */
  protected MallActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderNumberTextView, TextView payTextView, CheckBox payWayBalanceCheckBox,
      TextView priceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderNumberTextView = orderNumberTextView;
    this.payTextView = payTextView;
    this.payWayBalanceCheckBox = payWayBalanceCheckBox;
    this.priceTextView = priceTextView;
  }

  @NonNull
  public static MallActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the view is not added to root, and root only supplies layout
    // parameters.
    return ViewDataBinding.<MallActivityPayBinding>inflateInternal(inflater, R.layout.mall_activity_pay, root, attachToRoot, component);
  }

  @NonNull
  public static MallActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root view has no parent.
    return ViewDataBinding.<MallActivityPayBinding>inflateInternal(inflater, R.layout.mall_activity_pay, null, false, component);
  }

  @NonNull
  public static MallActivityPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for a view already inflated from
    // mall_activity_pay.
    return (MallActivityPayBinding)bind(component, view, R.layout.mall_activity_pay);
  }
}
