/*
 * Gives typed access to the single TextView of the item_order_intention layout, with static
 * factories that inflate that layout or bind to an existing view of it. The inflate overloads pass
 * R.layout.item_order_intention to ViewDataBinding.inflateInternal, and the bind overloads cast
 * the base bind result for that id.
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

/**
 * Abstract; a subclass finds intentionTextView and passes it to the protected constructor.
 */
public abstract class ItemOrderIntentionBinding extends ViewDataBinding {
  @NonNull
  public final TextView intentionTextView;

  /**
   * _localFieldCount is forwarded to the base, which uses it to size observed-field tracking, and
   * the text view is stored as given.
   */
  protected ItemOrderIntentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView intentionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intentionTextView = intentionTextView;
  }

  @NonNull
  public static ItemOrderIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true attaches the row to root, and a null root means no parent layout params.
    return ViewDataBinding.<ItemOrderIntentionBinding>inflateInternal(inflater, R.layout.item_order_intention, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderIntentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view detached with no parent, so the caller must add it to a container.
    return ViewDataBinding.<ItemOrderIntentionBinding>inflateInternal(inflater, R.layout.item_order_intention, null, false, component);
  }

  public static ItemOrderIntentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderIntentionBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_order_intention, since the base bind chooses the
    // binding by that layout id.
    return (ItemOrderIntentionBinding)bind(component, view, R.layout.item_order_intention);
  }
}
