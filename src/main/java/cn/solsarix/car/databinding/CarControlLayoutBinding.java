/*
 * Binds the car_control_layout screen to typed references for its buttons, panels, text labels and
 * custom views. The three-argument inflate builds the tree and hands the root to bind, and the
 * one-argument form goes through it. bind checks thirty-five ids in a fixed order and casts the
 * root itself for a thirty-sixth reference, then the private constructor fills the final fields.
 * The first id not found stops the lookups and is reported by resource name in a
 * NullPointerException. After construction the binding only holds these view references and keeps
 * no other state.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;
import cn.solsarix.car.R;
import cn.solsarix.car.view.AlphaLinearLayout;
import cn.solsarix.car.view.DashBordView;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Three stored types come from outside the framework: DashBordView and AlphaLinearLayout from the
 * app's view package, and ExoPlayer's PlayerView. Because findViewById's generic result is cast at
 * each assignment in bind, the layout must declare a compatible class under each id, or that
 * assignment throws ClassCastException.
 */
public final class CarControlLayoutBinding implements ViewBinding {
  /**
   * The same LinearLayout object that layoutRootView also holds; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TextView btnBuyNow;

  @NonNull
  public final LinearLayout btnCarLocation;

  @NonNull
  public final TextView btnCarLock;

  @NonNull
  public final LinearLayout btnFindCar;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView btnOpenCarLight;

  @NonNull
  public final TextView btnOpenCarTrunk;

  @NonNull
  public final TextView btnOpenCarWindow;

  @NonNull
  public final TextView btnOpenSunProof;

  /**
   * Typed as ProgressBar, so the element with id btn_refresh must be a ProgressBar or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final ProgressBar btnRefresh;

  @NonNull
  public final LinearLayout btnSeeCarLive;

  @NonNull
  public final TextView btnSeeDetail;

  @NonNull
  public final DashBordView dashbord;

  @NonNull
  public final Space dialSpace;

  @NonNull
  public final AppCompatTextView grant;

  @NonNull
  public final ImageView imgCarBg;

  @NonNull
  public final LinearLayout layoutActionPanel;

  @NonNull
  public final AlphaLinearLayout layoutBuy;

  @NonNull
  public final LinearLayout layoutControlCarChargePanel;

  @NonNull
  public final LinearLayout layoutControlConditioningPanel;

  @NonNull
  public final LinearLayout layoutControlSeatTemperaturePanel;

  @NonNull
  public final LinearLayout layoutFunctionPanel;

  @NonNull
  public final LinearLayout layoutLockPanel;

  @NonNull
  public final LinearLayout layoutOtherControl;

  /**
   * Refers to the same object as rootView and getRoot; no id lookup stands behind it.
   */
  @NonNull
  public final LinearLayout layoutRootView;

  /**
   * ExoPlayer's PlayerView, so this binding needs the ExoPlayer UI library on the classpath.
   */
  @NonNull
  public final PlayerView playerAdView;

  @NonNull
  public final FrameLayout recordLayout;

  @NonNull
  public final TextView txtAdRight;

  @NonNull
  public final TextView txtCarChargeBtn;

  @NonNull
  public final TextView txtCarChargeTips;

  @NonNull
  public final TextView txtConditioningItem;

  @NonNull
  public final TextView txtConditioningTemperature;

  @NonNull
  public final TextView txtHotSeatTips;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUpdateTime;

