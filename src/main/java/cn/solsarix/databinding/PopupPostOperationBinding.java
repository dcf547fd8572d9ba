package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

/**
 * Binding for R.layout.popup_post_operation, with share, store, report and delete text views, a
 * store divider and the popupLayout container.
 */
public abstract class PopupPostOperationBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final TextView reportTextView;

  @NonNull
  public final TextView shareTextView;

  @NonNull
  public final View storeDivider;

  @NonNull
  public final TextView storeTextView;

  protected PopupPostOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteTextView, LinearLayout popupLayout, TextView reportTextView,
      TextView shareTextView, View storeDivider, TextView storeTextView) {
    // The superclass gets the root and the local field count before the six view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    // The parameters are alphabetical by field name, so a subclass has to supply its bindings[]
    // entries in that order.
    this.deleteTextView = deleteTextView;
    this.popupLayout = popupLayout;
    this.reportTextView = reportTextView;
    this.shareTextView = shareTextView;
    this.storeDivider = storeDivider;
    this.storeTextView = storeTextView;
  }

  @NonNull
  public static PopupPostOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component installed on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid resolution issues in case an app-defined DataBindingComponent
   * has idenfical methods with DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static PopupPostOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies layout params for the
    // inflated view.
    return ViewDataBinding.<PopupPostOperationBinding>inflateInternal(inflater, R.layout.popup_post_operation, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPostOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root has no parent; the caller must attach it, for example as popup content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid resolution issues in case an app-defined DataBindingComponent
   * has idenfical methods with DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static PopupPostOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachment is off, so no parent layout params are applied.
    return ViewDataBinding.<PopupPostOperationBinding>inflateInternal(inflater, R.layout.popup_post_operation, null, false, component);
  }

  public static PopupPostOperationBinding bind(@NonNull View view) {
    // The view must be the root of popup_post_operation, or the cast below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid resolution issues in case an app-defined DataBindingComponent
   * has idenfical methods with DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#bind(Object, View, DataBindingComponent)}
   */
  @Deprecated
  public static PopupPostOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id producing this binding type.
    return (PopupPostOperationBinding)bind(component, view, R.layout.popup_post_operation);
  }
}
