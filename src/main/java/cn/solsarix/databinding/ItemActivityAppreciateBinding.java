/*
 * Gives typed access to item_activity_appreciate, a layout whose only exposed view is a rounded
 * image. The inflate overloads build a new view tree and the bind overloads wrap one that already
 * exists. Both are keyed by the item_activity_appreciate layout id and take their default
 * component from DataBindingUtil.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemActivityAppreciateBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView logoImageView;

  /**
   * The image view comes from the subclass after it has mapped the layout. The field is final, so
   * later binding passes never replace it.
   */
  protected ItemActivityAppreciateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView logoImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImageView = logoImageView;
  }

  @NonNull
  public static ItemActivityAppreciateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the parent's layout params apply without
    // adding the view to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivityAppreciateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the default-component overloads all end here.
    return ViewDataBinding.<ItemActivityAppreciateBinding>inflateInternal(inflater, R.layout.item_activity_appreciate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityAppreciateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivityAppreciateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent layout params are applied to the inflated root.
    return ViewDataBinding.<ItemActivityAppreciateBinding>inflateInternal(inflater, R.layout.item_activity_appreciate, null, false, component);
  }

  @NonNull
  public static ItemActivityAppreciateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivityAppreciateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library resolves this view to the binding type for
    // item_activity_appreciate.
    return (ItemActivityAppreciateBinding)bind(component, view, R.layout.item_activity_appreciate);
  }
}
