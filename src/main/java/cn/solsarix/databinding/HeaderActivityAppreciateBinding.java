/*
 * Gives typed access to the views of the header_activity_appreciate layout: a banner, its
 * indicator, a ratio-sized frame around them and a location text. Every static inflate and bind
 * method ends in ViewDataBinding's inflateInternal or bind with that one layout id. The shorter
 * overloads fill in DataBindingUtil's default component. A concrete subclass finds the views and
 * hands them to the protected constructor, which stores them in four final fields.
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

import cn.elbedor.ui.view.RatioFrameLayout;
import cn.solsarix.R;

import com.github.belvirel.tkbanner.TKBanner;
import com.github.belvirel.tkbanner.indicator.CuteIndicator;

public abstract class HeaderActivityAppreciateBinding extends ViewDataBinding {
  @NonNull
  public final TKBanner appreciateBanner;

  @NonNull
  public final CuteIndicator appreciateIndicator;

  @NonNull
  public final RatioFrameLayout appreciateLayout;

  @NonNull
  public final TextView locationTextView;

  /**
   * Subclasses pass the views they found in the layout. The fields are final, so these views stay
   * fixed for the life of the binding and cannot be swapped later.
   */
  protected HeaderActivityAppreciateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TKBanner appreciateBanner, CuteIndicator appreciateIndicator,
      RatioFrameLayout appreciateLayout, TextView locationTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appreciateBanner = appreciateBanner;
    this.appreciateIndicator = appreciateIndicator;
    this.appreciateLayout = appreciateLayout;
    this.locationTextView = locationTextView;
  }

  @NonNull
  public static HeaderActivityAppreciateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one. With a non-null
    // root and attachToRoot true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderActivityAppreciateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the component-free overload above is the path to prefer, and it lands
    // here anyway.
    return ViewDataBinding.<HeaderActivityAppreciateBinding>inflateInternal(inflater, R.layout.header_activity_appreciate, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderActivityAppreciateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderActivityAppreciateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach inflate the layout detached, so no parent layout params are
    // applied to its root.
    return ViewDataBinding.<HeaderActivityAppreciateBinding>inflateInternal(inflater, R.layout.header_activity_appreciate, null, false, component);
  }

  @NonNull
  public static HeaderActivityAppreciateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderActivityAppreciateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding type that belongs to
    // header_activity_appreciate for this view.
    return (HeaderActivityAppreciateBinding)bind(component, view, R.layout.header_activity_appreciate);
  }
}
