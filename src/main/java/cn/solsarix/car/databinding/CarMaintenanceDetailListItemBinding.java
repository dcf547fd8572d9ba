/*
 * Binds a key-value row: a ConstraintLayout root holding two text views. inflate loads
 * car_maintenance_detail_list_item, and bind resolves txt_key and then txt_value. If either is
 * absent, bind throws with the resource name of the first one it could not find.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;
import cn.solsarix.car.R;

public final class CarMaintenanceDetailListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView txtKey;

  public final TextView txtValue;

  private CarMaintenanceDetailListItemBinding(ConstraintLayout rootView,
      TextView txtKey, TextView txtValue) {
    this.rootView = rootView;
    this.txtKey = txtKey;
    this.txtValue = txtValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CarMaintenanceDetailListItemBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static CarMaintenanceDetailListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. Whether the row joins the parent is
    // decided by attachToParent in the next step.
    View root = inflater.inflate(R.layout.car_maintenance_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarMaintenanceDetailListItemBinding bind(View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txt_key;
      TextView txtKey = (TextView) rootView.findViewById(id);
      if (txtKey == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = (TextView) rootView.findViewById(id);
      if (txtValue == null) {
        break missingId;
      }

      // The binding is created only after both lookups succeed, and the root cast requires a
      // ConstraintLayout.
      return new CarMaintenanceDetailListItemBinding((ConstraintLayout) rootView, txtKey, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
