/*
 * Binds a "see all" charge station row, a divider plus a title text, to final fields under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind, which finds both
 * children or throws, naming the missing one.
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

public final class ServiceItemListSeeAllChargeStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView txtTitle;

  private ServiceItemListSeeAllChargeStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemDivider, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemListSeeAllChargeStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemListSeeAllChargeStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the row root, not parent. A true attachToParent
    // then attaches it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.service_item_list_see_all_charge_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemListSeeAllChargeStationBinding bind(@NonNull View rootView) {
    int id;
    // Each break keeps id at the lookup that failed, so item_divider is reported ahead of
    // txt_title when both are absent.
    missingId: {
      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ServiceItemListSeeAllChargeStationBinding((ConstraintLayout) rootView, itemDivider,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
