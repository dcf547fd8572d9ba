/*
 * Typed handle to the fragment_vehicle_wish layout, exposing five TextViews, an ImageView and a
 * custom RotateImageView as public final fields. Every static inflate and bind method passes
 * R.layout.fragment_vehicle_wish to ViewDataBinding and casts the result. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The concrete subclass fills the fields
 * through the protected constructor.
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

public abstract class FragmentVehicleWishBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnInterior;

  @NonNull
  public final android.widget.TextView describeTextView;

  @NonNull
  public final android.widget.ImageView operationImageView;

  @NonNull
  public final android.widget.TextView priceTextView;

  @NonNull
  public final cn.solsarix.car.view.RotateImageView rotateView;

  @NonNull
  public final android.widget.TextView toBuyTextView;

  @NonNull
  public final android.widget.TextView versionTextView;

  /**
   * Parameters follow the alphabetical order of the field names. Five are TextViews, so a swapped
   * argument compiles and silently points a field at the wrong view.
   */
  protected FragmentVehicleWishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnInterior,
      android.widget.TextView describeTextView,
      android.widget.ImageView operationImageView,
      android.widget.TextView priceTextView,
      cn.solsarix.car.view.RotateImageView rotateView,
      android.widget.TextView toBuyTextView,
      android.widget.TextView versionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInterior = btnInterior;
    this.describeTextView = describeTextView;
    this.operationImageView = operationImageView;
    this.priceTextView = priceTextView;
    this.rotateView = rotateView;
    this.toBuyTextView = toBuyTextView;
    // All seven fields are final and assigned only here.
    this.versionTextView = versionTextView;
  }

  @NonNull
  public static FragmentVehicleWishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the registered default component, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleWishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleWishBinding>inflateInternal(inflater, R.layout.fragment_vehicle_wish, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVehicleWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleWishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root.
    return ViewDataBinding.<FragmentVehicleWishBinding>inflateInternal(inflater, R.layout.fragment_vehicle_wish, null, false, component);
  }

  public static FragmentVehicleWishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleWishBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_vehicle_wish layout, or the cast fails.
    return (FragmentVehicleWishBinding)bind(component, view, R.layout.fragment_vehicle_wish);
  }
}
