/*
 * Provides the binding for item_find_car_gallery, exposing one RecyclerView as
 * galleryRecyclerView. Every factory reaches the base class with R.layout.item_find_car_gallery.
 * The binding class the library creates for that id finds the RecyclerView and passes it to the
 * protected constructor. The field is final, so the same RecyclerView instance is returned for the
 * binding's whole life.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solsarix.R;

public abstract class ItemFindCarGalleryBinding extends ViewDataBinding {
  /**
   * A RecyclerView shows no items until it has a layout manager and an adapter. Nothing here sets
   * them, so the caller must.
   */
  @NonNull
  public final RecyclerView galleryRecyclerView;

  /**
   * Stores the single view handed over by the concrete binding.
   */
  protected ItemFindCarGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView galleryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryRecyclerView = galleryRecyclerView;
  }

  /**
   * Default-component inflate. A non-null root gives the RecyclerView its layout parameters.
   */
  @NonNull
  public static ItemFindCarGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindCarGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFindCarGalleryBinding>inflateInternal(inflater, R.layout.item_find_car_gallery, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the view detached.
   */
  @NonNull
  public static ItemFindCarGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindCarGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFindCarGalleryBinding>inflateInternal(inflater, R.layout.item_find_car_gallery, null, false, component);
  }

  /**
   * Binds an existing view. It must be the root of an item_find_car_gallery layout.
   */
  public static ItemFindCarGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result, which the layout id makes an instance of this type.
   */
  @Deprecated
  public static ItemFindCarGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFindCarGalleryBinding)bind(component, view, R.layout.item_find_car_gallery);
  }
}
