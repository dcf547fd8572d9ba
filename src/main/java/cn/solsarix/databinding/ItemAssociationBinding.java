/*
 * Gives typed access to item_association, which exposes three text views for a count, a
 * description and a name. The static inflate overloads build the layout and the bind overloads
 * wrap one that already exists. All of them send the item_association id to ViewDataBinding,
 * falling back to DataBindingUtil's default component.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class ItemAssociationBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTextView;

  @NonNull
  public final TextView describeTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * All three parameters are TextViews, so the compiler cannot catch a swapped order. Subclasses
   * must pass the count, description and name views in that order.
   */
  protected ItemAssociationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTextView, TextView describeTextView, TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTextView = countTextView;
    this.describeTextView = describeTextView;
    this.nameTextView = nameTextView;
  }

  @NonNull
  public static ItemAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With a non-null root and attachToRoot true, the new view joins
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the component-free overload forwards here.
    return ViewDataBinding.<ItemAssociationBinding>inflateInternal(inflater, R.layout.item_association, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the view is returned detached.
    return ViewDataBinding.<ItemAssociationBinding>inflateInternal(inflater, R.layout.item_association, null, false, component);
  }

  @NonNull
  public static ItemAssociationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAssociationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of an item_association layout.
    return (ItemAssociationBinding)bind(component, view, R.layout.item_association);
  }
}
