/*
 * Declares the typed binding for item_search_sub_topic. It exposes the countSize text view, holds
 * the bindable LevelEntity set through setSubTitle, and offers static inflate and bind factories.
 * Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * item_search_sub_topic layout id. The subclass decides how the subtitle reaches the views.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;
import cn.solsarix.search.bean.LevelEntity;

public abstract class ItemSearchSubTopicBinding extends ViewDataBinding {
  @NonNull
  public final TextView countSize;

  /**
   * The subclass's setSubTitle writes this field and getSubTitle returns it unchanged, so it is
   * null until a subtitle is set.
   */
  @Bindable
  protected LevelEntity mSubTitle;

  /**
   * countSize is the only view exposed as a field; the subclass keeps the layout's other views
   * privately.
   */
  protected ItemSearchSubTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countSize = countSize;
  }

  public abstract void setSubTitle(@Nullable LevelEntity SubTitle);

  @Nullable
  public LevelEntity getSubTitle() {
    return mSubTitle;
  }

  @NonNull
  public static ItemSearchSubTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component for callers without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSearchSubTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchSubTopicBinding>inflateInternal(inflater, R.layout.item_search_sub_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchSubTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSearchSubTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchSubTopicBinding>inflateInternal(inflater, R.layout.item_search_sub_topic, null, false, component);
  }

  /**
   * Expects a view inflated from item_search_sub_topic and uses the default component.
   */
  public static ItemSearchSubTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSearchSubTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchSubTopicBinding)bind(component, view, R.layout.item_search_sub_topic);
  }
}
