/*
 * Declares the view holder for a support helper item, exposing its logo image and name text as
 * public final fields for callers to fill. It binds no variables. The static inflate and bind
 * overloads resolve to the item_support_helper layout, and the forms without a component argument
 * delegate with the default data-binding component.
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

import cn.solsarix.R;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemSupportHelperBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView helperLogoImageView;

  @NonNull
  public final TextView helperNameTextView;

  /**
   * Stores the two views unchanged. Subclasses supply them after locating them in the inflated
   * layout.
   */
  protected ItemSupportHelperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView helperLogoImageView, TextView helperNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helperLogoImageView = helperLogoImageView;
    this.helperNameTextView = helperNameTextView;
  }

  @NonNull
  public static ItemSupportHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, matching the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Please consider using
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSupportHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_support_helper, root, attachToRoot, component)
        ;
  }

  @NonNull
  public static ItemSupportHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Please consider using
   * {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSupportHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving attachment to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_support_helper, null, false, component)
        ;
  }

  @NonNull
  public static ItemSupportHelperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Please consider using
   * {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSupportHelperBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_support_helper layout for this cast to succeed.
    return (ItemSupportHelperBinding)bind(component, view, R.layout.item_support_helper);
  }
}
