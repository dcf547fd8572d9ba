/*
 * Declares the binding for the mine fragment layout, whose one named view is a RecyclerView. Every
 * inflate and bind overload ends in the data binding library with R.layout.mine_layout_fragment,
 * which picks the concrete binding for that layout. The overloads without a component fill it in
 * with DataBindingUtil.getDefaultComponent().
 */
package cn.solsarix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.mine.R;

public abstract class MineLayoutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Called by the concrete binding with the view it found for recycler_view and its number of
   * observed fields.
   */
  protected MineLayoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MineLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineLayoutFragmentBinding>inflateInternal(inflater, R.layout.mine_layout_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MineLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params from the XML are
    // not applied until the caller adds it to a parent.
    return ViewDataBinding.<MineLayoutFragmentBinding>inflateInternal(inflater, R.layout.mine_layout_fragment, null, false, component);
  }

  public static MineLayoutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineLayoutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineLayoutFragmentBinding)bind(component, view, R.layout.mine_layout_fragment);
  }
}
