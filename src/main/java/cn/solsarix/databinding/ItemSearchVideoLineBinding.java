/*
 * Declares the holder for the item_search_video_line layout, which has no bound variables and no
 * named child views. The static inflate and bind overloads resolve to that layout, and the forms
 * without a component argument delegate with the default data-binding component. The holder
 * exposes nothing beyond what ViewDataBinding itself provides.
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

public abstract class ItemSearchVideoLineBinding extends ViewDataBinding {
  @NonNull
  public static ItemSearchVideoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this call is equivalent to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Please consider using
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSearchVideoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_video_line, root, attachToRoot, component)
        ;
  }

  @NonNull
  public static ItemSearchVideoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Please consider using
   * {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSearchVideoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_video_line, null, false, component)
        ;
  }

  @NonNull
  public static ItemSearchVideoLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Please consider using
   * {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSearchVideoLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_search_video_line layout for this cast to succeed.
    return (ItemSearchVideoLineBinding)bind(component, view, R.layout.item_search_video_line);
  }

  /**
   * The local field count is forwarded unchanged. The implementation passes 0 because nothing is
   * observed.
   */
  protected ItemSearchVideoLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
