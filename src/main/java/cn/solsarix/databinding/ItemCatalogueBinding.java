/*
 * Exposes the title text view and the nested article RecyclerView of the item_catalogue layout, so
 * a catalogue row can show a heading above its own list of articles. Instances come only from the
 * static inflate or bind overloads. They pass R.layout.item_catalogue to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given. Both view fields are final and
 * filled once by the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.solsarix.R;

public abstract class ItemCatalogueBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView articleRecyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Views arrive as the RecyclerView first, then the title; a subclass must keep this order.
   */
  protected ItemCatalogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView articleRecyclerView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleRecyclerView = articleRecyclerView;
    this.titleTextView = titleTextView;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view later;
   * with true, the view is added to root right away.
   */
  @NonNull
  public static ItemCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCatalogueBinding>inflateInternal(inflater, R.layout.item_catalogue, root, attachToRoot, component);
  }

  /**
   * No parent is used here, since the delegate passes null and false.
   */
  @NonNull
  public static ItemCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCatalogueBinding>inflateInternal(inflater, R.layout.item_catalogue, null, false, component);
  }

  /**
   * Wraps an item_catalogue view that already exists rather than inflating a new one.
   */
  public static ItemCatalogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCatalogueBinding)bind(component, view, R.layout.item_catalogue);
  }
}
