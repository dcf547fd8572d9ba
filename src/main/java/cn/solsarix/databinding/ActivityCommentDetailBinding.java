/*
 * Describes the comment-detail layout as a set of public view handles plus static factories that
 * either inflate R.layout.activity_comment_detail or attach to a view already inflated from it.
 * Each factory overload without a component fetches DataBindingUtil's default component and
 * forwards to a deprecated overload. Those deprecated overloads call into ViewDataBinding with the
 * layout id. A concrete subclass fills the thirteen final fields through the protected
 * constructor, after which they never change.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class ActivityCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView avatarImageView;

  @NonNull
  public final android.widget.TextView bottomPraiseTextView;

  @NonNull
  public final android.widget.TextView commentCountTextView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout commentRefreshLayout;

  @NonNull
  public final android.widget.TextView contentTextView;

  @NonNull
  public final android.widget.TextView joinCommentTextView;

  @NonNull
  public final android.widget.TextView praiseTextView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView replyRecyclerView;

  @NonNull
  public final android.widget.TextView shareTextView;

  @NonNull
  public final android.widget.TextView timeTextView;

  @NonNull
  public final android.widget.TextView topTextView;

  @NonNull
  public final android.widget.TextView userNameTextView;

  @NonNull
  public final android.widget.ImageView vipUserLogo;

  /**
   * Arguments must follow this exact order; many share the TextView type, so passing two of them
   * swapped would still compile and bind the wrong view to a field.
   */
  protected ActivityCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.hdodenhof.circleimageview.CircleImageView avatarImageView,
      android.widget.TextView bottomPraiseTextView,
      android.widget.TextView commentCountTextView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout commentRefreshLayout,
      android.widget.TextView contentTextView,
      android.widget.TextView joinCommentTextView,
      android.widget.TextView praiseTextView,
      androidx.recyclerview.widget.RecyclerView replyRecyclerView,
      android.widget.TextView shareTextView,
      android.widget.TextView timeTextView,
      android.widget.TextView topTextView,
      android.widget.TextView userNameTextView,
      android.widget.ImageView vipUserLogo) {
    // The base class is set up first with the component, root and number of observable slots; the
    // view fields follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.bottomPraiseTextView = bottomPraiseTextView;
    this.commentCountTextView = commentCountTextView;
    this.commentRefreshLayout = commentRefreshLayout;
    this.contentTextView = contentTextView;
    this.joinCommentTextView = joinCommentTextView;
    this.praiseTextView = praiseTextView;
    this.replyRecyclerView = replyRecyclerView;
    this.shareTextView = shareTextView;
    this.timeTextView = timeTextView;
    this.topTextView = topTextView;
    this.userNameTextView = userNameTextView;
    this.vipUserLogo = vipUserLogo;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated against root when one is given, and is attached to it only if
    // attachToRoot is true.
    return ViewDataBinding.<ActivityCommentDetailBinding>inflateInternal(inflater, R.layout.activity_comment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // hierarchy.
    return ViewDataBinding.<ActivityCommentDetailBinding>inflateInternal(inflater, R.layout.activity_comment_detail, null, false, component);
  }

  public static ActivityCommentDetailBinding bind(@NonNull View view) {
    // Wraps an existing view; the default component is supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call picks the binding by layout id, so the cast holds only when view is the root
    // of activity_comment_detail.
    return (ActivityCommentDetailBinding)bind(component, view, R.layout.activity_comment_detail);
  }
}
