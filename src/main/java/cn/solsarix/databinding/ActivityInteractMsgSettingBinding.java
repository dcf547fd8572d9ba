/*
 * Abstract binding for the interaction-message settings layout, exposing its four toggle views as
 * final fields that a concrete subclass fills from the mapped view slots. Every inflate overload
 * ends in inflateInternal with the activity_interact_msg_setting layout resource. Every bind
 * overload casts the binding the library finds for an already inflated view. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.elbedor.vendor.view.zcw.togglebutton.ToggleButton;
import cn.solsarix.R;

public abstract class ActivityInteractMsgSettingBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton commentPraiseToggle;

  @NonNull
  public final ToggleButton commentReplyToggle;

  @NonNull
  public final ToggleButton dynamicCommentToggle;

  @NonNull
  public final ToggleButton dynamicPraiseToggle;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The toggles are stored
   * exactly as given, with no checks.
   */
  protected ActivityInteractMsgSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToggleButton commentPraiseToggle, ToggleButton commentReplyToggle,
      ToggleButton dynamicCommentToggle, ToggleButton dynamicPraiseToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentPraiseToggle = commentPraiseToggle;
    this.commentReplyToggle = commentReplyToggle;
    this.dynamicCommentToggle = dynamicCommentToggle;
    this.dynamicPraiseToggle = dynamicPraiseToggle;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the new view to root. root may be null, in
   * which case the view is not attached anywhere.
   */
  @NonNull
  public static ActivityInteractMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly; the non-deprecated three-argument overload forwards here with
   * the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityInteractMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInteractMsgSettingBinding>inflateInternal(inflater, R.layout.activity_interact_msg_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInteractMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInteractMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is neither attached nor given layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityInteractMsgSettingBinding>inflateInternal(inflater, R.layout.activity_interact_msg_setting, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated activity_interact_msg_setting layout.
   */
  public static ActivityInteractMsgSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInteractMsgSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type.
    return (ActivityInteractMsgSettingBinding)bind(component, view, R.layout.activity_interact_msg_setting);
  }
}
