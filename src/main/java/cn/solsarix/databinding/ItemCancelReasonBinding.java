/*
 * Gives typed access to item_cancel_reason, whose only exposed view is a checkbox. The static
 * inflate overloads build the layout and the bind overloads wrap an existing view. All of them use
 * the item_cancel_reason id, and the shorter forms supply DataBindingUtil's default component.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class ItemCancelReasonBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox reasonCheckBox;

  /**
   * Keeps the checkbox found by the subclass. The field is final, so the same checkbox stays in
   * place for every later use of the binding.
   */
  protected ItemCancelReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox reasonCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonCheckBox = reasonCheckBox;
  }

  @NonNull
  public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A non-null root with attachToRoot true adds the view
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; reached from the overload above.
    return ViewDataBinding.<ItemCancelReasonBinding>inflateInternal(inflater, R.layout.item_cancel_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the checkbox layout is returned unattached.
    return ViewDataBinding.<ItemCancelReasonBinding>inflateInternal(inflater, R.layout.item_cancel_reason, null, false, component);
  }

  @NonNull
  public static ItemCancelReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCancelReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_cancel_reason.
    return (ItemCancelReasonBinding)bind(component, view, R.layout.item_cancel_reason);
  }
}
