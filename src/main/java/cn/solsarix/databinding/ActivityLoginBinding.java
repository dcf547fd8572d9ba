/*
 * Declares the login screen's typed views, including the binding of an included title layout, plus
 * static inflate and bind entry points for R.layout.activity_login. The subclass passes all seven
 * references into the protected constructor, which stores them and links the title binding as a
 * child of this one. The inflate overloads without a component argument use DataBindingUtil's
 * default component and delegate to the deprecated forms that accept one.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox agreementCheckBox;

  @NonNull
  public final android.widget.TextView agreementTextView;

  @NonNull
  public final android.widget.ImageView bgLoginImageView;

  @NonNull
  public final android.widget.EditText phoneEditText;

  @NonNull
  public final android.widget.TextView sendSmsTextView;

  /**
   * Holds a binding object, not a view: the included layout keeps its own binding, reached through
   * this field.
   */
  @NonNull
  public final com.elbedor.databinding.TitleTopBinding titleLayout;

  @NonNull
  public final android.widget.TextView wechatLoginTextView;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox agreementCheckBox,
      android.widget.TextView agreementTextView,
      android.widget.ImageView bgLoginImageView,
      android.widget.EditText phoneEditText,
      android.widget.TextView sendSmsTextView,
      com.elbedor.databinding.TitleTopBinding titleLayout,
      android.widget.TextView wechatLoginTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheckBox = agreementCheckBox;
    this.agreementTextView = agreementTextView;
    this.bgLoginImageView = bgLoginImageView;
    this.phoneEditText = phoneEditText;
    this.sendSmsTextView = sendSmsTextView;
    this.titleLayout = titleLayout;
    this.wechatLoginTextView = wechatLoginTextView;
    // Registers the included binding as contained, so its rebind requests go through this binding;
    // it must come after the assignment above, which it reads.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_login inflation.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
