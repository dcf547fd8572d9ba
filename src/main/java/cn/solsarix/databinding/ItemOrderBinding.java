/*
 * Gives typed access to ten views of the item_order layout, two ImageViews and eight TextViews,
 * and provides static factories that inflate that layout or bind to a view already built from it.
 * Every inflate overload forwards R.layout.item_order to ViewDataBinding.inflateInternal, and
 * every bind overload casts the base bind result for that id. A subclass resolves the views and
 * passes them to the protected constructor.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

/**
 * Abstract, so the layout-specific subclass that finds each view by id stays apart from the fields
 * callers read.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final TextView describeTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView orderNumberTextView;

  @NonNull
  public final TextView orderOperationTextView;

  @NonNull
  public final TextView orderStatusTextView;

  @NonNull
  public final TextView orderTypeTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView versionTextView;

  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteImageView, TextView describeTextView, ImageView iconImageView,
      TextView orderNumberTextView, TextView orderOperationTextView, TextView orderStatusTextView,
      TextView orderTypeTextView, TextView priceTextView, TextView timeTextView,
      TextView versionTextView) {
    // The base call comes first, as Java requires; after it, each view argument is stored without
    // any check, so they must arrive in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteImageView = deleteImageView;
    this.describeTextView = describeTextView;
    this.iconImageView = iconImageView;
    this.orderNumberTextView = orderNumberTextView;
    this.orderOperationTextView = orderOperationTextView;
    this.orderStatusTextView = orderStatusTextView;
    this.orderTypeTextView = orderTypeTextView;
    this.priceTextView = priceTextView;
    this.timeTextView = timeTextView;
    this.versionTextView = versionTextView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null until DataBindingUtil.setDefaultComponent is
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root; false with a non-null root only borrows its
    // layout params.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view whose root layout params are not resolved.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting fails with ClassCastException if the base bind returns a binding for another layout.
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
