/*
 * Binds the car_charge_un_connect_dialog layout, a FrameLayout with an OK button, an icon and a
 * tips text, to typed fields. Creation runs inflate, then bind, then the private constructor. bind
 * builds no object unless all three views are found.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

public final class CarChargeUnConnectDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so the layout's view under R.id.btn_ok must be a TextView or a subclass for
   * the cast in bind to hold.
   */
  @NonNull
  public final TextView btnOk;

  /**
   * Uses the same R.id.img_icon as the business-list row. findViewById searches only within this
   * root, so the lookup cannot return another layout's icon.
   */
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTips;

  private CarChargeUnConnectDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOk,
      @NonNull ImageView imgIcon, @NonNull TextView txtTips) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgIcon = imgIcon;
    this.txtTips = txtTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarChargeUnConnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarChargeUnConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_charge_un_connect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarChargeUnConnectDialogBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up ID, so a break reports the missing view.
    int id;
    // Checks btn_ok, then img_icon, then txt_tips; the first null one ends the block, and its ID
    // is reported.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      TextView txtTips = rootView.findViewById(id);
      if (txtTips == null) {
        break missingId;
      }

      return new CarChargeUnConnectDialogBinding((FrameLayout) rootView, btnOk, imgIcon, txtTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
