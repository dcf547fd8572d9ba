/*
 * Holds typed references to two text views and one WebView of the dialog_app_privacy layout, and
 * offers static factories that create such a holder or attach one to an existing view. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind
 * overload ends in ViewDataBinding.bind. The short forms fill in
 * DataBindingUtil.getDefaultComponent().
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class DialogAppPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeTextView;

  /**
   * Despite its name this field holds a WebView, so it has no setText and its content goes through
   * the WebView load methods.
   */
  @NonNull
  public final WebView contentTextView;

  @NonNull
  public final TextView refuseTextView;

  /**
   * The subclass passes the three views in this order. The superclass keeps the component, the
   * root and the observed-field count.
   */
  protected DialogAppPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeTextView, WebView contentTextView, TextView refuseTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeTextView = agreeTextView;
    this.contentTextView = contentTextView;
    this.refuseTextView = refuseTextView;
  }

  @NonNull
  public static DialogAppPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes the parent and attach choice through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_app_privacy and returns the holder registered for it.
    return ViewDataBinding.<DialogAppPrivacyBinding>inflateInternal(inflater, R.layout.dialog_app_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root, for example as dialog
    // content.
    return ViewDataBinding.<DialogAppPrivacyBinding>inflateInternal(inflater, R.layout.dialog_app_privacy, null, false, component);
  }

  public static DialogAppPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root inflated from dialog_app_privacy.
    return (DialogAppPrivacyBinding)bind(component, view, R.layout.dialog_app_privacy);
  }
}
