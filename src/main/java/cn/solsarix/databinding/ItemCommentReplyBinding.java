/*
 * Holds the single reply text view of the item_comment_reply layout, used for one reply line.
 * Static inflate and bind overloads create instances by passing R.layout.item_comment_reply to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and casting the result. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemCommentReplyBinding extends ViewDataBinding {

  @NonNull
  public final TextView replyTextView;

  /**
   * The reply view is stored once and never changed, so the field always points at the view given
   * here.
   */
  protected ItemCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView replyTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyTextView = replyTextView;
  }

  /**
   * attachToRoot true also adds the new view to root; false uses root only to compute layout
   * params.
   */
  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentReplyBinding>inflateInternal(inflater, R.layout.item_comment_reply, root, attachToRoot, component);
  }

  /**
   * Inflates a detached reply view, since the delegate passes a null parent and false.
   */
  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentReplyBinding>inflateInternal(inflater, R.layout.item_comment_reply, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_comment_reply.
   */
  public static ItemCommentReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommentReplyBinding)bind(component, view, R.layout.item_comment_reply);
  }
}
