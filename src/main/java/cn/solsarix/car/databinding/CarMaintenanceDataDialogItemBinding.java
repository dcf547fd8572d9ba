/*
 * Wraps an order list item laid out under a FrameLayout root and exposes a container plus order
 * status and order time text views. inflate creates the view from car_maintenance_data_dialog_item
 * and routes it through bind. bind resolves the three children in a fixed order and fails on the
 * first one that is absent.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;
import cn.solsarix.car.R;

public final class CarMaintenanceDataDialogItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout itemContainer;

  public final TextView txtOrderStatus;

  public final TextView txtOrderTime;

  private CarMaintenanceDataDialogItemBinding(FrameLayout rootView,
      LinearLayout itemContainer, TextView txtOrderStatus,
      TextView txtOrderTime) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.txtOrderStatus = txtOrderStatus;
    this.txtOrderTime = txtOrderTime;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CarMaintenanceDataDialogItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarMaintenanceDataDialogItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets a non-null parent supply layout
    // params during inflation. The view is attached only when the caller asks for it.
    View root = inflater.inflate(R.layout.car_maintenance_data_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarMaintenanceDataDialogItemBinding bind(View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    // If txt_order_status is missing, item_container has already been found and the break leaves
    // id at R.id.txt_order_status. The message below is then built from that resource name.
    missingId: {
      id = R.id.item_container;
      LinearLayout itemContainer = (LinearLayout) rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.txt_order_status;
      TextView txtOrderStatus = (TextView) rootView.findViewById(id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      id = R.id.txt_order_time;
      TextView txtOrderTime = (TextView) rootView.findViewById(id);
      if (txtOrderTime == null) {
        break missingId;
      }

      return new CarMaintenanceDataDialogItemBinding((FrameLayout) rootView, itemContainer,
          txtOrderStatus, txtOrderTime);
    }
    // getResourceName gives the package-qualified entry name, so the exception text shows the
    // layout id by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
