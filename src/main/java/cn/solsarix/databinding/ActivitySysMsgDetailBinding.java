/*
 * Exposes the two text views of the activity_sys_msg_detail layout, one for content and one for
 * time, and provides inflate and bind factories for that layout. The non-deprecated overloads
 * supply DataBindingUtil.getDefaultComponent() and delegate to the Object-component versions.
 * Those versions call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id
 * and cast the result to this type.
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

public abstract class ActivitySysMsgDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * The base constructor records the component, the root and the local field count, and then both
   * views are stored; the fields are final, so they stay fixed for the life of the binding.
   */
  protected ActivitySysMsgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextView, TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.timeTextView = timeTextView;
  }

  @NonNull
  public static ActivitySysMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySysMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivitySysMsgDetailBinding>inflateInternal(inflater, cn.solsarix.R.layout.activity_sys_msg_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySysMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySysMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivitySysMsgDetailBinding>inflateInternal(inflater, cn.solsarix.R.layout.activity_sys_msg_detail, null, false, component);
  }

  public static ActivitySysMsgDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySysMsgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-class result for a view already inflated from activity_sys_msg_detail.
    return (ActivitySysMsgDetailBinding)bind(component, view, cn.solsarix.R.layout.activity_sys_msg_detail);
  }
}
