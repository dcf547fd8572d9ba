package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for item_purchase_config, holding a circular image and its frame.
 */
@SuppressWarnings("unchecked")
public abstract class ItemPurchaseConfigBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView attrImageView;

  @NonNull
  public final FrameLayout attrLayout;

  /**
   * The image view comes before the frame layout; subclasses must pass them in that order.
   */
  protected ItemPurchaseConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView attrImageView, FrameLayout attrLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attrImageView = attrImageView;
    this.attrLayout = attrLayout;
  }

  /**
   * Default-component path; pass false for attachToRoot when a list manages attaching.
   */
  @NonNull
  public static ItemPurchaseConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * DataBindingComponent instance retrieved from
   * {@link DataBindingUtil#getDefaultComponent()} will be passed automatically by generated Binders.
   */
  @Deprecated
  @NonNull
  public static ItemPurchaseConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only while R.layout.item_purchase_config yields this binding type.
    return (ItemPurchaseConfigBinding)ViewDataBinding.<ItemPurchaseConfigBinding>inflateInternal(inflater, R.layout.item_purchase_config, root, attachToRoot, bindingComponent);
  }

  /**
   * With no parent, root layout params are not taken from a container at inflation time.
   */
  @NonNull
  public static ItemPurchaseConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}.
   * DataBindingComponent instance retrieved from
   * {@link DataBindingUtil#getDefaultComponent()} will be passed automatically by generated Binders.
   */
  @Deprecated
  @NonNull
  public static ItemPurchaseConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemPurchaseConfigBinding)ViewDataBinding.<ItemPurchaseConfigBinding>inflateInternal(inflater, R.layout.item_purchase_config, null, false, bindingComponent);
  }

  /**
   * The view passed must be the root of item_purchase_config.
   */
  @NonNull
  public static ItemPurchaseConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}.
   * DataBindingComponent instance retrieved from
   * {@link DataBindingUtil#getDefaultComponent()} will be passed automatically by generated Binders.
   */
  @Deprecated
  @NonNull
  public static ItemPurchaseConfigBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // A mismatched layout id here would fail to match the view.
    return (ItemPurchaseConfigBinding)bind(bindingComponent, view, R.layout.item_purchase_config);
  }
}
