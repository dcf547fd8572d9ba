/*
 * Gives typed access to the form in activity_vehicle_add: four EditTexts, a ZZCountDownButton and
 * a TextView. The factories either inflate that layout or wrap an existing root, and all of them
 * pass R.layout.activity_vehicle_add to the ViewDataBinding helpers. The overloads without a
 * component use DataBindingUtil's default component. The concrete subclass supplies each view from
 * a fixed slot.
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

import cn.elbedor.ui.view.ZZCountDownButton;
import cn.solsarix.R;

public abstract class ActivityVehicleAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeEditText;

  /**
   * Typed as ZZCountDownButton and not as a plain View, so callers can use its own methods without
   * a cast.
   */
  @NonNull
  public final ZZCountDownButton codeTextView;

  @NonNull
  public final EditText licenseEditText;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final EditText vinEditText;

  /**
   * The parameters follow the field order, not the layout's slot order; the subclass must pass
   * each view in the matching position, because swapping two EditTexts still compiles.
   */
  protected ActivityVehicleAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeEditText, ZZCountDownButton codeTextView, EditText licenseEditText,
      TextView nextTextView, EditText phoneEditText, EditText vinEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEditText = codeEditText;
    this.codeTextView = codeTextView;
    this.licenseEditText = licenseEditText;
    this.nextTextView = nextTextView;
    this.phoneEditText = phoneEditText;
    this.vinEditText = vinEditText;
  }

  @NonNull
  public static ActivityVehicleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehicleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityVehicleAddBinding>inflateInternal(inflater, R.layout.activity_vehicle_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVehicleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehicleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, as used for an activity's content view.
    return ViewDataBinding.<ActivityVehicleAddBinding>inflateInternal(inflater, R.layout.activity_vehicle_add, null, false, component);
  }

  public static ActivityVehicleAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVehicleAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_vehicle_add; the library's result is cast to this
    // type.
    return (ActivityVehicleAddBinding)bind(component, view, R.layout.activity_vehicle_add);
  }
}
