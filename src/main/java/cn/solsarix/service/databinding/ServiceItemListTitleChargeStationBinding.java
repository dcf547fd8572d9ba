/*
 * Binds a title row of the charge station list, a divider plus a title text, to final fields under
 * a ConstraintLayout root. inflate builds the layout and then calls bind, which finds both
 * children and throws, naming the first missing one, when a lookup fails.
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

public final class ServiceItemListTitleChargeStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView txtTitle;

  private ServiceItemListTitleChargeStationBinding(@NonNull ConstraintLayout rootView,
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
  public static ServiceItemListTitleChargeStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemListTitleChargeStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the row root instead of parent because attachToRoot is false. Attaching
    // happens only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.service_item_list_title_charge_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemListTitleChargeStationBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup, and the message below is built from that id. For
    // example, a missing item_divider reports its resource name.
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

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ServiceItemListTitleChargeStationBinding((ConstraintLayout) rootView, itemDivider,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
