/*
 * Holds typed references to the views of the activity_order_detail layout, and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_order_detail,
 * so the data binding library maps that layout id to a concrete subclass and runs its constructor,
 * which fills the final fields. The overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overloads that take one. Callers then reach each
 * view of the order screen through a field instead of a findViewById lookup.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solsarix.R;

/**
 * Abstract with a protected constructor, so instances come only from a subclass, which the inflate
 * and bind methods obtain through the library.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * Each field is final and marked non-null, and the fields are sorted by name in the same order
   * as the constructor parameters. Adding a view means inserting it at the matching position here,
   * in the constructor, and in the subclass call that supplies the arguments.
   */
  @NonNull
  public final TextView carOriginalPriceTextView;

  @NonNull
  public final TextView carVersionTextView;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final TextView consultTextView;

  @NonNull
  public final TextView contractNumTextView;

  @NonNull
  public final TextView createTimeTextView;

  @NonNull
  public final TextView describeTextView;

  @NonNull
  public final TextView estimatedPriceTextView;

  /**
   * The LinearLayout fields are containers, not single labels, so setting their visibility hides
   * or shows every child view inside them at once.
   */
  @NonNull
  public final LinearLayout handOverStoreLayout;

  @NonNull
  public final TextView handOverStoreTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView idCardTextView;

  @NonNull
  public final TextView idTypeTextView;

  @NonNull
  public final TextView loanAssessTextView;

  @NonNull
  public final TextView loanPeriodsTextView;

  @NonNull
  public final TextView loanTimeTextView;

  @NonNull
  public final LinearLayout loansInfoLayout;

  @NonNull
  public final TextView loansMoneyTextView;

  @NonNull
  public final TextView monthRepaymentTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView onlineSupportTextView;

  @NonNull
  public final TextView orderCancelTextView;

  @NonNull
  public final TextView orderDeleteTextView;

  @NonNull
  public final TextView orderNumberTextView;

  @NonNull
  public final TextView orderOperationTextView;

  @NonNull
  public final TextView orderStatusDetailTextView;

  @NonNull
  public final TextView orderStatusTextView;

  @NonNull
  public final LinearLayout orderStatusTitleLayout;

  @NonNull
  public final TextView orderStatusTitleTextView;

  @NonNull
  public final LinearLayout orderStoreLayout;

  @NonNull
  public final TextView orderStoreTextView;

  @NonNull
  public final TextView orderTopStatusTextView;

  @NonNull
  public final TextView orderTypeTextView;

  @NonNull
  public final TextView payTimeTextView;

  @NonNull
  public final LinearLayout payTypeLayout;

  @NonNull
  public final TextView payTypeTextView;

  @NonNull
  public final TextView paymentScaleTextView;

  @NonNull
  public final TextView phoneTextView;

  /**
   * The binding only stores this RecyclerView; nothing here attaches an adapter, so its items
   * depend on whoever holds the binding setting one.
   */
  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final LinearLayout princePanel;

  @NonNull
  public final TextView snCopyTextView;

  @NonNull
  public final TextView suggestNameTextView;

  @NonNull
  public final TextView suggestPhoneTextView;

  @NonNull
  public final TextView versionTextView;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Most view
   * parameters share the TextView type, so two swapped arguments would still compile but would
   * wire a label to the wrong field; the subclass must pass them in exactly this order.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView carOriginalPriceTextView, TextView carVersionTextView, TextView cityTextView,
      TextView consultTextView, TextView contractNumTextView, TextView createTimeTextView,
      TextView describeTextView, TextView estimatedPriceTextView,
      LinearLayout handOverStoreLayout, TextView handOverStoreTextView, ImageView iconImageView,
      TextView idCardTextView, TextView idTypeTextView, TextView loanAssessTextView,
      TextView loanPeriodsTextView, TextView loanTimeTextView, LinearLayout loansInfoLayout,
      TextView loansMoneyTextView, TextView monthRepaymentTextView, TextView nameTextView,
      TextView onlineSupportTextView, TextView orderCancelTextView, TextView orderDeleteTextView,
      TextView orderNumberTextView, TextView orderOperationTextView,
      TextView orderStatusDetailTextView, TextView orderStatusTextView,
      LinearLayout orderStatusTitleLayout, TextView orderStatusTitleTextView,
      LinearLayout orderStoreLayout, TextView orderStoreTextView, TextView orderTopStatusTextView,
      TextView orderTypeTextView, TextView payTimeTextView, LinearLayout payTypeLayout,
      TextView payTypeTextView, TextView paymentScaleTextView, TextView phoneTextView,
      RecyclerView priceRecyclerView, TextView priceTextView, LinearLayout princePanel,
      TextView snCopyTextView, TextView suggestNameTextView, TextView suggestPhoneTextView,
      TextView versionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carOriginalPriceTextView = carOriginalPriceTextView;
    this.carVersionTextView = carVersionTextView;
    this.cityTextView = cityTextView;
    this.consultTextView = consultTextView;
    this.contractNumTextView = contractNumTextView;
    this.createTimeTextView = createTimeTextView;
    this.describeTextView = describeTextView;
    this.estimatedPriceTextView = estimatedPriceTextView;
    this.handOverStoreLayout = handOverStoreLayout;
    this.handOverStoreTextView = handOverStoreTextView;
    this.iconImageView = iconImageView;
    this.idCardTextView = idCardTextView;
    this.idTypeTextView = idTypeTextView;
    this.loanAssessTextView = loanAssessTextView;
    this.loanPeriodsTextView = loanPeriodsTextView;
    this.loanTimeTextView = loanTimeTextView;
    this.loansInfoLayout = loansInfoLayout;
    this.loansMoneyTextView = loansMoneyTextView;
    this.monthRepaymentTextView = monthRepaymentTextView;
    this.nameTextView = nameTextView;
    this.onlineSupportTextView = onlineSupportTextView;
    this.orderCancelTextView = orderCancelTextView;
    this.orderDeleteTextView = orderDeleteTextView;
    this.orderNumberTextView = orderNumberTextView;
    this.orderOperationTextView = orderOperationTextView;
    this.orderStatusDetailTextView = orderStatusDetailTextView;
    this.orderStatusTextView = orderStatusTextView;
    this.orderStatusTitleLayout = orderStatusTitleLayout;
    this.orderStatusTitleTextView = orderStatusTitleTextView;
    this.orderStoreLayout = orderStoreLayout;
    this.orderStoreTextView = orderStoreTextView;
    this.orderTopStatusTextView = orderTopStatusTextView;
    this.orderTypeTextView = orderTypeTextView;
    this.payTimeTextView = payTimeTextView;
    this.payTypeLayout = payTypeLayout;
    this.payTypeTextView = payTypeTextView;
    this.paymentScaleTextView = paymentScaleTextView;
    this.phoneTextView = phoneTextView;
    this.priceRecyclerView = priceRecyclerView;
    this.priceTextView = priceTextView;
    this.princePanel = princePanel;
    this.snCopyTextView = snCopyTextView;
    this.suggestNameTextView = suggestNameTextView;
    this.suggestPhoneTextView = suggestPhoneTextView;
    this.versionTextView = versionTextView;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated view is added to
   * root; otherwise root, if given, only supplies layout parameters.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which subclass the library builds, so it must stay the
    // same in every inflate and bind overload of this class.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the two-argument overload passes a null root and attachToRoot false,
   * so the root view is returned detached and without parent layout parameters.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  /**
   * Wraps a view tree that already exists, for example one set as an activity's content, instead
   * of inflating a new one, using the default component.
   */
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the subclass registered for activity_order_detail,
    // which holds when the view was inflated from that layout.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
