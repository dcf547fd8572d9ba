/*
 * Typed handle to the fragment_support layout. It exposes buttons, labels, images, containers, a
 * refresh layout, a scroll view and the binding of an included list layout as public final fields.
 * Every static inflate and bind method passes R.layout.fragment_support to ViewDataBinding and
 * casts the result to this type. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills every field through the one
 * protected constructor.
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

public abstract class FragmentSupportBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnGetCar;

  @NonNull
  public final android.widget.TextView btnMaintenance;

  @NonNull
  public final android.widget.TextView btnOrderInstallStation;

  @NonNull
  public final android.widget.TextView btnSeeAllCharge;

  @NonNull
  public final android.widget.TextView cityTextView;

  @NonNull
  public final android.widget.ImageView imgChargeServiceBg;

  @NonNull
  public final android.widget.ImageView imgChargeServiceLogo;

  /**
   * Container typed as FrameLayout, so child views can be added to it directly.
   */
  @NonNull
  public final android.widget.FrameLayout layoutChargeMap;

  @NonNull
  public final android.widget.LinearLayout layoutServicePanel;

  @NonNull
  public final android.widget.LinearLayout layoutShortcutService;

  @NonNull
  public final android.widget.TextView onlineSupportTextView;

  @NonNull
  public final com.elbedor.databinding.LayoutListWithoutRefreshBinding recyclerLayout;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout supportRefresh;

  @NonNull
  public final androidx.core.widget.NestedScrollView supportScrollView;

  @NonNull
  public final android.widget.LinearLayout supportTopLayout;

  @NonNull
  public final android.widget.TextView tvKnowDetail;

  @NonNull
  public final android.widget.TextView txtChargeTitle;

  @NonNull
  public final android.widget.TextView typeTextView;

  /**
   * Takes the eighteen exposed members in the alphabetical order of their field names. Many share
   * the TextView type, so swapping two arguments still compiles but leaves a field holding the
   * wrong view.
   */
  protected FragmentSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnGetCar,
      android.widget.TextView btnMaintenance,
      android.widget.TextView btnOrderInstallStation,
      android.widget.TextView btnSeeAllCharge,
      android.widget.TextView cityTextView,
      android.widget.ImageView imgChargeServiceBg,
      android.widget.ImageView imgChargeServiceLogo,
      android.widget.FrameLayout layoutChargeMap,
      android.widget.LinearLayout layoutServicePanel,
      android.widget.LinearLayout layoutShortcutService,
      android.widget.TextView onlineSupportTextView,
      com.elbedor.databinding.LayoutListWithoutRefreshBinding recyclerLayout,
      com.scwang.smartrefresh.layout.SmartRefreshLayout supportRefresh,
      androidx.core.widget.NestedScrollView supportScrollView,
      android.widget.LinearLayout supportTopLayout,
      android.widget.TextView tvKnowDetail,
      android.widget.TextView txtChargeTitle,
      android.widget.TextView typeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCar = btnGetCar;
    this.btnMaintenance = btnMaintenance;
    this.btnOrderInstallStation = btnOrderInstallStation;
    this.btnSeeAllCharge = btnSeeAllCharge;
    this.cityTextView = cityTextView;
    this.imgChargeServiceBg = imgChargeServiceBg;
    this.imgChargeServiceLogo = imgChargeServiceLogo;
    this.layoutChargeMap = layoutChargeMap;
    this.layoutServicePanel = layoutServicePanel;
    this.layoutShortcutService = layoutShortcutService;
    this.onlineSupportTextView = onlineSupportTextView;
    this.recyclerLayout = recyclerLayout;
    this.supportRefresh = supportRefresh;
    this.supportScrollView = supportScrollView;
    this.supportTopLayout = supportTopLayout;
    this.tvKnowDetail = tvKnowDetail;
    this.txtChargeTitle = txtChargeTitle;
    // Every field is final and assigned only here.
    this.typeTextView = typeTextView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the registered default component, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root and
    // supply layout params.
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, null, false, component);
  }

  public static FragmentSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_support layout, or the cast fails.
    return (FragmentSupportBinding)bind(component, view, R.layout.fragment_support);
  }
}
