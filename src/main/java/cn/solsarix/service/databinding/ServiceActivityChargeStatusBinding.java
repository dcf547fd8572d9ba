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
 * A view binding for the layout file titled R.layout.service_activity_charge_status.
 * The binding class has properties for each View with an ID in that layout file.
 */
public final class ServiceActivityChargeStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named `back` in the layout file.
   */
  @NonNull
  public final ImageView back;

  /**
   * Named `charge_station_info` in the layout file.
   */
  @NonNull
  public final LinearLayout chargeStationInfo;

  /**
   * Named `ic_charge_scan_success` in the layout file.
   */
  @NonNull
  public final ImageView icChargeScanSuccess;

  /**
   * Named `stop_charging` in the layout file.
   */
  @NonNull
  public final TextView stopCharging;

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

  private ServiceActivityChargeStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout chargeStationInfo,
      @NonNull ImageView icChargeScanSuccess, @NonNull TextView stopCharging,
      @NonNull TextView title, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.back = back;
    this.chargeStationInfo = chargeStationInfo;
    this.icChargeScanSuccess = icChargeScanSuccess;
    this.stopCharging = stopCharging;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceActivityChargeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root keeps default layout params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceActivityChargeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.service_activity_charge_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceActivityChargeStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // All six views must exist somewhere under rootView. findViewById also matches rootView
    // itself. The first null breaks out, and the id of that view is reported.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.charge_station_info;
      LinearLayout chargeStationInfo = (LinearLayout) rootView.findViewById(id);
      if (chargeStationInfo == null) {
        break missingId;
      }

      id = R.id.ic_charge_scan_success;
      ImageView icChargeScanSuccess = (ImageView) rootView.findViewById(id);
      if (icChargeScanSuccess == null) {
        break missingId;
      }

      id = R.id.stop_charging;
      TextView stopCharging = (TextView) rootView.findViewById(id);
      if (stopCharging == null) {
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

      // This cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ServiceActivityChargeStatusBinding((LinearLayout) rootView, back,
          chargeStationInfo, icChargeScanSuccess, stopCharging, title, titleBar);
    }
    // id still holds the value from the failed lookup, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
