/*
 * View binding for the charge-complete screen. It holds the root LinearLayout, the back button,
 * the device address text, the station info block and the pay-order text. inflate builds the view
 * tree and hands it to bind. bind finds each view by id and fails with the missing id's resource
 * name if any view is absent.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import cn.solsarix.service.R;

/**
 * A view binding for the layout file titled R.layout.service_activity_charge_complete.
 * The binding class has properties for each View with an ID in that layout file.
 */
public final class ServiceActivityChargeCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named `back` in the layout file.
   */
  @NonNull
  public final ImageView back;

  /**
   * Named `device_address` in the layout file.
   */
  @NonNull
  public final TextView deviceAddress;

  /**
   * Named `charge_station_info` in the layout file.
   */
  @NonNull
  public final LinearLayout chargeStationInfo;

  /**
   * Named `pay_order` in the layout file.
   */
  @NonNull
  public final TextView payOrder;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ServiceActivityChargeCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back,
      @NonNull TextView deviceAddress,
      @NonNull LinearLayout chargeStationInfo,
      @NonNull TextView payOrder) {
    this.rootView = rootView;
    this.back = back;
    this.deviceAddress = deviceAddress;
    this.chargeStationInfo = chargeStationInfo;
    this.payOrder = payOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceActivityChargeCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceActivityChargeCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind gets the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.service_activity_charge_complete, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceActivityChargeCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup sets id first, so a break leaves id naming the first missing
    // view for the message below.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.device_address;
      TextView deviceAddress = (TextView) rootView.findViewById(id);
      if (deviceAddress == null) {
        break missingId;
      }

      id = R.id.charge_station_info;
      LinearLayout chargeStationInfo = (LinearLayout) rootView.findViewById(id);
      if (chargeStationInfo == null) {
        break missingId;
      }

      id = R.id.pay_order;
      TextView payOrder = (TextView) rootView.findViewById(id);
      if (payOrder == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ServiceActivityChargeCompleteBinding((LinearLayout) rootView, back, deviceAddress, chargeStationInfo, payOrder);
    }
    // Reached only through a break; getResourceName gives a readable name of the form
    // package:id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
