/*
 * Gives typed access to five views of the item_message layout, a RoundedImageView and four
 * TextViews, and offers static factories that inflate that layout or bind to an existing instance
 * of it. All inflate overloads send R.layout.item_message to ViewDataBinding.inflateInternal, and
 * both bind overloads cast the base bind result for that id. The views are filled in by a subclass
 * through the protected constructor.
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

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract; callers use these fields while a subclass resolves the views.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final RoundedImageView messageImageView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView unreadTextView;

  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextView, RoundedImageView messageImageView, TextView timeTextView,
      TextView titleTextView, TextView unreadTextView) {
    // Passes _localFieldCount to the base, which uses it to size observed-field tracking; the view
    // arguments are then kept as they are.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.messageImageView = messageImageView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
    this.unreadTextView = unreadTextView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, or null if none has been set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout joins root; a null root skips parent layout params.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, for callers that add the view later, such
    // as an adapter.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when view was inflated from item_message.
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
