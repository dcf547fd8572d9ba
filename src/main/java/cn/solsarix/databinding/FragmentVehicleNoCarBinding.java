/*
 * Typed handle to the fragment_vehicle_no_car layout, exposing four TextViews and two ImageViews
 * as public final fields. Every static inflate and bind method passes
 * R.layout.fragment_vehicle_no_car to ViewDataBinding and casts the result. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent(). The concrete subclass fills the
 * fields through the protected constructor.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class FragmentVehicleNoCarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnSeeDetail;

  @NonNull
  public final android.widget.TextView btnTestDrive;

  @NonNull
  public final android.widget.ImageView carIntroImageView;

  @NonNull
  public final android.widget.ImageView hasLotteryImageView;

  @NonNull
  public final android.widget.TextView purchaseNowTextView;

  @NonNull
  public final android.widget.TextView vrControlTextView;

  /**
   * Parameters follow the alphabetical order of the field names. Four are TextViews, so swapping
   * two still compiles but points a field at the wrong view.
   */
  protected FragmentVehicleNoCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnSeeDetail,
      android.widget.TextView btnTestDrive,
      android.widget.ImageView carIntroImageView,
      android.widget.ImageView hasLotteryImageView,
      android.widget.TextView purchaseNowTextView,
      android.widget.TextView vrControlTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeDetail = btnSeeDetail;
    this.btnTestDrive = btnTestDrive;
    this.carIntroImageView = carIntroImageView;
    this.hasLotteryImageView = hasLotteryImageView;
    this.purchaseNowTextView = purchaseNowTextView;
    // All six fields are final and assigned only here.
    this.vrControlTextView = vrControlTextView;
  }

  @NonNull
  public static FragmentVehicleNoCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the registered default component, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleNoCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleNoCarBinding>inflateInternal(inflater, R.layout.fragment_vehicle_no_car, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVehicleNoCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleNoCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so attaching the returned root is left to
    // the caller.
    return ViewDataBinding.<FragmentVehicleNoCarBinding>inflateInternal(inflater, R.layout.fragment_vehicle_no_car, null, false, component);
  }

  public static FragmentVehicleNoCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleNoCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_vehicle_no_car layout.
    return (FragmentVehicleNoCarBinding)bind(component, view, R.layout.fragment_vehicle_no_car);
  }
}
