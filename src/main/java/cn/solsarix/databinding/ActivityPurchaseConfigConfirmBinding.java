/*
 * Gives typed, final references to the seventeen identified views of the purchase configuration
 * confirmation layout, so callers reach them without looking each one up by id. The static inflate
 * methods build the view tree from that layout resource, and the bind methods attach to a tree
 * that already exists. The non-deprecated overloads fill in DataBindingUtil's default component
 * and forward to the deprecated ones, which pass the fixed layout id to the ViewDataBinding entry
 * points. A subclass supplies every view to the protected constructor here, so each field is set
 * once and never changes.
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

import cn.solsarix.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so instances come only through inflate or bind; the subclass fills the fields and
 * holds the rebinding state.
 */
public abstract class ActivityPurchaseConfigConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView colorChangeTextView;

  /**
   * CircleImageView draws its image clipped to a circle; the color, trim and hub groups each have
   * one, next to name, price and change text views.
   */
  @NonNull
  public final CircleImageView colorImageView;

  @NonNull
  public final TextView colorNameTextView;

  @NonNull
  public final TextView colorPriceTextView;

  @NonNull
  public final TextView hubChangeTextView;

  @NonNull
  public final CircleImageView hubImageView;

  @NonNull
  public final TextView hubNameTextView;

  @NonNull
  public final TextView hubPriceTextView;

  /**
   * Typed as LinearLayout, so whatever the layout places at this id must be a LinearLayout or a
   * subclass for the cast in the binding constructor to succeed.
   */
  @NonNull
  public final LinearLayout layoutOptionContainer;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView trimChangeTextView;

  @NonNull
  public final CircleImageView trimImageView;

  @NonNull
  public final TextView trimNameTextView;

  @NonNull
  public final TextView trimPriceTextView;

  @NonNull
  public final TextView versionTextView;

  /**
   * Takes the views in the alphabetical order of the field names, not their order in the layout,
   * so a subclass must pass each view in exactly this position; a TextView passed in the wrong
   * slot still compiles and silently lands in the wrong field.
   */
  protected ActivityPurchaseConfigConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView colorChangeTextView, CircleImageView colorImageView,
      TextView colorNameTextView, TextView colorPriceTextView, TextView hubChangeTextView,
      CircleImageView hubImageView, TextView hubNameTextView, TextView hubPriceTextView,
      LinearLayout layoutOptionContainer, ImageView logoImageView, TextView nextTextView,
      TextView priceTextView, TextView trimChangeTextView, CircleImageView trimImageView,
      TextView trimNameTextView, TextView trimPriceTextView, TextView versionTextView) {
    // The component, root view and count of observed local fields go to ViewDataBinding before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.colorChangeTextView = colorChangeTextView;
    this.colorImageView = colorImageView;
    this.colorNameTextView = colorNameTextView;
    this.colorPriceTextView = colorPriceTextView;
    this.hubChangeTextView = hubChangeTextView;
    this.hubImageView = hubImageView;
    this.hubNameTextView = hubNameTextView;
    this.hubPriceTextView = hubPriceTextView;
    this.layoutOptionContainer = layoutOptionContainer;
    this.logoImageView = logoImageView;
    this.nextTextView = nextTextView;
    this.priceTextView = priceTextView;
    this.trimChangeTextView = trimChangeTextView;
    this.trimImageView = trimImageView;
    this.trimNameTextView = trimNameTextView;
    this.trimPriceTextView = trimPriceTextView;
    this.versionTextView = versionTextView;
  }

  @NonNull
  public static ActivityPurchaseConfigConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root supplies layout parameters, and attachToRoot decides
    // whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use the other {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * to use the default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPurchaseConfigConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends at this fixed layout id, so all of them build the same view
    // tree.
    return ViewDataBinding.<ActivityPurchaseConfigConfirmBinding>inflateInternal(inflater, R.layout.activity_purchase_config_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseConfigConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflated root is attached nowhere and the caller must place
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use the other {@link #inflate(LayoutInflater)}
   * to use the default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPurchaseConfigConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated root detached from any parent, matching the
    // single-argument overload that leads here.
    return ViewDataBinding.<ActivityPurchaseConfigConfirmBinding>inflateInternal(inflater, R.layout.activity_purchase_config_confirm, null, false, component);
  }

  @NonNull
  public static ActivityPurchaseConfigConfirmBinding bind(@NonNull View view) {
    // Wraps a view tree that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use the other {@link #bind(View)}
   * to use the default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPurchaseConfigConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view; the returned
    // ViewDataBinding is downcast to this type.
    return (ActivityPurchaseConfigConfirmBinding)bind(component, view, R.layout.activity_purchase_config_confirm);
  }
}
