/*
 * Binding for the item_find_image layout that exposes two image views, deleteImageView and
 * previewImageView; the latter is a RoundedImageView. The inflate overloads without a component
 * delegate to the deprecated ones using DataBindingUtil.getDefaultComponent(), and those call the
 * base inflater with the layout id. bind does the same for an existing view. The protected
 * constructor only stores the views its concrete subclass found.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemFindImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteImageView;

  /**
   * Typed as RoundedImageView, so its rounding API is reachable without a cast.
   */
  @NonNull
  public final RoundedImageView previewImageView;

  /**
   * The order is delete first, then preview, matching the declared fields.
   */
  protected ItemFindImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteImageView, RoundedImageView previewImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteImageView = deleteImageView;
    this.previewImageView = previewImageView;
  }

  /**
   * Inflates with the default component. root supplies layout parameters, and attachToRoot decides
   * whether the view is added to it.
   */
  @NonNull
  public static ItemFindImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFindImageBinding>inflateInternal(inflater, R.layout.item_find_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller adds the view later.
   */
  @NonNull
  public static ItemFindImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFindImageBinding>inflateInternal(inflater, R.layout.item_find_image, null, false, component);
  }

  /**
   * Binds an already-inflated view that must be the root of item_find_image.
   */
  public static ItemFindImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the layout id selects this layout's binding class.
   */
  @Deprecated
  public static ItemFindImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFindImageBinding)bind(component, view, R.layout.item_find_image);
  }
}
