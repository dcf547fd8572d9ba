/*
 * Declares the search screen binding as an abstract base that holds final references to fourteen
 * views of the search layout. Among them are a chip group, a sliding tab layout, a view pager and
 * a nested scroll view. The protected constructor sets these fields once, from views that a
 * concrete subclass passes in a fixed order. Static inflate and bind methods are the entry points.
 * The overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated overloads, which pass R.layout.activity_search to ViewDataBinding so that it can
 * build the matching concrete binding.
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

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bigLinearlayout;

  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final androidx.core.widget.NestedScrollView defaultView;

  @NonNull
  public final android.widget.ImageView delete;

  /**
   * A ConstraintLayout Group holds no children of its own; it applies visibility and elevation
   * changes to every view it references at the same time.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupPage;

  /**
   * The chip group can hold any number of chips, which are added or removed as children at
   * runtime.
   */
  @NonNull
  public final com.google.android.material.chip.ChipGroup history;

  @NonNull
  public final android.widget.LinearLayout hot1Layout;

  @NonNull
  public final android.widget.LinearLayout hot2Layout;

  @NonNull
  public final cn.solsarix.search.view.ETextWithDelete input;

  @NonNull
  public final android.widget.FrameLayout localHistory;

  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout tabLayout;

  @NonNull
  public final android.view.View topLine;

  @NonNull
  public final android.widget.TextView topicHint;

  @NonNull
  public final cn.elbedor.vendor.view.photo.HackyViewPager viewPage;

  /**
   * _localFieldCount is the number of observable fields that the subclass watches, and the base
   * class sizes its listener storage from it. The view arguments follow the same order as the
   * subclass's casts, so reordering them on one side only would put views in the wrong fields.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bigLinearlayout,
      android.widget.TextView cancel,
      androidx.core.widget.NestedScrollView defaultView,
      android.widget.ImageView delete,
      androidx.constraintlayout.widget.Group groupPage,
      com.google.android.material.chip.ChipGroup history,
      android.widget.LinearLayout hot1Layout,
      android.widget.LinearLayout hot2Layout,
      cn.solsarix.search.view.ETextWithDelete input,
      android.widget.FrameLayout localHistory,
      com.flyco.tablayout.SlidingTabLayout tabLayout,
      android.view.View topLine,
      android.widget.TextView topicHint,
      cn.elbedor.vendor.view.photo.HackyViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigLinearlayout = bigLinearlayout;
    this.cancel = cancel;
    this.defaultView = defaultView;
    this.delete = delete;
    this.groupPage = groupPage;
    this.history = history;
    this.hot1Layout = hot1Layout;
    this.hot2Layout = hot2Layout;
    this.input = input;
    this.localHistory = localHistory;
    this.tabLayout = tabLayout;
    this.topLine = topLine;
    this.topicHint = topicHint;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_search under root, attaches the result only when
    // attachToRoot is true, and returns the binding for that layout, cast to this type.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root is inflated detached, so layout params from a parent are not
    // applied to it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, which matches the single-argument overload.
    // The caller has to add the root view to a hierarchy.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated instead of creating a new one. The view has to
    // be the root of activity_search.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's static bind resolves the binding for R.layout.activity_search from this
    // view, and the result is cast to this type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
