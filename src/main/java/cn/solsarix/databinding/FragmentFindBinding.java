/*
 * Exposes the views of the fragment_find layout as final fields: a coordinator with an app bar, a
 * SmartRefreshLayout, a SlidingTabLayout, a HackyViewPager and a toolbar, among others. One field,
 * topBannerLayout, is itself a binding of type ItemFindBannerBinding. The banner's views are
 * reached through it rather than directly. Static inflate and bind overloads fill in
 * DataBindingUtil's default component and end in ViewDataBinding calls with
 * R.layout.fragment_find.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.elbedor.vendor.view.photo.HackyViewPager;
import cn.solsarix.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentFindBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout exploreCoordinator;

  @NonNull
  public final SmartRefreshLayout findRefreshLayout;

  @NonNull
  public final SlidingTabLayout findTabLayout;

  @NonNull
  public final HackyViewPager findViewPage;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final ImageView publishImageView;

  @NonNull
  public final ImageView searchImageView;

  /**
   * Nested binding for the included banner layout; its own fields give access to the banner views,
   * and its root lives inside this hierarchy.
   */
  @NonNull
  public final ItemFindBannerBinding topBannerLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Ten values arrive in alphabetical field order, with the nested banner binding passed in
   * already built. ImageView is the one parameter type that repeats, so publishImageView and
   * searchImageView are the pair most at risk of being swapped.
   */
  protected FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout exploreCoordinator,
      SmartRefreshLayout findRefreshLayout, SlidingTabLayout findTabLayout,
      HackyViewPager findViewPage, Toolbar mToolBar, ImageView publishImageView,
      ImageView searchImageView, ItemFindBannerBinding topBannerLayout, LinearLayout topLayout) {
    // _localFieldCount is forwarded unchanged; the views are then stored without checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.exploreCoordinator = exploreCoordinator;
    this.findRefreshLayout = findRefreshLayout;
    this.findTabLayout = findTabLayout;
    this.findViewPage = findViewPage;
    this.mToolBar = mToolBar;
    this.publishImageView = publishImageView;
    this.searchImageView = searchImageView;
    this.topBannerLayout = topBannerLayout;
    this.topLayout = topLayout;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the hierarchy, app bar and refresh layout included, is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument paths converge on inflateInternal with R.layout.fragment_find.
    return ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, R.layout.fragment_find, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the result is detached until the caller places it.
    return ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, R.layout.fragment_find, null, false, component);
  }

  public static FragmentFindBinding bind(@NonNull View view) {
    // Supplies the default component and defers to the deprecated bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentFindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be a root inflated from fragment_find, so that the built binding satisfies
    // this cast.
    return (FragmentFindBinding)bind(component, view, R.layout.fragment_find);
  }
}
