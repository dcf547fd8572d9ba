/*
 * Exposes the single content TextView of the simple image comment layout and builds the binding by
 * inflating item_image_simple_comment or by binding a view already inflated from it. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which
 * give the layout id to ViewDataBinding.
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

public abstract class ItemImageSimpleCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  /**
   * Only the text view is held, so a subclass supplies it right after the field count.
   */
  protected ItemImageSimpleCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
  }

  /**
   * With attachToRoot false, root only supplies layout params; true also adds the comment to root.
   */
  @NonNull
  public static ItemImageSimpleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageSimpleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_image_simple_comment fixes the layout and the binding type returned.
    return ViewDataBinding.<ItemImageSimpleCommentBinding>inflateInternal(inflater, R.layout.item_image_simple_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageSimpleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageSimpleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the view detached without container layout params.
    return ViewDataBinding.<ItemImageSimpleCommentBinding>inflateInternal(inflater, R.layout.item_image_simple_comment, null, false, component);
  }

  /**
   * The view must come from item_image_simple_comment for this type to be returned.
   */
  public static ItemImageSimpleCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageSimpleCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (ItemImageSimpleCommentBinding)bind(component, view, R.layout.item_image_simple_comment);
  }
}
