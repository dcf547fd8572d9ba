/*
 * Gives typed access to the header_image_detail layout, which exposes no child views, only the
 * root and the binding machinery. Every inflate and bind overload resolves to the
 * header_image_detail layout id. The shorter overloads supply DataBindingUtil's default component
 * before delegating.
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

public abstract class HeaderImageDetailBinding extends ViewDataBinding {
  /**
   * There are no view fields to fill, so subclasses pass only the arguments of the base
   * constructor.
   */
  protected HeaderImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. A non-null root with attachToRoot true adds the inflated view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; reached from the component-free overload with the default component.
    return ViewDataBinding.<HeaderImageDetailBinding>inflateInternal(inflater, R.layout.header_image_detail, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and has no parent layout params.
    return ViewDataBinding.<HeaderImageDetailBinding>inflateInternal(inflater, R.layout.header_image_detail, null, false, component);
  }

  @NonNull
  public static HeaderImageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderImageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of a header_image_detail layout.
    return (HeaderImageDetailBinding)bind(component, view, R.layout.header_image_detail);
  }
}
