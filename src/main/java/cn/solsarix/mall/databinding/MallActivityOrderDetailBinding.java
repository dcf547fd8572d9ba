/*
 * Abstract binding for the mall_activity_order_detail layout: it holds the layout's 36 id-bearing
 * views as public final fields and offers static inflate and bind factories. The protected
 * constructor receives the views already resolved by the concrete subclass, which the module's
 * DataBinderMapperImpl builds when the root tag is layout/mall_activity_order_detail_0. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout, and both bind
 * overloads go through ViewDataBinding.bind, so they share the mapper's tag check.
 */
package cn.solsarix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solsarix.mall.R;

/**
 * Never constructed directly; instances come from inflate or bind as the mapper's concrete
 * subclass.
 */
public abstract class MallActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once from the matching constructor argument; this class sets
   * no text, visibility or listeners on any of them.
   */
  @NonNull
  public final ConstraintLayout addressInfoLayout;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView contactServiceTextView;

  /**
   * Typed as a plain View, so only View members such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View dividerService;

  @NonNull
  public final ImageView enterImageView;

  /**
   * This class sets no adapter or layout manager; a RecyclerView shows no items until the caller
   * attaches both.
   */
  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final ConstraintLayout logisticsInfoLayout;

  @NonNull
  public final TextView logisticsInfoTextView;

  @NonNull
  public final TextView logisticsTextView;

  @NonNull
  public final TextView orderLogisticsNumberTextView;

  @NonNull
  public final TextView orderLogisticsNumberTitle;

  @NonNull
  public final TextView orderLogisticsTextView;

  @NonNull
  public final TextView orderLogisticsTitle;

  @NonNull
  public final TextView orderNumberTextView;

  @NonNull
  public final TextView orderNumberTitle;

  @NonNull
  public final TextView orderPayTextView;

  @NonNull
  public final TextView orderPayTimeTextView;

  @NonNull
  public final TextView orderPayTimeTitle;

  @NonNull
  public final TextView orderPayTitle;

  @NonNull
  public final TextView orderRemarkTextView;

  @NonNull
  public final TextView orderRemarkTitle;

  @NonNull
  public final TextView orderServiceNameTextView;

  @NonNull
  public final TextView orderServiceNameTitle;

  @NonNull
  public final TextView orderServicePhoneTextView;

  @NonNull
  public final TextView orderServicePhoneTitle;

  @NonNull
  public final TextView orderStateTextView;

  @NonNull
  public final TextView orderTimeTextView;

  @NonNull
  public final TextView orderTimeTitle;

  @NonNull
  public final ConstraintLayout payInfoLayout;

  @NonNull
  public final TextView receiveNameTextView;

  @NonNull
  public final TextView receivePhoneTextView;

  @NonNull
  public final ConstraintLayout shipInfoLayout;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView toPayTextView;

  @NonNull
  public final TextView totalTextView;

  /**
   * Takes the 36 views in alphabetical order of field name. Matching with the subclass's super
   * call is purely positional, so a new view must be inserted at the same position in both places.
   */
  protected MallActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addressInfoLayout, TextView addressTextView, TextView cancelTextView,
      TextView contactServiceTextView, View dividerService, ImageView enterImageView,
      RecyclerView goodsRecyclerView, ConstraintLayout logisticsInfoLayout,
      TextView logisticsInfoTextView, TextView logisticsTextView,
      TextView orderLogisticsNumberTextView, TextView orderLogisticsNumberTitle,
      TextView orderLogisticsTextView, TextView orderLogisticsTitle, TextView orderNumberTextView,
      TextView orderNumberTitle, TextView orderPayTextView, TextView orderPayTimeTextView,
      TextView orderPayTimeTitle, TextView orderPayTitle, TextView orderRemarkTextView,
      TextView orderRemarkTitle, TextView orderServiceNameTextView,
      TextView orderServiceNameTitle, TextView orderServicePhoneTextView,
      TextView orderServicePhoneTitle, TextView orderStateTextView, TextView orderTimeTextView,
      TextView orderTimeTitle, ConstraintLayout payInfoLayout, TextView receiveNameTextView,
      TextView receivePhoneTextView, ConstraintLayout shipInfoLayout, TextView timeTextView,
      TextView toPayTextView, TextView totalTextView) {
    // _localFieldCount is passed unchanged to ViewDataBinding, which sizes its tracking of
    // observable fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given; the @NonNull annotations are not checked at run time.
    this.addressInfoLayout = addressInfoLayout;
    this.addressTextView = addressTextView;
    this.cancelTextView = cancelTextView;
    this.contactServiceTextView = contactServiceTextView;
    this.dividerService = dividerService;
    this.enterImageView = enterImageView;
    this.goodsRecyclerView = goodsRecyclerView;
    this.logisticsInfoLayout = logisticsInfoLayout;
    this.logisticsInfoTextView = logisticsInfoTextView;
    this.logisticsTextView = logisticsTextView;
    this.orderLogisticsNumberTextView = orderLogisticsNumberTextView;
    this.orderLogisticsNumberTitle = orderLogisticsNumberTitle;
    this.orderLogisticsTextView = orderLogisticsTextView;
    this.orderLogisticsTitle = orderLogisticsTitle;
    this.orderNumberTextView = orderNumberTextView;
    this.orderNumberTitle = orderNumberTitle;
    this.orderPayTextView = orderPayTextView;
    this.orderPayTimeTextView = orderPayTimeTextView;
    this.orderPayTimeTitle = orderPayTimeTitle;
    this.orderPayTitle = orderPayTitle;
    this.orderRemarkTextView = orderRemarkTextView;
    this.orderRemarkTitle = orderRemarkTitle;
    this.orderServiceNameTextView = orderServiceNameTextView;
    this.orderServiceNameTitle = orderServiceNameTitle;
    this.orderServicePhoneTextView = orderServicePhoneTextView;
    this.orderServicePhoneTitle = orderServicePhoneTitle;
    this.orderStateTextView = orderStateTextView;
    this.orderTimeTextView = orderTimeTextView;
    this.orderTimeTitle = orderTimeTitle;
    this.payInfoLayout = payInfoLayout;
    this.receiveNameTextView = receiveNameTextView;
    this.receivePhoneTextView = receivePhoneTextView;
    this.shipInfoLayout = shipInfoLayout;
    this.timeTextView = timeTextView;
    this.toPayTextView = toPayTextView;
    this.totalTextView = totalTextView;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated layout is added
   * to root; otherwise root only supplies layout params.
   */
  @NonNull
  public static MallActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mall_activity_order_detail and binds it through the module
    // mapper, which turns this layout id into local code 2 and checks the root tag.
    return ViewDataBinding.<MallActivityOrderDetailBinding>inflateInternal(inflater, R.layout.mall_activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static MallActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<MallActivityOrderDetailBinding>inflateInternal(inflater, R.layout.mall_activity_order_detail, null, false, component);
  }

  /**
   * Binds a view that is already inflated; its tag must be layout/mall_activity_order_detail_0, or
   * the mapper throws.
   */
  public static MallActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns MallActivityOrderDetailBindingImpl for this layout
    // id; a view with a null tag makes the mapper throw RuntimeException instead.
    return (MallActivityOrderDetailBinding)bind(component, view, R.layout.mall_activity_order_detail);
  }
}
