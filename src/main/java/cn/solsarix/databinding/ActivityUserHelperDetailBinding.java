/*
 * Gives typed access to the activity_user_helper_detail layout, whose only exposed view is a
 * WebView. Every factory ends in a ViewDataBinding helper called with that layout id. The inflate
 * overloads build a new view tree, and bind wraps a view that already exists. The overloads
 * without a component pass DataBindingUtil's default component and delegate to the deprecated
 * versions that take one.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class ActivityUserHelperDetailBinding extends ViewDataBinding {
  @NonNull
  public final WebView detailWebView;

  /**
   * Subclasses pass in the WebView they have already found; _localFieldCount goes to
   * ViewDataBinding and sizes its table of observed fields.
   */
  protected ActivityUserHelperDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView detailWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailWebView = detailWebView;
  }

  @NonNull
  public static ActivityUserHelperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserHelperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityUserHelperDetailBinding>inflateInternal(inflater, R.layout.activity_user_helper_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserHelperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserHelperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against any container and
    // nothing is attached.
    return ViewDataBinding.<ActivityUserHelperDetailBinding>inflateInternal(inflater, R.layout.activity_user_helper_detail, null, false, component);
  }

  public static ActivityUserHelperDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserHelperDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_user_helper_detail; the library's result is cast to
    // this type.
    return (ActivityUserHelperDetailBinding)bind(component, view, R.layout.activity_user_helper_detail);
  }
}
