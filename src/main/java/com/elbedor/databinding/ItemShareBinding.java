/*
 * Declares handles for one item of the item_share layout: an icon image view and a name text view.
 * Static inflate overloads resolve to inflateInternal with that layout id, and bind wraps an item
 * view that already exists. The overloads without a component use DataBindingUtil's default
 * component. The constructor only stores the two views handed over by the implementing class.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbedor.R;

public abstract class ItemShareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView shareIconImageView;

  @NonNull
  public final android.widget.TextView shareNameTextView;

  protected ItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView shareIconImageView,
      android.widget.TextView shareNameTextView) {
    // Base state comes first, then the two view handles are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.shareIconImageView = shareIconImageView;
    this.shareNameTextView = shareNameTextView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Goes through the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // For list items root is usually the parent container with attachToRoot false, which gives
    // correct layout params without attaching the view.
    return ViewDataBinding.<ItemShareBinding>inflateInternal(inflater, R.layout.item_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not applied against a
    // container.
    return ViewDataBinding.<ItemShareBinding>inflateInternal(inflater, R.layout.item_share, null, false, component);
  }

  public static ItemShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an item view that already exists, casting the library's result to this type.
    return (ItemShareBinding)bind(component, view, R.layout.item_share);
  }
}
