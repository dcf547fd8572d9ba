/*
 * Gives typed access to the twelve views of the item_comment layout: avatar, user name, VIP and
 * badge markers, content, time, top and praise labels, a more-actions icon, and a reply area
 * holding a NoTouchRecyclerView and a more-comments label. Instances are created only through the
 * static inflate or bind overloads. They hand R.layout.item_comment to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given, then cast the result to this
 * type. All view fields are final, so each keeps the view it received at construction.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.elbedor.ui.view.NoTouchRecyclerView;
import cn.solsarix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemCommentBinding extends ViewDataBinding {

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final ImageView commentMoreImageView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView moreCommentTextView;

  @NonNull
  public final TextView praiseTextView;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final NoTouchRecyclerView replyRecyclerView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView topTextView;

  @NonNull
  public final LinearLayout userBadgeLayout;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageView vipUserLogo;

  /**
   * The twelve views must arrive in exactly this order, from avatarImageView to vipUserLogo. A
   * subclass that passes them out of order would leave fields pointing at the wrong views, or fail
   * on the casts it makes to supply them.
   */
  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImageView, ImageView commentMoreImageView, TextView contentTextView,
      TextView moreCommentTextView, TextView praiseTextView, LinearLayout replyLayout,
      NoTouchRecyclerView replyRecyclerView, TextView timeTextView, TextView topTextView,
      LinearLayout userBadgeLayout, TextView userNameTextView, ImageView vipUserLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.commentMoreImageView = commentMoreImageView;
    this.contentTextView = contentTextView;
    this.moreCommentTextView = moreCommentTextView;
    this.praiseTextView = praiseTextView;
    this.replyLayout = replyLayout;
    this.replyRecyclerView = replyRecyclerView;
    this.timeTextView = timeTextView;
    this.topTextView = topTextView;
    this.userBadgeLayout = userBadgeLayout;
    this.userNameTextView = userNameTextView;
    this.vipUserLogo = vipUserLogo;
  }

  /**
   * Use this when the comment row has a known parent, so layout params come from it; attachToRoot
   * controls whether the view is also added to that parent.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  /**
   * Builds a detached comment view with no parent; the caller must attach the returned root.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }

  /**
   * Wraps an existing view inflated from item_comment, such as a recycled row, instead of
   * inflating a new one.
   */
  public static ItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes ViewDataBinding.bind returns a binding for R.layout.item_comment.
   */
  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }
}
