package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;
import cn.solsarix.search.bean.LevelEntity;

/**
 * Binding for item_search_hot_topic, bound to a LevelEntity through topicBean.
 */
@SuppressWarnings("unchecked")
public abstract class ItemSearchHotTopicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cover;

  /**
   * Set only through setTopicBean so the change is tracked and triggers a rebind.
   */
  @Bindable
  protected LevelEntity mTopicBean;

  /**
   * Only the cover has an id; other views are reached by the implementation through tag slots.
   */
  protected ItemSearchHotTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
  }

  /**
   * Implementations must register the bean for field changes and schedule a rebind.
   */
  public abstract void setTopicBean(@Nullable LevelEntity topicBean);

  @Nullable
  public LevelEntity getTopicBean() {
    return mTopicBean;
  }

  /**
   * Default-component overload; the view is not attached when attachToRoot is false.
   */
  @NonNull
  public static ItemSearchHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * DataBindingComponent instance retrieved from
   * {@link DataBindingUtil#getDefaultComponent()} will be passed automatically by generated Binders.
   */
  @Deprecated
  @NonNull
  public static ItemSearchHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Unchecked cast; valid only while the layout id maps to this type.
    return (ItemSearchHotTopicBinding)ViewDataBinding.<ItemSearchHotTopicBinding>inflateInternal(inflater, R.layout.item_search_hot_topic, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent, so no container layout params are applied during inflation.
   */
  @NonNull
  public static ItemSearchHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}.
   * DataBindingComponent instance retrieved from
   * {@link DataBindingUtil#getDefaultComponent()} will be passed automatically by generated Binders.
   */
  @Deprecated
  @NonNull
  public static ItemSearchHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemSearchHotTopicBinding)ViewDataBinding.<ItemSearchHotTopicBinding>inflateInternal(inflater, R.layout.item_search_hot_topic, null, false, bindingComponent);
  }

  /**
   * The view must be the root of item_search_hot_topic.
   */
  @NonNull
  public static ItemSearchHotTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}.
   * DataBindingComponent instance retrieved from
   * {@link DataBindingUtil#getDefaultComponent()} will be passed automatically by generated Binders.
   */
  @Deprecated
  @NonNull
  public static ItemSearchHotTopicBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id must match the inflated layout.
    return (ItemSearchHotTopicBinding)bind(bindingComponent, view, R.layout.item_search_hot_topic);
  }
}
