/*
 * Gives typed access to the two views of the item_interact_msg_setting layout, a ToggleButton and
 * a name TextView, and offers static factories that inflate that layout or bind to an existing
 * view of it. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.item_interact_msg_setting. The bind overloads cast the base bind result for that layout
 * id.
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

import cn.elbedor.vendor.view.zcw.togglebutton.ToggleButton;
import cn.solsarix.R;

/**
 * Abstract; a layout-specific subclass resolves focusToggle and nameTextView and hands them to the
 * protected constructor.
 */
public abstract class ItemInteractMsgSettingBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton focusToggle;

  @NonNull
  public final TextView nameTextView;

  protected ItemInteractMsgSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToggleButton focusToggle, TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focusToggle = focusToggle;
    this.nameTextView = nameTextView;
  }

  @NonNull
  public static ItemInteractMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInteractMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root at once; root may be null, and then no parent layout
    // params apply.
    return ViewDataBinding.<ItemInteractMsgSettingBinding>inflateInternal(inflater, R.layout.item_interact_msg_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInteractMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInteractMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root view to a container
    // itself.
    return ViewDataBinding.<ItemInteractMsgSettingBinding>inflateInternal(inflater, R.layout.item_interact_msg_setting, null, false, component);
  }

  public static ItemInteractMsgSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInteractMsgSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the base bind yields a binding for a different layout.
    return (ItemInteractMsgSettingBinding)bind(component, view, R.layout.item_interact_msg_setting);
  }
}
