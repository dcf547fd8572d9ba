/*
 * Holds the single ItemSpannableTextView of the item_detail_rich_text layout, one text block in a
 * rich detail view. Static overloads create instances by passing R.layout.item_detail_rich_text to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and casting the result. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
import cn.solsarix.find.ItemSpannableTextView;

public abstract class ItemDetailRichTextBinding extends ViewDataBinding {

  @NonNull
  public final ItemSpannableTextView contentTextView;

  /**
   * The content view is typed as ItemSpannableTextView, so a subclass must supply that type. It is
   * stored once and never reassigned.
   */
  protected ItemDetailRichTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemSpannableTextView contentTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
  }

  /**
   * attachToRoot decides whether the new view is added to root or only sized by its layout params.
   */
  @NonNull
  public static ItemDetailRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailRichTextBinding>inflateInternal(inflater, R.layout.item_detail_rich_text, root, attachToRoot, component);
  }

  /**
   * Creates the text block with no parent, via the delegate's null and false.
   */
  @NonNull
  public static ItemDetailRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDetailRichTextBinding>inflateInternal(inflater, R.layout.item_detail_rich_text, null, false, component);
  }

  /**
   * Wraps a view already built from item_detail_rich_text rather than inflating a new one.
   */
  public static ItemDetailRichTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailRichTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDetailRichTextBinding)bind(component, view, R.layout.item_detail_rich_text);
  }
}
