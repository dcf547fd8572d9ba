/*
 * Gives typed access to item_apply_user_avatar, whose only exposed view is a circular avatar
 * image. The static inflate overloads create the tree and the bind overloads wrap an existing
 * view. Both pass the item_apply_user_avatar id to ViewDataBinding, using DataBindingUtil's
 * default component unless the caller supplies one.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemApplyUserAvatarBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView applyAvatarImageView;

  /**
   * Stores the avatar view the subclass found. It is final, so it cannot be reassigned after
   * construction.
   */
  protected ItemApplyUserAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView applyAvatarImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyAvatarImageView = applyAvatarImageView;
  }

  @NonNull
  public static ItemApplyUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemApplyUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; reached from the overload above.
    return ViewDataBinding.<ItemApplyUserAvatarBinding>inflateInternal(inflater, R.layout.item_apply_user_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemApplyUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemApplyUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned unattached and without parent layout params.
    return ViewDataBinding.<ItemApplyUserAvatarBinding>inflateInternal(inflater, R.layout.item_apply_user_avatar, null, false, component);
  }

  @NonNull
  public static ItemApplyUserAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemApplyUserAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this layout's binding type for the view.
    return (ItemApplyUserAvatarBinding)bind(component, view, R.layout.item_apply_user_avatar);
  }
}
