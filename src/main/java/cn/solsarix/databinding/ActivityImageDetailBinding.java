/*
 * Declares the image-detail screen's binding, which holds seventeen views. Among them are an
 * AppBarLayout and Toolbar, a TKBanner with a CuteIndicator, a SmartRefreshLayout, a RecyclerView
 * and several TextViews. The constructor stores each view once in a public final field, and a
 * concrete subclass decides which inflated view fills it. Static inflate overloads build the
 * binding from R.layout.activity_image_detail via ViewDataBinding.inflateInternal, and bind wraps
 * a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solsarix.R;

import com.github.belvirel.tkbanner.TKBanner;
import com.github.belvirel.tkbanner.indicator.CuteIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityImageDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView backTextView;

  @NonNull
  public final TextView commentCountTextView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout functionLayout;

  @NonNull
  public final TextView functionTextView;

  @NonNull
  public final TKBanner imageBanner;

  @NonNull
  public final CuteIndicator indicator;

  @NonNull
  public final TextView joinCommentTextView;

  @NonNull
  public final SmartRefreshLayout listViewRefresh;

  @NonNull
  public final RecyclerView lvNormalList;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final TextView praiseTextView;

  @NonNull
  public final TextView shareTextView;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * The arguments follow the field order, which is alphabetical by field name. A subclass must
   * pass them in exactly this order, because several share the TextView and LinearLayout types and
   * a swap would still compile.
   */
  protected ActivityImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView backTextView, TextView commentCountTextView,
      CoordinatorLayout coordinatorLayout, LinearLayout functionLayout, TextView functionTextView,
      TKBanner imageBanner, CuteIndicator indicator, TextView joinCommentTextView,
      SmartRefreshLayout listViewRefresh, RecyclerView lvNormalList, Toolbar mToolbar,
      TextView praiseTextView, TextView shareTextView, RelativeLayout titleBarLayout,
      TextView titleTextView, LinearLayout toolbarLayout) {
    // _localFieldCount goes to the base class, which sizes its observer storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backTextView = backTextView;
    this.commentCountTextView = commentCountTextView;
    this.coordinatorLayout = coordinatorLayout;
    this.functionLayout = functionLayout;
    this.functionTextView = functionTextView;
    this.imageBanner = imageBanner;
    this.indicator = indicator;
    this.joinCommentTextView = joinCommentTextView;
    this.listViewRefresh = listViewRefresh;
    this.lvNormalList = lvNormalList;
    this.mToolbar = mToolbar;
    this.praiseTextView = praiseTextView;
    this.shareTextView = shareTextView;
    this.titleBarLayout = titleBarLayout;
    this.titleTextView = titleTextView;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityImageDetailBinding>inflateInternal(inflater, R.layout.activity_image_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityImageDetailBinding>inflateInternal(inflater, R.layout.activity_image_detail, null, false, component);
  }

  public static ActivityImageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_image_detail.
    return (ActivityImageDetailBinding)bind(component, view, R.layout.activity_image_detail);
  }
}
