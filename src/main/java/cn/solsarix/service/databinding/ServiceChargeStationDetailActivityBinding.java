/*
 * Connects one activity layout to typed fields, giving code direct handles to its tabs, list,
 * pager, buttons and the text views that show address, opening hours, prices, rates, payment style
 * and service phone. A binding comes from either inflate overload or from bind on an existing view
 * tree. Both inflate overloads inflate the layout and then call bind. bind looks up each required
 * child by id and builds the instance through the private constructor, or throws if any child is
 * missing. Once built, the fields are final and never reassigned.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.solsarix.service.R;

/**
 * Implements the ViewBinding interface, whose single contract here is getRoot; all child views are
 * exposed as public final fields instead.
 */
public final class ServiceChargeStationDetailActivityBinding implements ViewBinding {
  /**
   * The layout's top view, held privately and exposed only through getRoot; bind casts the view it
   * receives to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnChargePriceDetail;

  @NonNull
  public final RadioButton btnChargeStation;

  @NonNull
  public final RadioButton btnDetail;

  @NonNull
  public final TextView btnGuide;

  @NonNull
  public final RelativeLayout btnScanToCharge;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View dividerVer;

  @NonNull
  public final RadioGroup groupTab;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Kept as a field because bind requires every id in its list, including this spacer.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final ConstraintLayout tabDetailPanel;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtChargeAc;

  @NonNull
  public final TextView txtChargeCur;

  @NonNull
  public final TextView txtCurrentTimes;

  @NonNull
  public final TextView txtCurrentTimesContent;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtNoPayChargeOrder;

  @NonNull
  public final TextView txtOpenInfo;

  @NonNull
  public final TextView txtOpenTime;

  @NonNull
  public final TextView txtOpenTimeContent;

  @NonNull
  public final TextView txtPayStyle;

  @NonNull
  public final TextView txtPayStyleContent;

  @NonNull
  public final TextView txtPowerRate;

  @NonNull
  public final TextView txtPowerRateContent;

  @NonNull
  public final TextView txtPriceInfo;

  @NonNull
  public final TextView txtServicePhone;

  @NonNull
  public final TextView txtServicePhoneContent;

  @NonNull
  public final TextView txtServiceRate;

  @NonNull
  public final TextView txtServiceRateContent;

  @NonNull
  public final TextView txtSupplier;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalPrice;

  @NonNull
  public final TextView txtTotalPriceContent;

  /**
   * The last view bind looks up, so a layout missing only this id still runs all the earlier
   * lookups before failing.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ServiceChargeStationDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChargePriceDetail, @NonNull RadioButton btnChargeStation,
      @NonNull RadioButton btnDetail, @NonNull TextView btnGuide,
      @NonNull RelativeLayout btnScanToCharge, @NonNull View dividerVer,
      @NonNull RadioGroup groupTab, @NonNull ConstraintLayout layoutDetail,
      @NonNull RecyclerView recyclerView, @NonNull Space space,
      @NonNull ConstraintLayout tabDetailPanel, @NonNull TextView txtAddress,
      @NonNull TextView txtChargeAc, @NonNull TextView txtChargeCur,
      @NonNull TextView txtCurrentTimes, @NonNull TextView txtCurrentTimesContent,
      @NonNull TextView txtDistance, @NonNull TextView txtNoPayChargeOrder,
      @NonNull TextView txtOpenInfo, @NonNull TextView txtOpenTime,
      @NonNull TextView txtOpenTimeContent, @NonNull TextView txtPayStyle,
      @NonNull TextView txtPayStyleContent, @NonNull TextView txtPowerRate,
      @NonNull TextView txtPowerRateContent, @NonNull TextView txtPriceInfo,
      @NonNull TextView txtServicePhone, @NonNull TextView txtServicePhoneContent,
      @NonNull TextView txtServiceRate, @NonNull TextView txtServiceRateContent,
      @NonNull TextView txtSupplier, @NonNull TextView txtTitle, @NonNull TextView txtTotalPrice,
      @NonNull TextView txtTotalPriceContent, @NonNull ViewPager2 viewPager) {
    // Each parameter maps to the field of the same name; the argument order in bind must match
    // this parameter list exactly, because most parameters share the TextView type and a swap
    // would still compile.
    this.rootView = rootView;
    this.btnChargePriceDetail = btnChargePriceDetail;
    this.btnChargeStation = btnChargeStation;
    this.btnDetail = btnDetail;
    this.btnGuide = btnGuide;
    this.btnScanToCharge = btnScanToCharge;
    this.dividerVer = dividerVer;
    this.groupTab = groupTab;
    this.layoutDetail = layoutDetail;
    this.recyclerView = recyclerView;
    this.space = space;
    this.tabDetailPanel = tabDetailPanel;
    this.txtAddress = txtAddress;
    this.txtChargeAc = txtChargeAc;
    this.txtChargeCur = txtChargeCur;
    this.txtCurrentTimes = txtCurrentTimes;
    this.txtCurrentTimesContent = txtCurrentTimesContent;
    this.txtDistance = txtDistance;
    this.txtNoPayChargeOrder = txtNoPayChargeOrder;
    this.txtOpenInfo = txtOpenInfo;
    this.txtOpenTime = txtOpenTime;
    this.txtOpenTimeContent = txtOpenTimeContent;
    this.txtPayStyle = txtPayStyle;
    this.txtPayStyleContent = txtPayStyleContent;
    this.txtPowerRate = txtPowerRate;
    this.txtPowerRateContent = txtPowerRateContent;
    this.txtPriceInfo = txtPriceInfo;
    this.txtServicePhone = txtServicePhone;
    this.txtServicePhoneContent = txtServicePhoneContent;
    this.txtServiceRate = txtServiceRate;
    this.txtServiceRateContent = txtServiceRateContent;
    this.txtSupplier = txtSupplier;
    this.txtTitle = txtTitle;
    this.txtTotalPrice = txtTotalPrice;
    this.txtTotalPriceContent = txtTotalPriceContent;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root for the binding's whole life; it is the view an activity would pass to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so LayoutInflater has no container from which to build layout params for the
   * root, and the root attributes that depend on a parent are not applied.
   */
  @NonNull
  public static ServiceChargeStationDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceChargeStationDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always passes false to the inflater even when attachToRoot is true: with true,
    // LayoutInflater returns the parent instead of the layout root, and bind needs the layout
    // root. The parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.service_charge_station_detail_activity, parent, false);
    // When attachToRoot is true, parent must be non-null, since it is dereferenced here with no
    // check.
    if (attachToRoot) {
      parent.addView(root);
    }
    // The root is already in the parent's hierarchy at this point when attached, so a missing view
    // throws from bind after the parent has changed.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the 35 required ids, not only a freshly inflated one,
   * and does no inflation itself.
   */
  @NonNull
  public static ServiceChargeStationDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any null lookup leaves this labeled block early and falls through to the throw below; the
    // return inside is reached only after all 35 lookups succeed.
    missingId: {
      // Example: if btn_charge_price_detail is found but btn_charge_station is not, id still holds
      // the btn_charge_station id at the break, so the message names that view.
      id = R.id.btn_charge_price_detail;
      // findViewById searches rootView and its descendants; its result is cast to the declared
      // type, so a view of another class under this id fails with ClassCastException rather than
      // the missing-view message.
      TextView btnChargePriceDetail = rootView.findViewById(id);
      if (btnChargePriceDetail == null) {
        break missingId;
      }

      id = R.id.btn_charge_station;
      RadioButton btnChargeStation = rootView.findViewById(id);
      if (btnChargeStation == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      RadioButton btnDetail = rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_guide;
      TextView btnGuide = rootView.findViewById(id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.btn_scan_to_charge;
      RelativeLayout btnScanToCharge = rootView.findViewById(id);
      if (btnScanToCharge == null) {
        break missingId;
      }

      id = R.id.divider_ver;
      View dividerVer = rootView.findViewById(id);
      if (dividerVer == null) {
        break missingId;
      }

      id = R.id.group_tab;
      RadioGroup groupTab = rootView.findViewById(id);
      if (groupTab == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      ConstraintLayout layoutDetail = rootView.findViewById(id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tab_detail_panel;
      ConstraintLayout tabDetailPanel = rootView.findViewById(id);
      if (tabDetailPanel == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_charge_ac;
      TextView txtChargeAc = rootView.findViewById(id);
      if (txtChargeAc == null) {
        break missingId;
      }

      id = R.id.txt_charge_cur;
      TextView txtChargeCur = rootView.findViewById(id);
      if (txtChargeCur == null) {
        break missingId;
      }

      id = R.id.txt_current_times;
      TextView txtCurrentTimes = rootView.findViewById(id);
      if (txtCurrentTimes == null) {
        break missingId;
      }

      id = R.id.txt_current_times_content;
      TextView txtCurrentTimesContent = rootView.findViewById(id);
      if (txtCurrentTimesContent == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TextView txtDistance = rootView.findViewById(id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_no_pay_charge_order;
      TextView txtNoPayChargeOrder = rootView.findViewById(id);
      if (txtNoPayChargeOrder == null) {
        break missingId;
      }

      id = R.id.txt_open_info;
      TextView txtOpenInfo = rootView.findViewById(id);
      if (txtOpenInfo == null) {
        break missingId;
      }

      id = R.id.txt_open_time;
      TextView txtOpenTime = rootView.findViewById(id);
      if (txtOpenTime == null) {
        break missingId;
      }

      id = R.id.txt_open_time_content;
      TextView txtOpenTimeContent = rootView.findViewById(id);
      if (txtOpenTimeContent == null) {
        break missingId;
      }

      id = R.id.txt_pay_style;
      TextView txtPayStyle = rootView.findViewById(id);
      if (txtPayStyle == null) {
        break missingId;
      }

      id = R.id.txt_pay_style_content;
      TextView txtPayStyleContent = rootView.findViewById(id);
      if (txtPayStyleContent == null) {
        break missingId;
      }

      id = R.id.txt_power_rate;
      TextView txtPowerRate = rootView.findViewById(id);
      if (txtPowerRate == null) {
        break missingId;
      }

      id = R.id.txt_power_rate_content;
      TextView txtPowerRateContent = rootView.findViewById(id);
      if (txtPowerRateContent == null) {
        break missingId;
      }

      id = R.id.txt_price_info;
      TextView txtPriceInfo = rootView.findViewById(id);
      if (txtPriceInfo == null) {
        break missingId;
      }

      id = R.id.txt_service_phone;
      TextView txtServicePhone = rootView.findViewById(id);
      if (txtServicePhone == null) {
        break missingId;
      }

      id = R.id.txt_service_phone_content;
      TextView txtServicePhoneContent = rootView.findViewById(id);
      if (txtServicePhoneContent == null) {
        break missingId;
      }

      id = R.id.txt_service_rate;
      TextView txtServiceRate = rootView.findViewById(id);
      if (txtServiceRate == null) {
        break missingId;
      }

      id = R.id.txt_service_rate_content;
      TextView txtServiceRateContent = rootView.findViewById(id);
      if (txtServiceRateContent == null) {
        break missingId;
      }

      id = R.id.txt_supplier;
      TextView txtSupplier = rootView.findViewById(id);
      if (txtSupplier == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_total_price;
      TextView txtTotalPrice = rootView.findViewById(id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      id = R.id.txt_total_price_content;
      TextView txtTotalPriceContent = rootView.findViewById(id);
      if (txtTotalPriceContent == null) {
        break missingId;
      }

      // Lookups run in the same fixed order as the fields, so when several ids are absent, only
      // the first one in this sequence is reported.
      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ServiceChargeStationDetailActivityBinding((ConstraintLayout) rootView,
          btnChargePriceDetail, btnChargeStation, btnDetail, btnGuide, btnScanToCharge, dividerVer,
          groupTab, layoutDetail, recyclerView, space, tabDetailPanel, txtAddress, txtChargeAc,
          txtChargeCur, txtCurrentTimes, txtCurrentTimesContent, txtDistance, txtNoPayChargeOrder,
          txtOpenInfo, txtOpenTime, txtOpenTimeContent, txtPayStyle, txtPayStyleContent,
          txtPowerRate, txtPowerRateContent, txtPriceInfo, txtServicePhone, txtServicePhoneContent,
          txtServiceRate, txtServiceRateContent, txtSupplier, txtTitle, txtTotalPrice,
          txtTotalPriceContent, viewPager);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // is readable; the id comes from R, so it resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause; a layout
    // lacking a required id fails at bind time rather than on first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
