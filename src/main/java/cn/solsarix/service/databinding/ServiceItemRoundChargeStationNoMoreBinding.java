/*
 * Binds a row with a single tip text under a FrameLayout root. inflate builds the layout and
 * passes its root to bind, which finds txt_no_more_tips or throws with that id's resource name.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

public final class ServiceItemRoundChargeStationNoMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtNoMoreTips;

  private ServiceItemRoundChargeStationNoMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtNoMoreTips) {
    this.rootView = rootView;
    this.txtNoMoreTips = txtNoMoreTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemRoundChargeStationNoMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemRoundChargeStationNoMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the FrameLayout root rather than parent. A true
    // attachToParent adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.service_item_round_charge_station_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemRoundChargeStationNoMoreBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any break here means txt_no_more_tips is missing from the
    // inflated view.
    missingId: {
      id = R.id.txt_no_more_tips;
      TextView txtNoMoreTips = rootView.findViewById(id);
      if (txtNoMoreTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new ServiceItemRoundChargeStationNoMoreBinding((FrameLayout) rootView, txtNoMoreTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
