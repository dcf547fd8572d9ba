/*
 * Wraps the activity_audit_status layout and exposes four of its views as typed final fields. Its
 * static inflate and bind factories are the way to create an instance: inflate builds a new view
 * tree from the layout id, and bind adopts a tree that already exists. The overloads without a
 * component argument supply DataBindingUtil's default component and delegate to the deprecated
 * ones, which call into ViewDataBinding.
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

public abstract class ActivityAuditStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkDetail;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView tip;

  /**
   * The concrete subclass supplies the views it found in the layout. The fields are assigned once
   * and never change afterwards.
   */
  protected ActivityAuditStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkDetail, TextView content, ImageView pic, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkDetail = checkDetail;
    this.content = content;
    this.pic = pic;
    this.tip = tip;
  }

  @NonNull
  public static ActivityAuditStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuditStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed activity_audit_status layout under root, and adds it to root only when
    // attachToRoot is true.
    return (ActivityAuditStatusBinding)ViewDataBinding.<ActivityAuditStatusBinding>inflateInternal(inflater, cn.solsarix.R.layout.activity_audit_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuditStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuditStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must place the returned root view into a
    // hierarchy itself.
    return (ActivityAuditStatusBinding)ViewDataBinding.<ActivityAuditStatusBinding>inflateInternal(inflater, cn.solsarix.R.layout.activity_audit_status, null, false, component);
  }

  @NonNull
  public static ActivityAuditStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuditStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an activity_audit_status tree, because the layout id
    // given here determines which binding is built.
    return (ActivityAuditStatusBinding)bind(component, view, cn.solsarix.R.layout.activity_audit_status);
  }
}
