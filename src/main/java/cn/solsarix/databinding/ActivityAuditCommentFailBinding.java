/*
 * Exposes the views of the audit-comment-fail layout as public final fields and offers static ways
 * to obtain a binding for it. A binding comes either from inflating
 * R.layout.activity_audit_comment_fail or from wrapping a view already inflated from it. The
 * fields are set once through the protected constructor, which a subclass calls after mapping the
 * view tree. Overloads without a component argument look up DataBindingUtil's default component
 * and delegate to the deprecated ones, which hand the work to ViewDataBinding.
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

public abstract class ActivityAuditCommentFailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView auditFailReason;

  @NonNull
  public final android.widget.TextView commentContent;

  @NonNull
  public final android.widget.TextView commentedContent;

  @NonNull
  public final android.widget.LinearLayout commentedContentWrapper;

  @NonNull
  public final android.widget.TextView postContent;

  @NonNull
  public final android.widget.LinearLayout postContentWrapper;

  @NonNull
  public final android.widget.ImageView postPic;

  protected ActivityAuditCommentFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView auditFailReason,
      android.widget.TextView commentContent,
      android.widget.TextView commentedContent,
      android.widget.LinearLayout commentedContentWrapper,
      android.widget.TextView postContent,
      android.widget.LinearLayout postContentWrapper,
      android.widget.ImageView postPic) {
    // The fields keep whatever views the caller passes; they are final, so a binding never
    // switches to other views after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.auditFailReason = auditFailReason;
    this.commentContent = commentContent;
    this.commentedContent = commentedContent;
    this.commentedContentWrapper = commentedContentWrapper;
    this.postContent = postContent;
    this.postContentWrapper = postContentWrapper;
    this.postPic = postPic;
  }

  @NonNull
  public static ActivityAuditCommentFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuditCommentFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to the base inflater with this layout's resource id; the type argument only fixes
    // the static return type for the caller.
    return ViewDataBinding.<ActivityAuditCommentFailBinding>inflateInternal(inflater, R.layout.activity_audit_comment_fail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuditCommentFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuditCommentFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same call with no parent and attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<ActivityAuditCommentFailBinding>inflateInternal(inflater, R.layout.activity_audit_comment_fail, null, false, component);
  }

  public static ActivityAuditCommentFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuditCommentFailBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the layout id is given, so view must be the root of this layout for the cast to hold.
    return (ActivityAuditCommentFailBinding)bind(component, view, R.layout.activity_audit_comment_fail);
  }
}
