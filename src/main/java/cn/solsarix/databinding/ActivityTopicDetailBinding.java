/*
 * Abstract binding for the topic detail layout. It holds eighteen final references, set once by
 * its protected constructor: an app bar, a toolbar, a refresh layout, a RecyclerView, a radio
 * group, two radio buttons, several text views and layouts, and two bindings of included layouts.
 * Callers reach it through the static inflate and bind methods. Overloads without a component
 * forward DataBindingUtil's default component to overloads that hand
 * R.layout.activity_topic_detail to ViewDataBinding, which returns the concrete binding.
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

public abstract class ActivityTopicDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.TextView backTextView;

  /**
   * Binding object of an included layout, not a view. The included views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final com.elbedor.databinding.LayoutEmptyBinding empty;

  /**
   * A RadioGroup allows at most one checked RadioButton among its direct children.
   */
  @NonNull
  public final android.widget.RadioGroup filtrateGroup;

  @NonNull
  public final android.widget.LinearLayout functionLayout;

  @NonNull
  public final android.widget.TextView functionTextView;

  @NonNull
  public final android.widget.RadioButton hotRadio;

  /**
   * Also the binding of an included layout, whose own fields hold that layout's views.
   */
  @NonNull
  public final cn.solsarix.databinding.LayoutTopicInfoBinding infoLayout;

  @NonNull
  public final android.widget.TextView joinTopicTextView;

  @NonNull
  public final android.widget.LinearLayout listContent;

  /**
   * The refresh layout is a separate view from the RecyclerView field below; each has its own
   * field.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout listViewRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lvNormalList;

  /**
   * Any use as the activity's action bar needs a separate setSupportActionBar call, because this
   * field only holds the Toolbar view.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar mToolBar;

  @NonNull
  public final android.widget.RadioButton newestRadio;

  @NonNull
  public final android.widget.RelativeLayout titleBarLayout;

  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final android.widget.LinearLayout toolbarLayout;

  @NonNull
  public final android.widget.TextView topicPartTextView;

  /**
   * The arguments follow the order of the subclass's casts. Reordering them without changing the
   * subclass would assign views to the wrong fields, or throw ClassCastException in the subclass.
   */
  protected ActivityTopicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      android.widget.TextView backTextView,
      com.elbedor.databinding.LayoutEmptyBinding empty,
      android.widget.RadioGroup filtrateGroup,
      android.widget.LinearLayout functionLayout,
      android.widget.TextView functionTextView,
      android.widget.RadioButton hotRadio,
      cn.solsarix.databinding.LayoutTopicInfoBinding infoLayout,
      android.widget.TextView joinTopicTextView,
      android.widget.LinearLayout listContent,
      com.scwang.smartrefresh.layout.SmartRefreshLayout listViewRefresh,
      androidx.recyclerview.widget.RecyclerView lvNormalList,
      androidx.appcompat.widget.Toolbar mToolBar,
      android.widget.RadioButton newestRadio,
      android.widget.RelativeLayout titleBarLayout,
      android.widget.TextView titleTextView,
      android.widget.LinearLayout toolbarLayout,
      android.widget.TextView topicPartTextView) {
    // _localFieldCount sets how many observable fields the base class tracks listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backTextView = backTextView;
    this.empty = empty;
    this.filtrateGroup = filtrateGroup;
    this.functionLayout = functionLayout;
    this.functionTextView = functionTextView;
    this.hotRadio = hotRadio;
    this.infoLayout = infoLayout;
    this.joinTopicTextView = joinTopicTextView;
    this.listContent = listContent;
    this.listViewRefresh = listViewRefresh;
    this.lvNormalList = lvNormalList;
    this.mToolBar = mToolBar;
    this.newestRadio = newestRadio;
    this.titleBarLayout = titleBarLayout;
    this.titleTextView = titleTextView;
    this.toolbarLayout = toolbarLayout;
    this.topicPartTextView = topicPartTextView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_topic_detail, attaches it to root only when attachToRoot
    // is true, and returns the binding cast to this type.
    return ViewDataBinding.<ActivityTopicDetailBinding>inflateInternal(inflater, R.layout.activity_topic_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the returned root has no parent
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attachToRoot leave the caller to add the root to a hierarchy.
    return ViewDataBinding.<ActivityTopicDetailBinding>inflateInternal(inflater, R.layout.activity_topic_detail, null, false, component);
  }

  public static ActivityTopicDetailBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated. It has to be the root of activity_topic_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's static bind resolves the binding for activity_topic_detail from the view,
    // and the result is cast to this type.
    return (ActivityTopicDetailBinding)bind(component, view, R.layout.activity_topic_detail);
  }
}
