/*
 * Android data-binding base type for the activity_purchase_pay layout, exposing six views from it
 * as final fields: the order-number, money and pay text views, and the pay-way radio group with
 * its two radio buttons. The static inflate overloads create the view tree from the layout, and
 * the bind overloads wrap a view that already exists. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which takes the component
 * as a plain Object. Only the deprecated overloads reach ViewDataBinding.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

/**
 * Abstract, so callers only get instances through inflate or bind, which hand back the concrete
 * subclass.
 */
public abstract class ActivityPurchasePayBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton alipayRadioButton;

  @NonNull
  public final TextView moneyTextView;

  @NonNull
  public final TextView orderNumberTextView;

  @NonNull
  public final TextView payTextView;

  @NonNull
  public final RadioGroup payWayRadioGroup;

  @NonNull
  public final RadioButton wechatRadioButton;

  /**
   * Every view field is final and set once here, so a caller can read any of them right after
   * inflate or bind returns. _localFieldCount goes straight to ViewDataBinding as the number of
   * observable fields the subclass tracks.
   */
  protected ActivityPurchasePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton alipayRadioButton, TextView moneyTextView, TextView orderNumberTextView,
      TextView payTextView, RadioGroup payWayRadioGroup, RadioButton wechatRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayRadioButton = alipayRadioButton;
    this.moneyTextView = moneyTextView;
    this.orderNumberTextView = orderNumberTextView;
    this.payTextView = payTextView;
    this.payWayRadioGroup = payWayRadioGroup;
    this.wechatRadioButton = wechatRadioButton;
  }

  @NonNull
  public static ActivityPurchasePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPurchasePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id with root and attachToRoot unchanged, so they act as in LayoutInflater:
    // root supplies layout params, and the new tree is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityPurchasePayBinding>inflateInternal(inflater, R.layout.activity_purchase_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchasePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPurchasePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned tree is detached and the
    // caller must add binding.getRoot() to a parent.
    return ViewDataBinding.<ActivityPurchasePayBinding>inflateInternal(inflater, R.layout.activity_purchase_pay, null, false, component);
  }

  public static ActivityPurchasePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPurchasePayBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited bind with this layout's id to build or find the binding for the given
    // view, then casts the result to this type.
    return (ActivityPurchasePayBinding)bind(component, view, R.layout.activity_purchase_pay);
  }
}
