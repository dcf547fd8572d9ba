/*
 * Holds typed references to the seven identified views of the activity_audit_post_fail layout, and
 * provides static factories that either inflate that layout or attach to a view tree that is
 * already inflated. Callers obtain an instance through inflate or bind, not through the
 * constructor, and the concrete subclass fills the fields from the tree it scans. The shorter
 * overloads pass DataBindingUtil's default component on to the deprecated overloads, and those
 * hand the real work to ViewDataBinding.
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

import com.lzy.ninegrid.NineGridView;

public abstract class ActivityAuditPostFailBinding extends ViewDataBinding {
  @NonNull
  public final TextView auditFailReason;

  @NonNull
  public final LinearLayout auditFailReasonWrapper;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final NineGridView postPics;

  @NonNull
  public final LinearLayout userBadge;

  /**
   * Each field is final and set only here, so a subclass must have every view in hand before
   * calling this. The local field count tells the base class how many observable slots to track.
   */
  protected ActivityAuditPostFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView auditFailReason, LinearLayout auditFailReasonWrapper, ImageView avatar,
      TextView content, TextView nickName, NineGridView postPics, LinearLayout userBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auditFailReason = auditFailReason;
    this.auditFailReasonWrapper = auditFailReasonWrapper;
    this.avatar = avatar;
    this.content = content;
    this.nickName = nickName;
    this.postPics = postPics;
    this.userBadge = userBadge;
  }

  @NonNull
  public static ActivityAuditPostFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuditPostFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id under root, attaches the result only when
    // attachToRoot is true, and returns the binding created for that layout.
    return (ActivityAuditPostFailBinding)ViewDataBinding.<ActivityAuditPostFailBinding>inflateInternal(inflater, cn.solsarix.R.layout.activity_audit_post_fail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuditPostFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuditPostFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the inflated tree stays detached and the caller must
    // add the binding's root view to a hierarchy itself.
    return (ActivityAuditPostFailBinding)ViewDataBinding.<ActivityAuditPostFailBinding>inflateInternal(inflater, cn.solsarix.R.layout.activity_audit_post_fail, null, false, component);
  }

  @NonNull
  public static ActivityAuditPostFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuditPostFailBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view tree instead of inflating one, so the view must come from this same
    // layout id.
    return (ActivityAuditPostFailBinding)bind(component, view, cn.solsarix.R.layout.activity_audit_post_fail);
  }
}
