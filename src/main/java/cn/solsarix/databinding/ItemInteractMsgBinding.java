/*
 * Gives typed access to the six views of the item_interact_msg layout, an avatar, a logo, and four
 * text views. The static factories either inflate that layout or attach to a view that is already
 * inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_interact_msg, and the bind overloads cast what the base bind returns for that same
 * layout id. The view fields are filled only through the protected constructor, which a concrete
 * subclass calls with views it has already located.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so a layout-specific subclass finds the views and passes them in; callers work only
 * with this type.
 */
public abstract class ItemInteractMsgBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView interactionTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView timeTextView;

  protected ItemInteractMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImageView, TextView contentTextView, TextView interactionTextView,
      ImageView logoImageView, TextView nameTextView, TextView timeTextView) {
    // _localFieldCount goes straight to the base class, which sizes its tracking of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.contentTextView = contentTextView;
    this.interactionTextView = interactionTextView;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.timeTextView = timeTextView;
  }

  @NonNull
  public static ItemInteractMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, or null
    // if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInteractMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with a null root no parent
    // layout params are applied.
    return ViewDataBinding.<ItemInteractMsgBinding>inflateInternal(inflater, R.layout.item_interact_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInteractMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInteractMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row is created detached, and root layout params from its
    // XML are not resolved against a parent.
    return ViewDataBinding.<ItemInteractMsgBinding>inflateInternal(inflater, R.layout.item_interact_msg, null, false, component);
  }

  public static ItemInteractMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInteractMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_interact_msg, because the base bind
    // picks the binding class by that layout id.
    return (ItemInteractMsgBinding)bind(component, view, R.layout.item_interact_msg);
  }
}
