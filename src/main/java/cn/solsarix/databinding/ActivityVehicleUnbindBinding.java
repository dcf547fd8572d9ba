/*
 * Holds typed references to the two text inputs and two text labels of the activity_vehicle_unbind
 * layout, and offers static factories that create such a holder or attach one to an existing view.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind
 * overload ends in ViewDataBinding.bind, so the library picks the concrete subclass. The short
 * overloads pass DataBindingUtil.getDefaultComponent() for the component.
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

import cn.solsarix.R;

public abstract class ActivityVehicleUnbindBinding extends ViewDataBinding {
  @NonNull
  public final EditText idNumEditText;

  @NonNull
  public final TextView idTypeTextView;

  @NonNull
  public final EditText unbindDescribeEditText;

  @NonNull
  public final TextView unbindReasonTextView;

  /**
   * Called by the concrete subclass once it has found the views. The superclass keeps the
   * component, the root and the count of observed fields. The four final fields are then fixed for
   * the life of the holder.
   */
  protected ActivityVehicleUnbindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText idNumEditText, TextView idTypeTextView, EditText unbindDescribeEditText,
      TextView unbindReasonTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idNumEditText = idNumEditText;
    this.idTypeTextView = idTypeTextView;
    this.unbindDescribeEditText = unbindDescribeEditText;
    this.unbindReasonTextView = unbindReasonTextView;
  }

  @NonNull
  public static ActivityVehicleUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout parameters. With attachToRoot true and a non-null parent, the
    // new root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVehicleUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVehicleUnbindBinding>inflateInternal(inflater, R.layout.activity_vehicle_unbind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVehicleUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVehicleUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root without parent layout parameters, and the
    // caller adds it to the screen.
    return ViewDataBinding.<ActivityVehicleUnbindBinding>inflateInternal(inflater, R.layout.activity_vehicle_unbind, null, false, component);
  }

  public static ActivityVehicleUnbindBinding bind(@NonNull View view) {
    // Fills in the default component, so the view must already be the root of an inflated
    // activity_vehicle_unbind layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVehicleUnbindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the holder registered for activity_vehicle_unbind,
    // so the view passed in has to come from that layout.
    return (ActivityVehicleUnbindBinding)bind(component, view, R.layout.activity_vehicle_unbind);
  }
}
