package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

/**
 * Binding for R.layout.popup_circle_sort: a RadioGroup and three RadioButtons.
 */
public abstract class PopupCircleSortBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton focusRadio;

  @NonNull
  public final RadioButton likeRadio;

  @NonNull
  public final RadioButton newestRadio;

  @NonNull
  public final RadioGroup sortGroup;

  protected PopupCircleSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton focusRadio, RadioButton likeRadio, RadioButton newestRadio,
      RadioGroup sortGroup) {
    // The superclass gets the root and field count before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter order is alphabetical by field name; the Impl's bindings indices have to line
    // up with it.
    this.focusRadio = focusRadio;
    this.likeRadio = likeRadio;
    this.newestRadio = newestRadio;
    this.sortGroup = sortGroup;
  }

  @NonNull
  public static PopupCircleSortBinding inflate(@NonNull LayoutInflater inflater,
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
  public static PopupCircleSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies layout params.
    return ViewDataBinding.<PopupCircleSortBinding>inflateInternal(inflater, R.layout.popup_circle_sort, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCircleSortBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent.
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
  public static PopupCircleSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed at null and attachment is off.
    return ViewDataBinding.<PopupCircleSortBinding>inflateInternal(inflater, R.layout.popup_circle_sort, null, false, component);
  }

  public static PopupCircleSortBinding bind(@NonNull View view) {
    // The view must be the root of popup_circle_sort, or the cast in the overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid resolution issues in case an app-defined DataBindingComponent
   * has idenfical methods with DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#bind(Object, View, DataBindingComponent)}
   */
  @Deprecated
  public static PopupCircleSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (PopupCircleSortBinding)bind(component, view, R.layout.popup_circle_sort);
  }
}
