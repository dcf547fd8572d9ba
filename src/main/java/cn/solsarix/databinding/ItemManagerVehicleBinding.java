/*
 * Gives typed access to nine views of the item_manager_vehicle layout: three LinearLayout groups,
 * a RadioButton and five TextViews. Static factories either inflate that layout or bind to a view
 * already inflated from it. Each inflate overload passes R.layout.item_manager_vehicle to
 * ViewDataBinding.inflateInternal, and each bind overload casts the base bind result for the same
 * id. A concrete subclass supplies the views through the protected constructor.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

/**
 * Abstract so the subclass that locates views by id can stay separate from the public field set
 * callers use.
 */
public abstract class ItemManagerVehicleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout auditLayout;

  @NonNull
  public final TextView auditStatusTextView;

  @NonNull
  public final RadioButton defaultRadioButton;

  @NonNull
  public final TextView licenseTextView;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TextView passwordTypeTextView;

  @NonNull
  public final TextView unbindTextView;

  @NonNull
  public final LinearLayout vinLayout;

  @NonNull
  public final TextView vinTextView;

  protected ItemManagerVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout auditLayout, TextView auditStatusTextView, RadioButton defaultRadioButton,
      TextView licenseTextView, LinearLayout passwordLayout, TextView passwordTypeTextView,
      TextView unbindTextView, LinearLayout vinLayout, TextView vinTextView) {
    // The constructor only stores references; it looks nothing up, so every argument must already
    // be the matching view.
    super(_bindingComponent, _root, _localFieldCount);
    this.auditLayout = auditLayout;
    this.auditStatusTextView = auditStatusTextView;
    this.defaultRadioButton = defaultRadioButton;
    this.licenseTextView = licenseTextView;
    this.passwordLayout = passwordLayout;
    this.passwordTypeTextView = passwordTypeTextView;
    this.unbindTextView = unbindTextView;
    this.vinLayout = vinLayout;
    this.vinTextView = vinTextView;
  }

  @NonNull
  public static ItemManagerVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component from DataBindingUtil.getDefaultComponent, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemManagerVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes the parent adopt the row; false only uses root, when not null, to
    // build layout params.
    return ViewDataBinding.<ItemManagerVehicleBinding>inflateInternal(inflater, R.layout.item_manager_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemManagerVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemManagerVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout params declared on the root element of the XML have nothing to be
    // resolved against.
    return ViewDataBinding.<ItemManagerVehicleBinding>inflateInternal(inflater, R.layout.item_manager_vehicle, null, false, component);
  }

  public static ItemManagerVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemManagerVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type; it fails if view came from another layout.
    return (ItemManagerVehicleBinding)bind(component, view, R.layout.item_manager_vehicle);
  }
}
