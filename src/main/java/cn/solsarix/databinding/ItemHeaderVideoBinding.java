/*
 * Exposes the single TagFlowLayout of the video header layout, used for video categories, and
 * builds the binding by inflating item_header_video or by binding a view already inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which hand the layout id to ViewDataBinding.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ItemHeaderVideoBinding extends ViewDataBinding {
  @NonNull
  public final TagFlowLayout videoCategoryFlowLayout;

  /**
   * Only the flow layout is held, so a subclass passes one view after the field count.
   */
  protected ItemHeaderVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagFlowLayout videoCategoryFlowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoCategoryFlowLayout = videoCategoryFlowLayout;
  }

  /**
   * With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static ItemHeaderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_header_video selects the layout and the binding type returned.
    return ViewDataBinding.<ItemHeaderVideoBinding>inflateInternal(inflater, R.layout.item_header_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives a detached header with no container layout params.
    return ViewDataBinding.<ItemHeaderVideoBinding>inflateInternal(inflater, R.layout.item_header_video, null, false, component);
  }

  /**
   * The view must be an item_header_video root for this type to be returned.
   */
  public static ItemHeaderVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id mapping to this type.
    return (ItemHeaderVideoBinding)bind(component, view, R.layout.item_header_video);
  }
}
