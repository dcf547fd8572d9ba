/*
 * Declares the abstract data-binding class for the mall_activity_pay_state layout, exposing three
 * TextViews: order number, pay text and watch-detail text. Each static factory ends in
 * ViewDataBinding with R.layout.mall_activity_pay_state. The plain inflate and bind overloads add
 * DataBindingUtil's default component and call the deprecated overloads, which do the inflating or
 * binding. A subclass passes in the found views through the protected constructor.
 */
package cn.solsarix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.mall.R;

public abstract class MallActivityPayStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderNumberTextView;

  @NonNull
  public final TextView payTextView;

  @NonNull
  public final TextView watchDetailTextView;

  /**
   * The subclass hands over views already located in the layout; _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  protected MallActivityPayStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderNumberTextView, TextView payTextView, TextView watchDetailTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderNumberTextView = orderNumberTextView;
    this.payTextView = payTextView;
    this.watchDetailTextView = watchDetailTextView;
  }

  @NonNull
  public static MallActivityPayStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallActivityPayStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the view to root only when attachToRoot is true; otherwise root just supplies layout
    // parameters.
    return ViewDataBinding.<MallActivityPayStateBinding>inflateInternal(inflater, R.layout.mall_activity_pay_state, root, attachToRoot, component);
  }

  @NonNull
  public static MallActivityPayStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallActivityPayStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view gets no parent layout parameters and comes back unattached.
    return ViewDataBinding.<MallActivityPayStateBinding>inflateInternal(inflater, R.layout.mall_activity_pay_state, null, false, component);
  }

  @NonNull
  public static MallActivityPayStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallActivityPayStateBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from mall_activity_pay_state; the layout id selects the binding
    // that ViewDataBinding returns.
    return (MallActivityPayStateBinding)bind(component, view, R.layout.mall_activity_pay_state);
  }
}
