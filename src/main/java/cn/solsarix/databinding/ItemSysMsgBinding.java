/*
 * Holds typed references to the four views of the item_sys_msg layout: title, content and time
 * text views, and a readStatus image. The static inflate overloads create a new tree through
 * ViewDataBinding.inflateInternal. The bind overloads attach to one that is already inflated. The
 * overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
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

import cn.solsarix.R;

public abstract class ItemSysMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ImageView readStatus;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView title;

  /**
   * The three TextView parameters share a type, so a swapped argument compiles but puts text in
   * the wrong view.
   */
  protected ItemSysMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextView, ImageView readStatus, TextView timeTextView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.readStatus = readStatus;
    this.timeTextView = timeTextView;
    this.title = title;
  }

  /**
   * attachToRoot true adds the new view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ItemSysMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. Accepts a null component.
   */
  @NonNull
  @Deprecated
  public static ItemSysMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSysMsgBinding>inflateInternal(inflater, R.layout.item_sys_msg, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view has no container layout parameters yet.
   */
  @NonNull
  public static ItemSysMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same path as the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemSysMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSysMsgBinding>inflateInternal(inflater, R.layout.item_sys_msg, null, false, component);
  }

  /**
   * The view has to come from item_sys_msg, because that id picks the binding class.
   */
  public static ItemSysMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the ViewDataBinding that the inherited bind returns.
   */
  @Deprecated
  public static ItemSysMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSysMsgBinding)bind(component, view, R.layout.item_sys_msg);
  }
}
