/*
 * Android data-binding base type for the activity_purchase_pay_result layout, holding a single
 * view, the order-detail text view. The static inflate overloads build the layout, and the bind
 * overloads wrap a view that already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, and only those twins call into
 * ViewDataBinding.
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

public abstract class ActivityPurchasePayResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderDetailTextView;

  /**
   * The subclass passes in the order-detail view, which is stored once as a final field.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityPurchasePayResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView orderDetailTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailTextView = orderDetailTextView;
  }

  @NonNull
  public static ActivityPurchasePayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leaves root and attachToRoot untouched, so the result attaches to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPurchasePayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation for this layout goes through inflateInternal with
    // R.layout.activity_purchase_pay_result, which picks the matching concrete binding.
    return ViewDataBinding.<ActivityPurchasePayResultBinding>inflateInternal(inflater, R.layout.activity_purchase_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchasePayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPurchasePayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot return a detached tree, so the caller adds getRoot() to a
    // parent itself.
    return ViewDataBinding.<ActivityPurchasePayResultBinding>inflateInternal(inflater, R.layout.activity_purchase_pay_result, null, false, component);
  }

  public static ActivityPurchasePayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPurchasePayResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the inherited bind looks up the binding by this layout's id.
    return (ActivityPurchasePayResultBinding)bind(component, view, R.layout.activity_purchase_pay_result);
  }
}
