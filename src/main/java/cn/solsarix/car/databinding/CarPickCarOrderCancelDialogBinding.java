/*
 * Wraps the FrameLayout-rooted order-cancel dialog layout and exposes its confirm button text,
 * reason input and title as typed fields. Both inflate overloads end in bind, which finds all
 * three views by id in a fixed order and builds the wrapper only when every one is present. If any
 * is missing, it throws a NullPointerException naming the first absent id.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

public final class CarPickCarOrderCancelDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirmCancel;

  @NonNull
  public final EditText editReason;

  @NonNull
  public final TextView txtTitle;

  private CarPickCarOrderCancelDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnConfirmCancel, @NonNull EditText editReason,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirmCancel = btnConfirmCancel;
    this.editReason = editReason;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPickCarOrderCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPickCarOrderCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned root is always the dialog's
    // FrameLayout. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.car_pick_car_order_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPickCarOrderCancelDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means the view stored in id was not found. Falling off its end
    // cannot happen, because it ends in a return.
    missingId: {
      id = R.id.btn_confirm_cancel;
      TextView btnConfirmCancel = rootView.findViewById(id);
      if (btnConfirmCancel == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      EditText editReason = rootView.findViewById(id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, otherwise ClassCastException is thrown.
      return new CarPickCarOrderCancelDialogBinding((FrameLayout) rootView, btnConfirmCancel,
          editReason, txtTitle);
    }
    // Only reached through a break, with id holding the failed lookup, e.g. edit_reason when the
    // input field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
