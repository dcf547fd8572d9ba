/*
 * Declares typed references to the five views of the fragment_message layout: a view pager, an
 * image view, a SlidingTabLayout, a status bar view and a title RelativeLayout. It also provides
 * static inflate and bind factories. The subclass passes the views into the protected constructor,
 * which stores them in final fields. The factories resolve the layout id and default component and
 * return the binding the library builds.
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

public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager findViewPage;

  @NonNull
  public final android.widget.ImageView friendImageView;

  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout messageTabLayout;

  /**
   * Typed as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final android.view.View statusBarView;

  @NonNull
  public final android.widget.RelativeLayout titleLayout;

  /**
   * Parameters arrive in the order the subclass passes bindings slots 1 to 5, and each is stored
   * unchanged in its matching field.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager.widget.ViewPager findViewPage,
      android.widget.ImageView friendImageView,
      com.flyco.tablayout.SlidingTabLayout messageTabLayout,
      android.view.View statusBarView,
      android.widget.RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findViewPage = findViewPage;
    this.friendImageView = friendImageView;
    this.messageTabLayout = messageTabLayout;
    this.statusBarView = statusBarView;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the overload that takes it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and does not attach, leaving the caller to place the returned
    // root.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id given is fragment_message.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
