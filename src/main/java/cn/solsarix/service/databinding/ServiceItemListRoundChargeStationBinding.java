/*
 * Binds a nearby charge station list row: two dividers and seven text views for the address,
 * distance, supplier, title and three charge figures, all under a ConstraintLayout root. inflate
 * builds the layout and hands its root to bind. bind looks up all nine children in a fixed order
 * and builds the binding only when every one is found. A missing child makes it throw instead,
 * naming that child.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

public final class ServiceItemListRoundChargeStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerVer;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtChargeAc;

  @NonNull
  public final TextView txtChargeCur;

  @NonNull
  public final TextView txtChargeRmb;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtSupplier;

  @NonNull
  public final TextView txtTitle;

  /**
   * Seven parameters share the TextView type, so swapping two arguments still compiles but wires
   * the wrong view to a field. The order here must match the call in bind.
   */
  private ServiceItemListRoundChargeStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerVer, @NonNull View itemDivider, @NonNull TextView txtAddress,
      @NonNull TextView txtChargeAc, @NonNull TextView txtChargeCur, @NonNull TextView txtChargeRmb,
      @NonNull TextView txtDistance, @NonNull TextView txtSupplier, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.dividerVer = dividerVer;
    this.itemDivider = itemDivider;
    this.txtAddress = txtAddress;
    this.txtChargeAc = txtChargeAc;
    this.txtChargeCur = txtChargeCur;
    this.txtChargeRmb = txtChargeRmb;
    this.txtDistance = txtDistance;
    this.txtSupplier = txtSupplier;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemListRoundChargeStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemListRoundChargeStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns the row root, not parent, which bind
    // casts to ConstraintLayout. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.service_item_list_round_charge_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemListRoundChargeStationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each break keeps id at the failing lookup. If txt_charge_ac
    // and txt_title are both absent, the error names txt_charge_ac, because it is looked up first.
    missingId: {
      id = R.id.divider_ver;
      View dividerVer = rootView.findViewById(id);
      if (dividerVer == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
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

      id = R.id.txt_charge_rmb;
      TextView txtChargeRmb = rootView.findViewById(id);
      if (txtChargeRmb == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TextView txtDistance = rootView.findViewById(id);
      if (txtDistance == null) {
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

      // The arguments follow the constructor's parameter order exactly. The cast throws
      // ClassCastException when the root is not a ConstraintLayout.
      return new ServiceItemListRoundChargeStationBinding((ConstraintLayout) rootView, dividerVer,
          itemDivider, txtAddress, txtChargeAc, txtChargeCur, txtChargeRmb, txtDistance,
          txtSupplier, txtTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the exception
    // message reads as a resource rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
