package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class ActivityApplyFriendBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView agreeTextView;

  @NonNull
  public final android.widget.TextView notesTextView;

  @NonNull
  public final android.widget.TextView refuseTextView;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView userAvatarImageView;

  @NonNull
  public final android.widget.TextView userNameTextView;

  protected ActivityApplyFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView agreeTextView,
      android.widget.TextView notesTextView,
      android.widget.TextView refuseTextView,
      de.hdodenhof.circleimageview.CircleImageView userAvatarImageView,
      android.widget.TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeTextView = agreeTextView;
    this.notesTextView = notesTextView;
    this.refuseTextView = refuseTextView;
    this.userAvatarImageView = userAvatarImageView;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  public static ActivityApplyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyFriendBinding>inflateInternal(inflater, R.layout.activity_apply_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyFriendBinding>inflateInternal(inflater, R.layout.activity_apply_friend, null, false, component);
  }

  public static ActivityApplyFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityApplyFriendBinding)bind(component, view, R.layout.activity_apply_friend);
  }
}
