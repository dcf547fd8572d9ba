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

import cn.elbedor.ui.view.RatioRelativeLayout;
import cn.solsarix.R;

/**
 * Binding for R.layout.layout_topic_info, with seven views held by id; the layout declares no
 * variables.
 */
public abstract class LayoutTopicInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hasVideoImageView;

  @NonNull
  public final RatioRelativeLayout infoTopLayout;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView topicDescribe;

  @NonNull
  public final TextView topicTitleTextView;

  @NonNull
  public final TextView watchTextView;

  protected LayoutTopicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hasVideoImageView, RatioRelativeLayout infoTopLayout, ImageView logoImageView,
      TextView timeTextView, TextView topicDescribe, TextView topicTitleTextView,
      TextView watchTextView) {
    // The superclass takes the root and the local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor parameters arrive in alphabetical order, not in layout order; the Impl maps
    // each one to its bindings index.
    this.hasVideoImageView = hasVideoImageView;
    this.infoTopLayout = infoTopLayout;
    this.logoImageView = logoImageView;
    this.timeTextView = timeTextView;
    this.topicDescribe = topicDescribe;
    this.topicTitleTextView = topicTitleTextView;
    this.watchTextView = watchTextView;
  }

  @NonNull
  public static LayoutTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so one installed on DataBindingUtil also applies to this layout.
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
  public static LayoutTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot false still uses root to resolve the layout params of the
    // inflated view.
    return ViewDataBinding.<LayoutTopicInfoBinding>inflateInternal(inflater, R.layout.layout_topic_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params stay unresolved until the caller
    // attaches it.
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
  public static LayoutTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both the parent and the attach flag are fixed to null and false here.
    return ViewDataBinding.<LayoutTopicInfoBinding>inflateInternal(inflater, R.layout.layout_topic_info, null, false, component);
  }

  public static LayoutTopicInfoBinding bind(@NonNull View view) {
    // The view must be the root of layout_topic_info, otherwise the cast in the overload below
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
  public static LayoutTopicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view; the cast relies on the layout id producing
    // this type.
    return (LayoutTopicInfoBinding)bind(component, view, R.layout.layout_topic_info);
  }
}
