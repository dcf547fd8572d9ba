/*
 * Binds an empty-state charge station row, a divider plus a title text, to final fields under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind, which looks up
 * both children and throws if either is absent.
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

public final class ServiceItemListEmptyChargeStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView txtTitle;

  private ServiceItemListEmptyChargeStationBinding(@NonNull ConstraintLayout rootView,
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
  public static ServiceItemListEmptyChargeStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemListEmptyChargeStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the row root, not parent, for bind. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.service_item_list_empty_charge_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemListEmptyChargeStationBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, and the message below is built from that
    // id. For example, a missing txt_title produces its resource name.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ServiceItemListEmptyChargeStationBinding((ConstraintLayout) rootView, itemDivider,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