  /**
   * Private, and reached only from bind after every lookup returned non-null. Many parameters
   * share the TextView or LinearLayout type, so the argument order in bind must match this list
   * exactly; swapping two same-typed views would still compile and silently store each under the
   * other's field.
   */
  private CarControlLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack,
      @NonNull TextView btnBuyNow, @NonNull LinearLayout btnCarLocation,
      @NonNull TextView btnCarLock, @NonNull LinearLayout btnFindCar, @NonNull ImageView btnMore,
      @NonNull TextView btnOpenCarLight, @NonNull TextView btnOpenCarTrunk,
      @NonNull TextView btnOpenCarWindow, @NonNull TextView btnOpenSunProof,
      @NonNull ProgressBar btnRefresh, @NonNull LinearLayout btnSeeCarLive,
      @NonNull TextView btnSeeDetail, @NonNull DashBordView dashbord, @NonNull Space dialSpace,
      @NonNull AppCompatTextView grant, @NonNull ImageView imgCarBg,
      @NonNull LinearLayout layoutActionPanel, @NonNull AlphaLinearLayout layoutBuy,
      @NonNull LinearLayout layoutControlCarChargePanel,
      @NonNull LinearLayout layoutControlConditioningPanel,
      @NonNull LinearLayout layoutControlSeatTemperaturePanel,
      @NonNull LinearLayout layoutFunctionPanel, @NonNull LinearLayout layoutLockPanel,
      @NonNull LinearLayout layoutOtherControl, @NonNull LinearLayout layoutRootView,
      @NonNull PlayerView playerAdView, @NonNull FrameLayout recordLayout,
      @NonNull TextView txtAdRight, @NonNull TextView txtCarChargeBtn,
      @NonNull TextView txtCarChargeTips, @NonNull TextView txtConditioningItem,
      @NonNull TextView txtConditioningTemperature, @NonNull TextView txtHotSeatTips,
      @NonNull TextView txtTitle, @NonNull TextView txtUpdateTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuyNow = btnBuyNow;
    this.btnCarLocation = btnCarLocation;
    this.btnCarLock = btnCarLock;
    this.btnFindCar = btnFindCar;
    this.btnMore = btnMore;
    this.btnOpenCarLight = btnOpenCarLight;
    this.btnOpenCarTrunk = btnOpenCarTrunk;
    this.btnOpenCarWindow = btnOpenCarWindow;
    this.btnOpenSunProof = btnOpenSunProof;
    this.btnRefresh = btnRefresh;
    this.btnSeeCarLive = btnSeeCarLive;
    this.btnSeeDetail = btnSeeDetail;
    this.dashbord = dashbord;
    this.dialSpace = dialSpace;
    this.grant = grant;
    this.imgCarBg = imgCarBg;
    this.layoutActionPanel = layoutActionPanel;
    this.layoutBuy = layoutBuy;
    this.layoutControlCarChargePanel = layoutControlCarChargePanel;
    this.layoutControlConditioningPanel = layoutControlConditioningPanel;
    this.layoutControlSeatTemperaturePanel = layoutControlSeatTemperaturePanel;
    this.layoutFunctionPanel = layoutFunctionPanel;
    this.layoutLockPanel = layoutLockPanel;
    this.layoutOtherControl = layoutOtherControl;
    this.layoutRootView = layoutRootView;
    this.playerAdView = playerAdView;
    this.recordLayout = recordLayout;
    this.txtAdRight = txtAdRight;
    this.txtCarChargeBtn = txtCarChargeBtn;
    this.txtCarChargeTips = txtCarChargeTips;
    this.txtConditioningItem = txtConditioningItem;
    this.txtConditioningTemperature = txtConditioningTemperature;
    this.txtHotSeatTips = txtHotSeatTips;
    this.txtTitle = txtTitle;
    this.txtUpdateTime = txtUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater applies none of the layout_ attributes on the root
    // element; the caller supplies LayoutParams when adding the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets LayoutInflater build LayoutParams for that
    // parent's type; attaching happens separately below.
    View root = inflater.inflate(R.layout.car_control_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout and must contain, at itself or below, every id checked here. A
   * missing id gives a NullPointerException, and a wrong root type gives a ClassCastException.
   */
  @NonNull
  public static CarControlLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Every failed check breaks here to the throw below; the block's only other exit is the final
    // return, so reaching the throw always means a lookup returned null.
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are absent
      // only the earliest one is named in the exception.
      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_buy_now;
      TextView btnBuyNow = rootView.findViewById(id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btn_car_location;
      LinearLayout btnCarLocation = rootView.findViewById(id);
      if (btnCarLocation == null) {
        break missingId;
      }

      id = R.id.btn_car_lock;
      TextView btnCarLock = rootView.findViewById(id);
      if (btnCarLock == null) {
        break missingId;
      }

      id = R.id.btn_find_car;
      LinearLayout btnFindCar = rootView.findViewById(id);
      if (btnFindCar == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_open_car_light;
      TextView btnOpenCarLight = rootView.findViewById(id);
      if (btnOpenCarLight == null) {
        break missingId;
      }

      id = R.id.btn_open_car_trunk;
      TextView btnOpenCarTrunk = rootView.findViewById(id);
      if (btnOpenCarTrunk == null) {
        break missingId;
      }

      id = R.id.btn_open_car_window;
      TextView btnOpenCarWindow = rootView.findViewById(id);
      if (btnOpenCarWindow == null) {
        break missingId;
      }

      id = R.id.btn_open_sun_proof;
      TextView btnOpenSunProof = rootView.findViewById(id);
      if (btnOpenSunProof == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ProgressBar btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_see_car_live;
      LinearLayout btnSeeCarLive = rootView.findViewById(id);
      if (btnSeeCarLive == null) {
        break missingId;
      }

      id = R.id.btn_see_detail;
      TextView btnSeeDetail = rootView.findViewById(id);
      if (btnSeeDetail == null) {
        break missingId;
      }

      id = R.id.dashbord;
      DashBordView dashbord = rootView.findViewById(id);
      if (dashbord == null) {
        break missingId;
      }

      id = R.id.dial_space;
      Space dialSpace = rootView.findViewById(id);
      if (dialSpace == null) {
        break missingId;
      }

      id = R.id.grant;
      AppCompatTextView grant = rootView.findViewById(id);
      if (grant == null) {
        break missingId;
      }

      id = R.id.img_car_bg;
      ImageView imgCarBg = rootView.findViewById(id);
      if (imgCarBg == null) {
        break missingId;
      }

      id = R.id.layout_action_panel;
      LinearLayout layoutActionPanel = rootView.findViewById(id);
      if (layoutActionPanel == null) {
        break missingId;
      }

      id = R.id.layout_buy;
      AlphaLinearLayout layoutBuy = rootView.findViewById(id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_control_car_charge_panel;
      LinearLayout layoutControlCarChargePanel = rootView.findViewById(id);
      if (layoutControlCarChargePanel == null) {
        break missingId;
      }

      id = R.id.layout_control_conditioning_panel;
      LinearLayout layoutControlConditioningPanel = rootView.findViewById(id);
      if (layoutControlConditioningPanel == null) {
        break missingId;
      }

      id = R.id.layout_control_seat_temperature_panel;
      LinearLayout layoutControlSeatTemperaturePanel = rootView.findViewById(id);
      if (layoutControlSeatTemperaturePanel == null) {
        break missingId;
      }

      id = R.id.layout_function_panel;
      LinearLayout layoutFunctionPanel = rootView.findViewById(id);
      if (layoutFunctionPanel == null) {
        break missingId;
      }

      id = R.id.layout_lock_panel;
      LinearLayout layoutLockPanel = rootView.findViewById(id);
      if (layoutLockPanel == null) {
        break missingId;
      }

      id = R.id.layout_other_control;
      LinearLayout layoutOtherControl = rootView.findViewById(id);
      if (layoutOtherControl == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so id is left unchanged. If the root is
      // not a LinearLayout, this throws ClassCastException instead of the NullPointerException
      // below, and only after the twenty-five lookups before it have passed.
      LinearLayout layoutRootView = (LinearLayout) rootView;

      // id is overwritten here from R.id.layout_other_control, so a failure from this point on
      // reports its own id.
      id = R.id.player_ad_view;
      PlayerView playerAdView = rootView.findViewById(id);
      if (playerAdView == null) {
        break missingId;
      }

      // This id is spelled recordLayout rather than in underscore form, so a failure here is
      // reported with a name ending in id/recordLayout.
      id = R.id.recordLayout;
      FrameLayout recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.txt_ad_right;
      TextView txtAdRight = rootView.findViewById(id);
      if (txtAdRight == null) {
        break missingId;
      }

      id = R.id.txt_car_charge_btn;
      TextView txtCarChargeBtn = rootView.findViewById(id);
      if (txtCarChargeBtn == null) {
        break missingId;
      }

      id = R.id.txt_car_charge_tips;
      TextView txtCarChargeTips = rootView.findViewById(id);
      if (txtCarChargeTips == null) {
        break missingId;
      }

      id = R.id.txt_conditioning_item;
      TextView txtConditioningItem = rootView.findViewById(id);
      if (txtConditioningItem == null) {
        break missingId;
      }

      id = R.id.txt_conditioning_temperature;
      TextView txtConditioningTemperature = rootView.findViewById(id);
      if (txtConditioningTemperature == null) {
        break missingId;
      }

      id = R.id.txt_hot_seat_tips;
      TextView txtHotSeatTips = rootView.findViewById(id);
      if (txtHotSeatTips == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_update_time;
      TextView txtUpdateTime = rootView.findViewById(id);
      if (txtUpdateTime == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and as layoutRootView, so both
      // fields hold one object.
      return new CarControlLayoutBinding((LinearLayout) rootView, btnBack, btnBuyNow,
          btnCarLocation, btnCarLock, btnFindCar, btnMore, btnOpenCarLight, btnOpenCarTrunk,
          btnOpenCarWindow, btnOpenSunProof, btnRefresh, btnSeeCarLive, btnSeeDetail, dashbord,
          dialSpace, grant, imgCarBg, layoutActionPanel, layoutBuy, layoutControlCarChargePanel,
          layoutControlConditioningPanel, layoutControlSeatTemperaturePanel, layoutFunctionPanel,
          layoutLockPanel, layoutOtherControl, layoutRootView, playerAdView, recordLayout,
          txtAdRight, txtCarChargeBtn, txtCarChargeTips, txtConditioningItem,
          txtConditioningTemperature, txtHotSeatTips, txtTitle, txtUpdateTime);
    }
    // id names the failed lookup. For example, if every view up to txt_title exists but
    // txt_update_time is absent, the last check breaks with id equal to R.id.txt_update_time, and
    // the message reads the fixed prefix followed by that id's full name in
    // package:id/txt_update_time form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a returned binding always has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
