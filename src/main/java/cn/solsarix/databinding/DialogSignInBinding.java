/*
 * Exposes the day and score text views of the sign-in dialog layout as final fields, and supplies
 * static ways to get that binding. It can inflate R.layout.dialog_sign_in or bind an existing root
 * view. Each shorter overload supplies DataBindingUtil's default component before delegating.
 * Every path therefore ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout id.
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

public abstract class DialogSignInBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final TextView scoreTextView;

  /**
   * Protected, so instances come from a subclass; both views are stored exactly as given.
   */
  protected DialogSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayTextView, TextView scoreTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayTextView = dayTextView;
    this.scoreTextView = scoreTextView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument form does the work; the three-argument overload above differs only in
    // passing the default component.
    return ViewDataBinding.<DialogSignInBinding>inflateInternal(inflater, R.layout.dialog_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the result
    // belongs to no view group.
    return ViewDataBinding.<DialogSignInBinding>inflateInternal(inflater, R.layout.dialog_sign_in, null, false, component);
  }

  public static DialogSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding.bind builds for the dialog_sign_in layout id to this type.
    return (DialogSignInBinding)bind(component, view, R.layout.dialog_sign_in);
  }
}
