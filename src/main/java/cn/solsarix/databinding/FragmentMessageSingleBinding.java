/*
 * Typed handle to the fragment_message_single layout, whose one exposed member is the binding of
 * an included list layout. Every static inflate and bind method passes this layout id to
 * ViewDataBinding and casts the result. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies listLayout through the
 * protected constructor.
 */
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

public abstract class FragmentMessageSingleBinding extends ViewDataBinding {
  @NonNull
  public final com.elbedor.databinding.LayoutListNormalBinding listLayout;

  protected FragmentMessageSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.elbedor.databinding.LayoutListNormalBinding listLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set only here, so the included binding cannot be replaced after construction.
    this.listLayout = listLayout;
  }

  @NonNull
  public static FragmentMessageSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component was registered with DataBindingUtil, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageSingleBinding>inflateInternal(inflater, R.layout.fragment_message_single, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root's parent layout params are not
    // applied and the caller must attach the root itself.
    return ViewDataBinding.<FragmentMessageSingleBinding>inflateInternal(inflater, R.layout.fragment_message_single, null, false, component);
  }

  public static FragmentMessageSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_message_single layout for the cast to hold.
    return (FragmentMessageSingleBinding)bind(component, view, R.layout.fragment_message_single);
  }
}
