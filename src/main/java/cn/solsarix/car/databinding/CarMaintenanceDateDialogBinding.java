/*
 * Binds a date dialog whose root is a RadiusCardView and gives direct access to a confirm button,
 * a ViewPager2, a SeresLoadingView, a TabLayout and a title. inflate loads
 * car_maintenance_date_dialog and passes the result to bind. bind checks five ids one after
 * another and builds the binding only when all of them are present. The tab layout and the pager
 * are kept as separate fields, and nothing here connects them.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.elbedor.ui.view.RadiusCardView;
import cn.solsarix.baselibrary.view.SeresLoadingView;
import cn.solsarix.car.R;
import cn.solsarix.car.R;

import com.google.android.material.tabs.TabLayout;

public final class CarMaintenanceDateDialogBinding implements ViewBinding {
  private final RadiusCardView rootView;

  public final TextView btnConfirm;

  public final ViewPager2 fragmentViewPager;

  public final SeresLoadingView loadingView;

  public final TabLayout tabLayout;

  public final TextView txtTitle;

  private CarMaintenanceDateDialogBinding(RadiusCardView rootView,
      TextView btnConfirm, ViewPager2 fragmentViewPager,
      SeresLoadingView loadingView, TabLayout tabLayout,
      TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.fragmentViewPager = fragmentViewPager;
    this.loadingView = loadingView;
    this.tabLayout = tabLayout;
    this.txtTitle = txtTitle;
  }

  @Override
  public RadiusCardView getRoot() {
    return rootView;
  }

  public static CarMaintenanceDateDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarMaintenanceDateDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.car_maintenance_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarMaintenanceDateDialogBinding bind(View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    // The checks run in the order btn_confirm, fragment_view_pager, loading_view, tab_layout,
    // txt_title. Only the first missing view is reported, even when several are absent.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.fragment_view_pager;
      // Each cast like this one throws ClassCastException rather than the NullPointerException
      // below when a view with this id exists but has another type.
      ViewPager2 fragmentViewPager = (ViewPager2) rootView.findViewById(id);
      if (fragmentViewPager == null) {
        break missingId;
      }

      id = R.id.loading_view;
      SeresLoadingView loadingView = (SeresLoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a RadiusCardView, or this cast fails after all the children have been
      // found.
      return new CarMaintenanceDateDialogBinding((RadiusCardView) rootView, btnConfirm,
          fragmentViewPager, loadingView, tabLayout, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
