/*
 * Holds typed references to the text view and recycler view of the order-status dialog layout.
 * Static factories either inflate R.layout.dialog_order_status or attach to a view already
 * inflated from it. The shorter inflate and bind overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones, which hand the layout id to ViewDataBinding. Both
 * views are assigned once in the constructor and stay final.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.solsarix.R;

public abstract class DialogOrderStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView pickUpTextView;

  @NonNull
  public final RecyclerView statusRecyclerView;

  /**
   * Called by a concrete subclass with views it has already located; the field count goes
   * unchanged to ViewDataBinding.
   */
  protected DialogOrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pickUpTextView, RecyclerView statusRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickUpTextView = pickUpTextView;
    this.statusRecyclerView = statusRecyclerView;
  }

  @NonNull
  public static DialogOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the new hierarchy is added to root, and the
    // binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOrderStatusBinding>inflateInternal(inflater, R.layout.dialog_order_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view is created without a parent and left
    // detached.
    return ViewDataBinding.<DialogOrderStatusBinding>inflateInternal(inflater, R.layout.dialog_order_status, null, false, component);
  }

  public static DialogOrderStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogOrderStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from dialog_order_status, so that the layout id
    // yields a binding this cast accepts.
    return (DialogOrderStatusBinding)bind(component, view, R.layout.dialog_order_status);
  }
}
