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

/**
 * Binding for R.layout.popup_comment_operation, exposing the delete and report text views and the
 * divider between them.
 */
public abstract class PopupCommentOperationBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final View dividerLineView;

  @NonNull
  public final TextView reportTextView;

  protected PopupCommentOperationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deleteTextView, View dividerLineView,
      TextView reportTextView) {
    // The superclass has to be initialized before the three view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are assigned in parameter order, which is alphabetical; any subclass must pass
    // the views in that order.
    this.deleteTextView = deleteTextView;
    this.dividerLineView = dividerLineView;
    this.reportTextView = reportTextView;
  }

  @NonNull
  public static PopupCommentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so an app-wide component applies to this popup
    // too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid resolution issues in case an app-defined DataBindingComponent
   * has idenfical methods with DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static PopupCommentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only resolves the
    // layout params.
    return ViewDataBinding.<PopupCommentOperationBinding>inflateInternal(inflater, R.layout.popup_comment_operation, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCommentOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent; the caller has to place binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid resolution issues in case an app-defined DataBindingComponent
   * has idenfical methods with DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static PopupCommentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent and the attach flag are fixed to null and false, so no parent layout params are
    // applied.
    return ViewDataBinding.<PopupCommentOperationBinding>inflateInternal(inflater, R.layout.popup_comment_operation, null, false, component);
  }

  public static PopupCommentOperationBinding bind(@NonNull View view) {
    // The view must be the root of popup_comment_operation, or the cast in the overload below
    // fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid resolution issues in case an app-defined DataBindingComponent
   * has idenfical methods with DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#bind(Object, View, DataBindingComponent)}
   */
  @Deprecated
  public static PopupCommentOperationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding already on the view if there is one, otherwise creates it; the cast
    // relies on this layout id.
    return (PopupCommentOperationBinding)bind(component, view, R.layout.popup_comment_operation);
  }
}
