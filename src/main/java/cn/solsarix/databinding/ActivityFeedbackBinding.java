/*
 * Gives typed access to the four views of the feedback layout and provides static factories that
 * inflate R.layout.activity_feedback or bind an existing view of it. Non-deprecated overloads add
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding.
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

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView commitTextView;

  @NonNull
  public final android.widget.EditText contactPhoneEditText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cutScreenRecyclerView;

  @NonNull
  public final android.widget.EditText reasonEditText;

  /**
   * Parameter order is the order in which the subclass passes its mapped slots; both EditTexts
   * share a type, so a swap would still compile.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView commitTextView,
      android.widget.EditText contactPhoneEditText,
      androidx.recyclerview.widget.RecyclerView cutScreenRecyclerView,
      android.widget.EditText reasonEditText) {
    // Base state comes first; the four fields below are assigned once and stay final.
    super(_bindingComponent, _root, _localFieldCount);
    this.commitTextView = commitTextView;
    this.contactPhoneEditText = contactPhoneEditText;
    this.cutScreenRecyclerView = cutScreenRecyclerView;
    this.reasonEditText = reasonEditText;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the base inflater together with this layout's id.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the returned binding's root is detached.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view is the root of activity_feedback, since the layout id selects
    // the binding.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
