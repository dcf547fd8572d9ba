/*
 * Declares handles for the dialog_share_channel layout: a cancel text view and a recycler view
 * that lists the share channels. Static inflate and bind overloads produce the binding: each path
 * ends in inflateInternal or the library's bind with that layout id, and the overloads without a
 * component pass DataBindingUtil's default one. The constructor only stores the two views passed
 * in by the implementing class.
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

public abstract class DialogShareChannelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView shareCancelTextView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView shareRecyclerView;

  protected DialogShareChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView shareCancelTextView,
      androidx.recyclerview.widget.RecyclerView shareRecyclerView) {
    // The superclass keeps the root and component, and the fields below only hold the
    // already-found views.
    super(_bindingComponent, _root, _localFieldCount);
    this.shareCancelTextView = shareCancelTextView;
    this.shareRecyclerView = shareRecyclerView;
  }

  @NonNull
  public static DialogShareChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the share dialog layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<DialogShareChannelBinding>inflateInternal(inflater, R.layout.dialog_share_channel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not resolved and the view is left
    // unattached.
    return ViewDataBinding.<DialogShareChannelBinding>inflateInternal(inflater, R.layout.dialog_share_channel, null, false, component);
  }

  public static DialogShareChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around an existing view of this layout and casts it to this type.
    return (DialogShareChannelBinding)bind(component, view, R.layout.dialog_share_channel);
  }
}
