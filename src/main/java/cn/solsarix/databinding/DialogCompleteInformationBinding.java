/*
 * Holds typed references to an ImageView and a HackyViewPager from the dialog_complete_information
 * layout, and offers static factories that create such a holder or attach one to an existing view.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind
 * overload ends in ViewDataBinding.bind. The short forms fill in
 * DataBindingUtil.getDefaultComponent().
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.elbedor.vendor.view.photo.HackyViewPager;
import cn.solsarix.R;

public abstract class DialogCompleteInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageView;

  /**
   * A pager class from the cn.elbedor.vendor package, so the layout element has to be that exact
   * class for the subclass cast to hold.
   */
  @NonNull
  public final HackyViewPager infoViewPager;

  /**
   * The subclass passes the two views in this order. The superclass keeps the component, the root
   * and the observed-field count.
   */
  protected DialogCompleteInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImageView, HackyViewPager infoViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.infoViewPager = infoViewPager;
  }

  @NonNull
  public static DialogCompleteInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The parent and attachToRoot are passed on as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCompleteInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_complete_information and returns the holder registered for
    // that layout.
    return ViewDataBinding.<DialogCompleteInformationBinding>inflateInternal(inflater, R.layout.dialog_complete_information, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCompleteInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCompleteInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root, so the caller attaches it.
    return ViewDataBinding.<DialogCompleteInformationBinding>inflateInternal(inflater, R.layout.dialog_complete_information, null, false, component);
  }

  public static DialogCompleteInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCompleteInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a root inflated from dialog_complete_information.
    return (DialogCompleteInformationBinding)bind(component, view, R.layout.dialog_complete_information);
  }
}
