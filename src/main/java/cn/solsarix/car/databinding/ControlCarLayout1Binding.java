/*
 * Binds the views of the control_car_layout1 layout to typed, non-null fields, so callers reach
 * each widget without doing their own id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind resolves every required id in a fixed order and passes the results
 * to the private constructor; it can also be called directly on a tree inflated elsewhere. The
 * first id that is not found stops the lookups and becomes an exception naming it, so a returned
 * binding never holds a null view.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and set once, so a binding reflects the tree as it was at the moment it was bound.
 */
public final class ControlCarLayout1Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as layoutRootView, because
   * bind casts the root view itself for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageView btnBluetoothCheck;

  @NonNull
  public final CheckBox btnCarLock;

  @NonNull
  public final TextView btnFindCar;

  @NonNull
  public final TextView btnOpenCarByBluetooth;

  @NonNull
  public final CheckBox btnOpenCarTrunk;

  @NonNull
  public final CheckBox btnOpenCarWindow;

  @NonNull
  public final Space dialSpace;

  @NonNull
  public final ImageView imgCarBg;

  @NonNull
  public final ImageView imgCarModel;

  @NonNull
  public final LinearLayout layoutControlConditioningPanel;

  @NonNull
  public final LinearLayout layoutControlLightPanel;

  @NonNull
  public final LinearLayout layoutControlSeatTemperaturePanel;

  @NonNull
  public final LinearLayout layoutFunctionPanel;

  @NonNull
  public final LinearLayout layoutLockPanel;

  /**
   * This field is not found by id. bind fills it with the root view cast to ConstraintLayout, so
   * it can never trigger the missing-view error.
   */
  @NonNull
  public final ConstraintLayout layoutRootView;

  @NonNull
  public final LottieAnimationView lottieAnimView;

  @NonNull
  public final TextView txtCarChargeBtn;

  @NonNull
  public final TextView txtChargePercentage;

  @NonNull
  public final TextView txtChargeTips;

  @NonNull
  public final TextView txtConditioningItem;

  @NonNull
  public final TextView txtConditioningTemperature;

  @NonNull
  public final TextView txtFunctionTitle;

  @NonNull
  public final TextView txtHotSeatTips;

  @NonNull
  public final TextView txtLightOpenTips;

  @NonNull
  public final TextView txtMileage;

  @NonNull
  public final TextView txtStopCharge;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores each argument unchanged. The argument order must match the single call in bind, because
   * many parameters share a type and a swap would still compile but wire the wrong widget to a
   * field.
   */
  private ControlCarLayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull ImageView btnBluetoothCheck,
      @NonNull CheckBox btnCarLock, @NonNull TextView btnFindCar,
      @NonNull TextView btnOpenCarByBluetooth, @NonNull CheckBox btnOpenCarTrunk,
      @NonNull CheckBox btnOpenCarWindow, @NonNull Space dialSpace, @NonNull ImageView imgCarBg,
      @NonNull ImageView imgCarModel, @NonNull LinearLayout layoutControlConditioningPanel,
      @NonNull LinearLayout layoutControlLightPanel,
      @NonNull LinearLayout layoutControlSeatTemperaturePanel,
      @NonNull LinearLayout layoutFunctionPanel, @NonNull LinearLayout layoutLockPanel,
      @NonNull ConstraintLayout layoutRootView, @NonNull LottieAnimationView lottieAnimView,
      @NonNull TextView txtCarChargeBtn, @NonNull TextView txtChargePercentage,
      @NonNull TextView txtChargeTips, @NonNull TextView txtConditioningItem,
      @NonNull TextView txtConditioningTemperature, @NonNull TextView txtFunctionTitle,
      @NonNull TextView txtHotSeatTips, @NonNull TextView txtLightOpenTips,
      @NonNull TextView txtMileage, @NonNull TextView txtStopCharge, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBluetoothCheck = btnBluetoothCheck;
    this.btnCarLock = btnCarLock;
    this.btnFindCar = btnFindCar;
    this.btnOpenCarByBluetooth = btnOpenCarByBluetooth;
    this.btnOpenCarTrunk = btnOpenCarTrunk;
    this.btnOpenCarWindow = btnOpenCarWindow;
    this.dialSpace = dialSpace;
    this.imgCarBg = imgCarBg;
    this.imgCarModel = imgCarModel;
    this.layoutControlConditioningPanel = layoutControlConditioningPanel;
    this.layoutControlLightPanel = layoutControlLightPanel;
    this.layoutControlSeatTemperaturePanel = layoutControlSeatTemperaturePanel;
    this.layoutFunctionPanel = layoutFunctionPanel;
    this.layoutLockPanel = layoutLockPanel;
    this.layoutRootView = layoutRootView;
    this.lottieAnimView = lottieAnimView;
    this.txtCarChargeBtn = txtCarChargeBtn;
    this.txtChargePercentage = txtChargePercentage;
    this.txtChargeTips = txtChargeTips;
    this.txtConditioningItem = txtConditioningItem;
    this.txtConditioningTemperature = txtConditioningTemperature;
    this.txtFunctionTitle = txtFunctionTitle;
    this.txtHotSeatTips = txtHotSeatTips;
    this.txtLightOpenTips = txtLightOpenTips;
    this.txtMileage = txtMileage;
    this.txtStopCharge = txtStopCharge;
    this.txtTitle = txtTitle;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent. The root therefore has no container to turn its layout attributes
   * into LayoutParams, and it stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ControlCarLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCarLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. When a parent is given, it still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.control_car_layout1, parent, false);
    // Attachment happens here instead. A true attachToParent therefore needs a non-null parent,
    // because parent is dereferenced on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if an id is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Resolves ids in the listed order. For example, if btn_back and btn_bluetooth_check are found
   * but btn_car_lock is not, the block exits at that check with id still holding
   * R.id.btn_car_lock, and the later ids are never searched.
   */
  @NonNull
  public static ControlCarLayout1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Labeled block: a break skips the constructor call and falls through to the error path, while
    // a full pass returns from inside. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_bluetooth_check;
      ImageView btnBluetoothCheck = rootView.findViewById(id);
      if (btnBluetoothCheck == null) {
        break missingId;
      }

      id = R.id.btn_car_lock;
      CheckBox btnCarLock = rootView.findViewById(id);
      if (btnCarLock == null) {
        break missingId;
      }

      id = R.id.btn_find_car;
      TextView btnFindCar = rootView.findViewById(id);
      if (btnFindCar == null) {
        break missingId;
      }

      id = R.id.btn_open_car_by_bluetooth;
      TextView btnOpenCarByBluetooth = rootView.findViewById(id);
      if (btnOpenCarByBluetooth == null) {
        break missingId;
      }

      id = R.id.btn_open_car_trunk;
      CheckBox btnOpenCarTrunk = rootView.findViewById(id);
      if (btnOpenCarTrunk == null) {
        break missingId;
      }

      id = R.id.btn_open_car_window;
      CheckBox btnOpenCarWindow = rootView.findViewById(id);
      if (btnOpenCarWindow == null) {
        break missingId;
      }

      id = R.id.dial_space;
      Space dialSpace = rootView.findViewById(id);
      if (dialSpace == null) {
        break missingId;
      }

      id = R.id.img_car_bg;
      ImageView imgCarBg = rootView.findViewById(id);
      if (imgCarBg == null) {
        break missingId;
      }

      id = R.id.img_car_model;
      ImageView imgCarModel = rootView.findViewById(id);
      if (imgCarModel == null) {
        break missingId;
      }

      id = R.id.layout_control_conditioning_panel;
      LinearLayout layoutControlConditioningPanel = rootView.findViewById(id);
      if (layoutControlConditioningPanel == null) {
        break missingId;
      }

      id = R.id.layout_control_light_panel;
      LinearLayout layoutControlLightPanel = rootView.findViewById(id);
      if (layoutControlLightPanel == null) {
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

      // The root is cast here, between lookups, rather than looked up by id. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, before the remaining ids are
      // checked.
      ConstraintLayout layoutRootView = (ConstraintLayout) rootView;

      id = R.id.lottie_anim_view;
      LottieAnimationView lottieAnimView = rootView.findViewById(id);
      if (lottieAnimView == null) {
        break missingId;
      }

      id = R.id.txt_car_charge_btn;
      TextView txtCarChargeBtn = rootView.findViewById(id);
      if (txtCarChargeBtn == null) {
        break missingId;
      }

      id = R.id.txt_charge_percentage;
      TextView txtChargePercentage = rootView.findViewById(id);
      if (txtChargePercentage == null) {
        break missingId;
      }

      id = R.id.txt_charge_tips;
      TextView txtChargeTips = rootView.findViewById(id);
      if (txtChargeTips == null) {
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

      id = R.id.txt_function_title;
      TextView txtFunctionTitle = rootView.findViewById(id);
      if (txtFunctionTitle == null) {
        break missingId;
      }

      id = R.id.txt_hot_seat_tips;
      TextView txtHotSeatTips = rootView.findViewById(id);
      if (txtHotSeatTips == null) {
        break missingId;
      }

      id = R.id.txt_light_open_tips;
      TextView txtLightOpenTips = rootView.findViewById(id);
      if (txtLightOpenTips == null) {
        break missingId;
      }

      id = R.id.txt_mileage;
      TextView txtMileage = rootView.findViewById(id);
      if (txtMileage == null) {
        break missingId;
      }

      id = R.id.txt_stop_charge;
      TextView txtStopCharge = rootView.findViewById(id);
      if (txtStopCharge == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // All 27 id lookups succeeded. The root is cast again for the rootView argument, so rootView
      // and layoutRootView hold the same reference.
      return new ControlCarLayout1Binding((ConstraintLayout) rootView, btnBack, btnBluetoothCheck,
          btnCarLock, btnFindCar, btnOpenCarByBluetooth, btnOpenCarTrunk, btnOpenCarWindow,
          dialSpace, imgCarBg, imgCarModel, layoutControlConditioningPanel, layoutControlLightPanel,
          layoutControlSeatTemperaturePanel, layoutFunctionPanel, layoutLockPanel, layoutRootView,
          lottieAnimView, txtCarChargeBtn, txtChargePercentage, txtChargeTips, txtConditioningItem,
          txtConditioningTemperature, txtFunctionTitle, txtHotSeatTips, txtLightOpenTips,
          txtMileage, txtStopCharge, txtTitle);
    }
    // Reached only after a break, so id is the first missing one. getResourceName expands it into
    // package:type/entry form for the message, for example ending in id/btn_car_lock.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every field of a returned binding non-null; callers get this exception
    // instead of a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
