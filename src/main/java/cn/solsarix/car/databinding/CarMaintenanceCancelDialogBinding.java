/*
 * Holds typed references to a cancel dialog whose root is a FrameLayout: a confirm text button, a
 * reason edit field and a title. Both inflate overloads load car_maintenance_cancel_dialog and
 * pass the new view to bind, which finds each required child by id and builds the instance. bind
 * can also wrap a view that was inflated elsewhere.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;
import cn.solsarix.car.R;

public final class CarMaintenanceCancelDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView btnConfirmCancel;

  public final EditText editReason;

  public final TextView txtTitle;

  private CarMaintenanceCancelDialogBinding(FrameLayout rootView,
      TextView btnConfirmCancel, EditText editReason,
      TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirmCancel = btnConfirmCancel;
    this.editReason = editReason;
    this.txtTitle = txtTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CarMaintenanceCancelDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarMaintenanceCancelDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to shape layout params. Attaching happens in the
    // next step, so passing attachToParent as true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.car_maintenance_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarMaintenanceCancelDialogBinding bind(View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first null. If only edit_reason is absent,
    // btn_confirm_cancel has already been found, id still holds R.id.edit_reason when the block is
    // left, and the error names that id.
    missingId: {
      id = R.id.btn_confirm_cancel;
      TextView btnConfirmCancel = (TextView) rootView.findViewById(id);
      if (btnConfirmCancel == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      EditText editReason = (EditText) rootView.findViewById(id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the layout's top view is not a FrameLayout, even
      // though every child was found.
      return new CarMaintenanceCancelDialogBinding((FrameLayout) rootView, btnConfirmCancel,
          editReason, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
