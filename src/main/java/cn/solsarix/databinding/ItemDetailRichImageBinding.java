/*
 * Holds the single content image view of the item_detail_rich_image layout, one image block in a
 * rich detail view. Instances come from static overloads that pass R.layout.item_detail_rich_image
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result. When no
 * component is supplied, DataBindingUtil.getDefaultComponent() is used.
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

public abstract class ItemDetailRichImageBinding extends ViewDataBinding {

  @NonNull
  public final ImageView contentImageView;

  /**
   * The image view is stored once and never reassigned for the life of the binding.
   */
  protected ItemDetailRichImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contentImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImageView = contentImageView;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view; with
   * true it is added to root at once.
   */
  @NonNull
  public static ItemDetailRichImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailRichImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailRichImageBinding>inflateInternal(inflater, R.layout.item_detail_rich_image, root, attachToRoot, component);
  }

  /**
   * No parent is used here, so the returned root view must be attached by the caller.
   */
  @NonNull
  public static ItemDetailRichImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailRichImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDetailRichImageBinding>inflateInternal(inflater, R.layout.item_detail_rich_image, null, false, component);
  }

  /**
   * Reuses an existing item_detail_rich_image view instead of inflating one.
   */
  public static ItemDetailRichImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailRichImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDetailRichImageBinding)bind(component, view, R.layout.item_detail_rich_image);
  }
}
