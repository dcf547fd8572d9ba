/*
 * Exposes the three views of the quick-gallery item layout as non-null fields and builds the
 * binding either by inflating that layout or by wrapping an already inflated view. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_find_quick_gallery, and the
 * bind overloads end in the library's bind with the same id; overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemFindQuickGalleryBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView btnSeeDetail;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView nameTextViewBg;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and a subclass must supply the views in
   * this parameter order.
   */
  protected ItemFindQuickGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView btnSeeDetail, TextView nameTextView, ImageView nameTextViewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeDetail = btnSeeDetail;
    this.nameTextView = nameTextView;
    this.nameTextViewBg = nameTextViewBg;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static ItemFindQuickGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindQuickGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFindQuickGalleryBinding>inflateInternal(inflater, R.layout.item_find_quick_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindQuickGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindQuickGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout params.
    return ViewDataBinding.<ItemFindQuickGalleryBinding>inflateInternal(inflater, R.layout.item_find_quick_gallery, null, false, component);
  }

  /**
   * The view must come from item_find_quick_gallery, because that layout id decides which binding
   * the library builds.
   */
  public static ItemFindQuickGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindQuickGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the binding type registered for this layout.
    return (ItemFindQuickGalleryBinding)bind(component, view, R.layout.item_find_quick_gallery);
  }
}
