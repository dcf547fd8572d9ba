/*
 * Holds typed references to the six views of the item_car_story layout and provides static ways to
 * get an instance, either by inflating that layout or by wrapping a view already inflated from it.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_car_story. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The view fields are final and set
 * only in the constructor, so a subclass must supply all six views.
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

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemCarStoryBinding extends ViewDataBinding {

  @NonNull
  public final TextView commentCountTextView;

  @NonNull
  public final ImageView hasVideoImageView;

  @NonNull
  public final RoundedImageView logoImageView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView watchCountTextView;

  /**
   * Parameter order is the contract with subclasses: the views arrive as comment count, video
   * marker, logo, time, title, then watch count. Each is stored unchanged in its field.
   */
  protected ItemCarStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentCountTextView, ImageView hasVideoImageView, RoundedImageView logoImageView,
      TextView timeTextView, TextView titleTextView, TextView watchCountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCountTextView = commentCountTextView;
    this.hasVideoImageView = hasVideoImageView;
    this.logoImageView = logoImageView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
    this.watchCountTextView = watchCountTextView;
  }

  /**
   * Use this when the row's parent is known so layout params are computed against it; attachToRoot
   * decides whether the new view is also added to root.
   */
  @NonNull
  public static ItemCarStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCarStoryBinding>inflateInternal(inflater, R.layout.item_car_story, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, because the two-argument overload passes null
   * and false.
   */
  @NonNull
  public static ItemCarStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCarStoryBinding>inflateInternal(inflater, R.layout.item_car_story, null, false, component);
  }

  /**
   * Wraps a view already built from item_car_story instead of inflating a new one.
   */
  public static ItemCarStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCarStoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCarStoryBinding)bind(component, view, R.layout.item_car_story);
  }
}
