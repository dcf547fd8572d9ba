/*
 * Gives typed access to the nineteen id-carrying views of the charge scan result layout, so
 * callers avoid repeated lookups and casts. Instances come only from bind, either called on an
 * already inflated view or reached through an inflate overload that inflates the layout first. The
 * private constructor only stores what bind found. bind checks every id in a fixed order, and the
 * first absent one aborts with a NullPointerException naming that id, so a returned binding never
 * holds a null field.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

/**
 * A view binding for the layout file titled R.layout.service_activity_charge_scan_result.
 * The binding class has properties for each View with an ID in that layout file.
 */
public final class ServiceActivityChargeScanResultBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; bind casts the view it receives to
   * LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named `back` in the layout file.
   */
  @NonNull
  public final ImageView back;

  /**
   * Named `cancel_charge` in the layout file.
   */
  @NonNull
  public final TextView cancelCharge;

  /**
   * Named `charge_scan_fail` in the layout file.
   */
  @NonNull
  public final LinearLayout chargeScanFail;

  /**
   * Named `charge_scan_fail_reason` in the layout file.
   */
  @NonNull
  public final TextView chargeScanFailReason;

  /**
   * Named `charge_scan_success` in the layout file.
   */
  @NonNull
  public final LinearLayout chargeScanSuccess;

  /**
   * Named `charge_station_info` in the layout file.
   */
  @NonNull
  public final LinearLayout chargeStationInfo;

  /**
   * Named `charging` in the layout file.
   */
  @NonNull
  public final LinearLayout charging;

  /**
   * Named `charging_cancel` in the layout file.
   */
  @NonNull
  public final TextView chargingCancel;

  /**
   * Named `check_charge_status` in the layout file.
   */
  @NonNull
  public final TextView checkChargeStatus;

  /**
   * Named `ic_charge_scan_fail` in the layout file.
   */
  @NonNull
  public final ImageView icChargeScanFail;

  /**
   * Named `ic_charge_scan_success` in the layout file.
   */
  @NonNull
  public final ImageView icChargeScanSuccess;

  /**
   * Named `launch_scan_fail_confirm` in the layout file.
   */
  @NonNull
  public final TextView launchScanFailConfirm;

  /**
   * Named `order_to_pay` in the layout file.
   */
  @NonNull
  public final LinearLayout orderToPay;

  /**
   * Named `pay_cancel` in the layout file.
   */
  @NonNull
  public final TextView payCancel;

  /**
   * Named `pay_order` in the layout file.
   */
  @NonNull
  public final TextView payOrder;

  /**
   * Named `start_charge` in the layout file.
   */
  @NonNull
  public final TextView startCharge;

  /**
   * Named `title` in the layout file.
   */
  @NonNull
  public final TextView title;

  /**
   * Named `title_bar` in the layout file.
   */
  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Named `warm_tip` in the layout file.
   */
  @NonNull
  public final TextView warmTip;

  /**
   * Private so that every instance passes through bind's null checks; the parameters follow the
   * field order, and bind passes its locals in that same order.
   */
  private ServiceActivityChargeScanResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull TextView cancelCharge,
      @NonNull LinearLayout chargeScanFail, @NonNull TextView chargeScanFailReason,
      @NonNull LinearLayout chargeScanSuccess, @NonNull LinearLayout chargeStationInfo,
      @NonNull LinearLayout charging, @NonNull TextView chargingCancel,
      @NonNull TextView checkChargeStatus, @NonNull ImageView icChargeScanFail,
      @NonNull ImageView icChargeScanSuccess, @NonNull TextView launchScanFailConfirm,
      @NonNull LinearLayout orderToPay, @NonNull TextView payCancel, @NonNull TextView payOrder,
      @NonNull TextView startCharge, @NonNull TextView title, @NonNull RelativeLayout titleBar,
      @NonNull TextView warmTip) {
    this.rootView = rootView;
    this.back = back;
    this.cancelCharge = cancelCharge;
    this.chargeScanFail = chargeScanFail;
    this.chargeScanFailReason = chargeScanFailReason;
    this.chargeScanSuccess = chargeScanSuccess;
    this.chargeStationInfo = chargeStationInfo;
    this.charging = charging;
    this.chargingCancel = chargingCancel;
    this.checkChargeStatus = checkChargeStatus;
    this.icChargeScanFail = icChargeScanFail;
    this.icChargeScanSuccess = icChargeScanSuccess;
    this.launchScanFailConfirm = launchScanFailConfirm;
    this.orderToPay = orderToPay;
    this.payCancel = payCancel;
    this.payOrder = payOrder;
    this.startCharge = startCharge;
    this.title = title;
    this.titleBar = titleBar;
    this.warmTip = warmTip;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use it as a layout without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot resolve the root's layout_ attributes into LayoutParams,
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static ServiceActivityChargeScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceActivityChargeScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater would otherwise return the parent
    // rather than the inflated root, and bind would then search and cast the wrong view; the
    // parent is still passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.service_activity_charge_scan_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Inflation and attachment share the same validation; a layout missing an id fails here, after
    // the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, such as a view inflated elsewhere;
   * findViewById searches rootView and all its descendants.
   */
  @NonNull
  public static ServiceActivityChargeScanResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every break leaves this labelled block and skips the return, so control reaches the error
    // path with id still set to the lookup that failed.
    missingId: {
      // Example: if back is found but cancel_charge is not, id holds R.id.cancel_charge when the
      // second break runs, and the exception names cancel_charge instead of back.
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel_charge;
      TextView cancelCharge = (TextView) rootView.findViewById(id);
      if (cancelCharge == null) {
        break missingId;
      }

      id = R.id.charge_scan_fail;
      LinearLayout chargeScanFail = (LinearLayout) rootView.findViewById(id);
      if (chargeScanFail == null) {
        break missingId;
      }

      id = R.id.charge_scan_fail_reason;
      TextView chargeScanFailReason = (TextView) rootView.findViewById(id);
      if (chargeScanFailReason == null) {
        break missingId;
      }

      id = R.id.charge_scan_success;
      LinearLayout chargeScanSuccess = (LinearLayout) rootView.findViewById(id);
      if (chargeScanSuccess == null) {
        break missingId;
      }

      id = R.id.charge_station_info;
      LinearLayout chargeStationInfo = (LinearLayout) rootView.findViewById(id);
      if (chargeStationInfo == null) {
        break missingId;
      }

      id = R.id.charging;
      LinearLayout charging = (LinearLayout) rootView.findViewById(id);
      if (charging == null) {
        break missingId;
      }

      id = R.id.charging_cancel;
      TextView chargingCancel = (TextView) rootView.findViewById(id);
      if (chargingCancel == null) {
        break missingId;
      }

      id = R.id.check_charge_status;
      TextView checkChargeStatus = (TextView) rootView.findViewById(id);
      if (checkChargeStatus == null) {
        break missingId;
      }

      id = R.id.ic_charge_scan_fail;
      ImageView icChargeScanFail = (ImageView) rootView.findViewById(id);
      if (icChargeScanFail == null) {
        break missingId;
      }

      id = R.id.ic_charge_scan_success;
      ImageView icChargeScanSuccess = (ImageView) rootView.findViewById(id);
      if (icChargeScanSuccess == null) {
        break missingId;
      }

      id = R.id.launch_scan_fail_confirm;
      TextView launchScanFailConfirm = (TextView) rootView.findViewById(id);
      if (launchScanFailConfirm == null) {
        break missingId;
      }

      id = R.id.order_to_pay;
      LinearLayout orderToPay = (LinearLayout) rootView.findViewById(id);
      if (orderToPay == null) {
        break missingId;
      }

      id = R.id.pay_cancel;
      TextView payCancel = (TextView) rootView.findViewById(id);
      if (payCancel == null) {
        break missingId;
      }

      id = R.id.pay_order;
      TextView payOrder = (TextView) rootView.findViewById(id);
      if (payOrder == null) {
        break missingId;
      }

      id = R.id.start_charge;
      TextView startCharge = (TextView) rootView.findViewById(id);
      if (startCharge == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = (RelativeLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.warm_tip;
      TextView warmTip = (TextView) rootView.findViewById(id);
      if (warmTip == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups are non-null; if rootView is not a LinearLayout,
      // the cast throws ClassCastException rather than the missing-view error.
      return new ServiceActivityChargeScanResultBinding((LinearLayout) rootView, back, cancelCharge,
          chargeScanFail, chargeScanFailReason, chargeScanSuccess, chargeStationInfo, charging,
          chargingCancel, checkChargeStatus, icChargeScanFail, icChargeScanSuccess,
          launchScanFailConfirm, orderToPay, payCancel, payOrder, startCharge, title, titleBar,
          warmTip);
    }
    // Resources.getResourceName returns the fully qualified "package:id/name" form, which makes
    // the message point at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
