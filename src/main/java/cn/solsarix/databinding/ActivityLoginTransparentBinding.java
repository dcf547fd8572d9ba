/*
 * Abstract binding for the transparent login layout, exposing a close image, a content FrameLayout
 * and a title text view as final fields set by a subclass constructor. The inflate overloads all
 * reach inflateInternal with activity_login_transparent. The bind overloads cast the binding found
 * for an existing view. Where no component is given, DataBindingUtil's default component is used.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class ActivityLoginTransparentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Fields are assigned as passed; the constructor neither checks nor copies them.
   */
  protected ActivityLoginTransparentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImageView, FrameLayout contentView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.contentView = contentView;
    this.titleTextView = titleTextView;
  }

  /**
   * root may be null; attachToRoot only has effect when a parent is supplied.
   */
  @NonNull
  public static ActivityLoginTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly; the three-argument overload forwards here with the default.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginTransparentBinding>inflateInternal(inflater, R.layout.activity_login_transparent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the returned view is detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityLoginTransparentBinding>inflateInternal(inflater, R.layout.activity_login_transparent, null, false, component);
  }

  /**
   * view should be the root of an inflated activity_login_transparent layout.
   */
  public static ActivityLoginTransparentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginTransparentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id mapping to this binding type.
    return (ActivityLoginTransparentBinding)bind(component, view, R.layout.activity_login_transparent);
  }
}
