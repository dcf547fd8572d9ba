/*
 * Abstract binding for the order-cancel-reason layout, exposing a commit text, a reason count
 * text, a reason input and a reason list as final fields set by a subclass. Every inflate overload
 * ends in inflateInternal with activity_order_cancel_reason. Every bind overload casts the binding
 * found for an existing view. Callers that pass no component get DataBindingUtil's default
 * component.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solsarix.R;

public abstract class ActivityOrderCancelReasonBinding extends ViewDataBinding {
  @NonNull
  public final TextView commitTextView;

  @NonNull
  public final TextView reasonCountTextView;

  @NonNull
  public final EditText reasonEditText;

  @NonNull
  public final RecyclerView reasonRecyclerView;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The four views are
   * assigned as passed, without checks.
   */
  protected ActivityOrderCancelReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commitTextView, TextView reasonCountTextView,
      EditText reasonEditText, RecyclerView reasonRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitTextView = commitTextView;
    this.reasonCountTextView = reasonCountTextView;
    this.reasonEditText = reasonEditText;
    this.reasonRecyclerView = reasonRecyclerView;
  }

  /**
   * Uses the default component; root may be null, and attachToRoot adds the view to root only when
   * one is given.
   */
  @NonNull
  public static ActivityOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the three-argument overload forwards to.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderCancelReasonBinding>inflateInternal(inflater, R.layout.activity_order_cancel_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return a detached view with no parent layout parameters.
    return ViewDataBinding.<ActivityOrderCancelReasonBinding>inflateInternal(inflater, R.layout.activity_order_cancel_reason, null, false, component);
  }

  /**
   * view should be the root of an inflated activity_order_cancel_reason layout.
   */
  public static ActivityOrderCancelReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderCancelReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout id maps to this binding type.
    return (ActivityOrderCancelReasonBinding)bind(component, view, R.layout.activity_order_cancel_reason);
  }
}
