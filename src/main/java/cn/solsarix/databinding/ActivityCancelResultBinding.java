/*
 * Wraps the activity_cancel_result layout with typed references to two text views, and offers
 * static inflate and bind factories to create the binding. inflate builds a new tree from the
 * layout id, and bind adopts a view that was already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.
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

public abstract class ActivityCancelResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView needRefundTextView;

  @NonNull
  public final TextView resultTextView;

  /**
   * The two text views are stored once here, as supplied by the concrete subclass after it scans
   * the layout.
   */
  protected ActivityCancelResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView needRefundTextView, TextView resultTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.needRefundTextView = needRefundTextView;
    this.resultTextView = resultTextView;
  }

  @NonNull
  public static ActivityCancelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout under root, and attaches it only when attachToRoot is true.
    return (ActivityCancelResultBinding)ViewDataBinding.<ActivityCancelResultBinding>inflateInternal(inflater, cn.solsarix.R.layout.activity_cancel_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancelResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to anything yet.
    return (ActivityCancelResultBinding)ViewDataBinding.<ActivityCancelResultBinding>inflateInternal(inflater, cn.solsarix.R.layout.activity_cancel_result, null, false, component);
  }

  @NonNull
  public static ActivityCancelResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_cancel_result, since the binding is chosen by
    // this layout id.
    return (ActivityCancelResultBinding)bind(component, view, cn.solsarix.R.layout.activity_cancel_result);
  }
}
