/*
 * Holds a typed reference to the one text view of the dialog_activity_sign_success layout, and
 * offers static factories that create such a holder or attach one to an existing view. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind
 * overload ends in ViewDataBinding.bind. The short forms fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DialogActivitySignSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView backTimeTextView;

  /**
   * The concrete subclass passes in the view it found. The superclass keeps the component, the
   * root and the observed-field count.
   */
  protected DialogActivitySignSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backTimeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTimeTextView = backTimeTextView;
  }

  @NonNull
  public static DialogActivitySignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot go on unchanged. With a non-null parent and true, the new root
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActivitySignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_activity_sign_success and returns the holder registered for
    // that layout.
    return ViewDataBinding.<DialogActivitySignSuccessBinding>inflateInternal(inflater, R.layout.dialog_activity_sign_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogActivitySignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits a dialog content view, which is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActivitySignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached root without parent layout parameters.
    return ViewDataBinding.<DialogActivitySignSuccessBinding>inflateInternal(inflater, R.layout.dialog_activity_sign_success, null, false, component);
  }

  public static DialogActivitySignSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActivitySignSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a root inflated from dialog_activity_sign_success.
    return (DialogActivitySignSuccessBinding)bind(component, view, R.layout.dialog_activity_sign_success);
  }
}
