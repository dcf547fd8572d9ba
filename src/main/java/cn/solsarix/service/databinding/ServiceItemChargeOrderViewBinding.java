/*
 * Gives typed access to an item layout: a LinearLayout root with eight TextViews. inflate builds
 * the tree from service_item_charge_order_view and passes it to bind. bind finds each TextView by
 * id in a fixed order and produces a holder whose fields are final. A layout missing any of the
 * eight ids makes bind throw instead of returning.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

public final class ServiceItemChargeOrderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView chargeStationName;

  @NonNull
  public final TextView checkOrderDetail;

  @NonNull
  public final TextView checkOrderProgress;

  @NonNull
  public final TextView txtChargeStatus;

  @NonNull
  public final TextView txtChargeTime;

  @NonNull
  public final TextView txtFee;

  @NonNull
  public final TextView txtStationNo;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * this constructor.
   */
  private ServiceItemChargeOrderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPay, @NonNull TextView chargeStationName,
      @NonNull TextView checkOrderDetail, @NonNull TextView checkOrderProgress,
      @NonNull TextView txtChargeStatus, @NonNull TextView txtChargeTime, @NonNull TextView txtFee,
      @NonNull TextView txtStationNo) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.chargeStationName = chargeStationName;
    this.checkOrderDetail = checkOrderDetail;
    this.checkOrderProgress = checkOrderProgress;
    this.txtChargeStatus = txtChargeStatus;
    this.txtChargeTime = txtChargeTime;
    this.txtFee = txtFee;
    this.txtStationNo = txtStationNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemChargeOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a tree that is not attached and has no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemChargeOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_item_charge_order_view, parent, false);
    // Attaching is done here rather than inside inflate, so root stays the item's own
    // LinearLayout; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemChargeOrderViewBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and its descendants. The first miss ends the search, so only
    // one missing id is reported even when several are gone.
    missingId: {
      // Each id is stored before its lookup so the throw below can name the exact view that
      // failed.
      id = R.id.btn_pay;
      TextView btnPay = (TextView) rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.charge_station_name;
      TextView chargeStationName = (TextView) rootView.findViewById(id);
      if (chargeStationName == null) {
        break missingId;
      }

      id = R.id.check_order_detail;
      TextView checkOrderDetail = (TextView) rootView.findViewById(id);
      if (checkOrderDetail == null) {
        break missingId;
      }

      id = R.id.check_order_progress;
      TextView checkOrderProgress = (TextView) rootView.findViewById(id);
      if (checkOrderProgress == null) {
        break missingId;
      }

      id = R.id.txt_charge_status;
      TextView txtChargeStatus = (TextView) rootView.findViewById(id);
      if (txtChargeStatus == null) {
        break missingId;
      }

      id = R.id.txt_charge_time;
      TextView txtChargeTime = (TextView) rootView.findViewById(id);
      if (txtChargeTime == null) {
        break missingId;
      }

      id = R.id.txt_fee;
      TextView txtFee = (TextView) rootView.findViewById(id);
      if (txtFee == null) {
        break missingId;
      }

      id = R.id.txt_station_no;
      TextView txtStationNo = (TextView) rootView.findViewById(id);
      if (txtStationNo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type. The eight TextViews must
      // be passed in constructor parameter order, since swapping two of them would still compile.
      return new ServiceItemChargeOrderViewBinding((LinearLayout) rootView, btnPay,
          chargeStationName, checkOrderDetail, checkOrderProgress, txtChargeStatus, txtChargeTime,
          txtFee, txtStationNo);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
