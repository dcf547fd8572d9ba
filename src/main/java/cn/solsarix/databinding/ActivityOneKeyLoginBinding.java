/*
 * Abstract binding for the one-key login layout, holding a background image and a text view as
 * final fields filled by a subclass. Each inflate overload resolves to inflateInternal with
 * activity_one_key_login. Each bind overload casts the binding found for an already inflated view.
 * Overloads without a component use DataBindingUtil's default.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class ActivityOneKeyLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgLoginImageView;

  @NonNull
  public final TextView wechatLoginTextView;

  /**
   * Both views are stored as given; a subclass supplies them from its mapped slots.
   */
  protected ActivityOneKeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgLoginImageView, TextView wechatLoginTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLoginImageView = bgLoginImageView;
    this.wechatLoginTextView = wechatLoginTextView;
  }

  /**
   * Delegates with the default component. When attachToRoot is true the view is added to root.
   */
  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_one_key_login and returns its binding, attached to root only if
    // attachToRoot is true.
    return ViewDataBinding.<ActivityOneKeyLoginBinding>inflateInternal(inflater, R.layout.activity_one_key_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityOneKeyLoginBinding>inflateInternal(inflater, R.layout.activity_one_key_login, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated activity_one_key_login layout.
   */
  public static ActivityOneKeyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOneKeyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (ActivityOneKeyLoginBinding)bind(component, view, R.layout.activity_one_key_login);
  }
}
