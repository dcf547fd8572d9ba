/*
 * Holds a typed reference to the single LongContentWebView of the activity_web_activity layout,
 * and offers static factories that create such a holder or attach one to an existing view. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind
 * overload ends in ViewDataBinding.bind. The short forms fill in
 * DataBindingUtil.getDefaultComponent().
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
import cn.solsarix.find.post.LongContentWebView;

public abstract class ActivityWebActivityBinding extends ViewDataBinding {
  /**
   * This web view is also the layout's root, as the concrete class reads it from slot 0.
   */
  @NonNull
  public final LongContentWebView longWebView;

  /**
   * Only one view exists, so the subclass passes the root itself as longWebView.
   */
  protected ActivityWebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LongContentWebView longWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.longWebView = longWebView;
  }

  @NonNull
  public static ActivityWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot are handed on unchanged, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_web_activity and returns the holder registered for it.
    return ViewDataBinding.<ActivityWebActivityBinding>inflateInternal(inflater, R.layout.activity_web_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<ActivityWebActivityBinding>inflateInternal(inflater, R.layout.activity_web_activity, null, false, component);
  }

  public static ActivityWebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a root inflated from activity_web_activity.
    return (ActivityWebActivityBinding)bind(component, view, R.layout.activity_web_activity);
  }
}
