/*
 * Holds typed references to the seven views of the item_support_point layout: four text views for
 * name, address, distance and opening time, two frame layouts for navigation and phone call, and a
 * rounded logo image. The static factories are how a binding gets created. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout's id, either under a parent or with
 * none. Each bind overload wraps a view tree that has already been inflated. The class is
 * abstract, so a subclass supplies the views through the protected constructor, and the final
 * fields never change afterwards.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemSupportPointBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final FrameLayout navigationLayout;

  @NonNull
  public final TextView openTimeTextView;

  @NonNull
  public final FrameLayout phoneCallLayout;

  @NonNull
  public final RoundedImageView pointLogoImageView;

  @NonNull
  public final TextView pointNameTextView;

  /**
   * Stores the views exactly as the subclass passes them. _bindingComponent and _localFieldCount
   * go straight to ViewDataBinding, which uses the count to size its tracking of observed fields.
   */
  protected ItemSupportPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTextView, TextView distanceTextView, FrameLayout navigationLayout,
      TextView openTimeTextView, FrameLayout phoneCallLayout, RoundedImageView pointLogoImageView,
      TextView pointNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTextView = addressTextView;
    this.distanceTextView = distanceTextView;
    this.navigationLayout = navigationLayout;
    this.openTimeTextView = openTimeTextView;
    this.phoneCallLayout = phoneCallLayout;
    this.pointLogoImageView = pointLogoImageView;
    this.pointNameTextView = pointNameTextView;
  }

  /**
   * Fills in the default binding component so callers don't pass one. With attachToRoot true the
   * new view is added to root. With false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemSupportPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. A null component is accepted and reaches the binding as _bindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSupportPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSupportPointBinding>inflateInternal(inflater, R.layout.item_support_point, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no container layout parameters until
   * something adds it.
   */
  @NonNull
  public static ItemSupportPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same path as the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemSupportPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSupportPointBinding>inflateInternal(inflater, R.layout.item_support_point, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one. The view has to come from
   * item_support_point, because that layout id decides which binding class is built.
   */
  public static ItemSupportPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the inherited bind returns a plain ViewDataBinding.
   */
  @Deprecated
  public static ItemSupportPointBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSupportPointBinding)bind(component, view, R.layout.item_support_point);
  }
}
