/*
 * Declares the view holder for a search-result video row, exposing its four views and the video
 * model bound to them. The static inflate and bind methods all resolve to the item_search_video
 * layout. The overloads without a component argument pass the default data-binding component
 * through to the overloads that take one. The model is set only through the abstract
 * setVideoModel, which the implementing subclass fills in.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;
import cn.solsarix.search.view.ItemVideoViewModel;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemSearchVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView countSize;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundedImageView userIcon;

  /**
   * Holds the current model. Subclasses write it in setVideoModel, and getVideoModel returns it
   * unchanged.
   */
  @Bindable
  protected ItemVideoViewModel mVideoModel;

  /**
   * The view arguments are stored as-is in the public final fields, so callers reach the row's
   * views directly through those fields.
   */
  protected ItemSearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countSize, RoundedImageView icon, TextView title, RoundedImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countSize = countSize;
    this.icon = icon;
    this.title = title;
    this.userIcon = userIcon;
  }

  /**
   * Implementations store the model and schedule a rebind of the views.
   */
  public abstract void setVideoModel(@Nullable ItemVideoViewModel videoModel);

  @Nullable
  public ItemVideoViewModel getVideoModel() {
    return mVideoModel;
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and the four-argument form inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Please consider using
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Either way, the result is
    // cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_video, root, attachToRoot, component)
        ;
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Please consider using
   * {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_video, null, false, component)
        ;
  }

  @NonNull
  public static ItemSearchVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Please consider using
   * {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSearchVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of an item_search_video layout for this cast to succeed.
    return (ItemSearchVideoBinding)bind(component, view, R.layout.item_search_video);
  }
}
