/*
 * Abstract data-binding holder for mall_item_store. It exposes three views and one bindable
 * variable, storeModel, which has the type StoreBean. The setter is abstract, so the concrete
 * binding decides how a new model reaches the views. The getter only reads the protected field
 * that the setter stores. The inflate and bind overloads pass R.layout.mall_item_store to the
 * library helpers, using the default component when none is given.
 */
package cn.solsarix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.mall.R;
import cn.solsarix.mall.moudle.store.StoreBean;

public abstract class MallItemStoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView state;

  /**
   * Stored by the concrete setStoreModel and read back by getStoreModel; it may be null.
   */
  @Bindable
  protected StoreBean mStoreModel;

  /**
   * Keeps the three views the subclass maps from the layout.
   */
  protected MallItemStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView name, ImageView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.name = name;
    this.state = state;
  }

  /**
   * Implementations store the model and schedule the views to be refreshed from it.
   */
  public abstract void setStoreModel(@Nullable StoreBean storeModel);

  @Nullable
  public StoreBean getStoreModel() {
    return mStoreModel;
  }

  @NonNull
  public static MallItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class the library maps to mall_item_store.
    return (MallItemStoreBinding)ViewDataBinding.<MallItemStoreBinding>inflateInternal(inflater, R.layout.mall_item_store, root, attachToRoot, component);
  }

  @NonNull
  public static MallItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent.
    return (MallItemStoreBinding)ViewDataBinding.<MallItemStoreBinding>inflateInternal(inflater, R.layout.mall_item_store, null, false, component);
  }

  /**
   * The view must be the root of an inflated mall_item_store layout.
   */
  public static MallItemStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallItemStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind with this layout's id.
    return (MallItemStoreBinding)bind(component, view, R.layout.mall_item_store);
  }
}
