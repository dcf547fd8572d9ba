/*
 * Declares typed references to two recycler views in the fragment_message_group layout, with
 * static inflate and bind factories. A subclass supplies both views through the protected
 * constructor, which stores them in final fields. The factories pick the layout id and
 * DataBindingUtil's default component, and return the binding that ViewDataBinding creates for the
 * inflated or existing root.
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

public abstract class FragmentMessageGroupBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView groupRecyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recommendRecyclerView;

  /**
   * Both recycler views come from the subclass in slot order and are stored once. Because the
   * fields are final, a binding always refers to the views it was created with.
   */
  protected FragmentMessageGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView groupRecyclerView,
      androidx.recyclerview.widget.RecyclerView recommendRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupRecyclerView = groupRecyclerView;
    this.recommendRecyclerView = recommendRecyclerView;
  }

  @NonNull
  public static FragmentMessageGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_message_group. A non-null root gives the view its layout params, and
    // attachToRoot controls whether the view is also added to that root.
    return ViewDataBinding.<FragmentMessageGroupBinding>inflateInternal(inflater, R.layout.fragment_message_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageGroupBinding>inflateInternal(inflater, R.layout.fragment_message_group, null, false, component);
  }

  public static FragmentMessageGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id being fragment_message_group, which the library maps to
    // this binding class.
    return (FragmentMessageGroupBinding)bind(component, view, R.layout.fragment_message_group);
  }
}
