/*
 * Binds a service selection dialog rooted in a RadiusCardView, exposing a confirm button, a
 * SeresLoadingView, a RecyclerView and a title. inflate loads car_maintenance_service_dialog and
 * passes it to bind. bind checks btn_confirm, loading_view, recycler_view and txt_title in that
 * order and returns an instance only when all four are found.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.elbedor.ui.view.RadiusCardView;
import cn.solsarix.baselibrary.view.SeresLoadingView;
import cn.solsarix.car.R;
import cn.solsarix.car.R;

public final class CarMaintenanceServiceDialogBinding implements ViewBinding {
  private final RadiusCardView rootView;

  public final TextView btnConfirm;

  public final SeresLoadingView loadingView;

  public final RecyclerView recyclerView;

  public final TextView txtTitle;

  private CarMaintenanceServiceDialogBinding(RadiusCardView rootView,
      TextView btnConfirm, SeresLoadingView loadingView,
      RecyclerView recyclerView, TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.txtTitle = txtTitle;
  }

  @Override
  public RadiusCardView getRoot() {
    return rootView;
  }

  public static CarMaintenanceServiceDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarMaintenanceServiceDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied at inflation, and attaching is done separately below.
    // A null parent with attachToParent set to true ends in a NullPointerException.
    View root = inflater.inflate(R.layout.car_maintenance_service_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarMaintenanceServiceDialogBinding bind(View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    // Every id is written to id before its lookup. If loading_view is the first absent view, the
    // error reports loading_view and later ids are never checked.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // A view found under this id that is not a SeresLoadingView raises ClassCastException
      // instead of the missing-view error.
      SeresLoadingView loadingView = (SeresLoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type is detected only after all four children are
      // resolved.
      return new CarMaintenanceServiceDialogBinding((RadiusCardView) rootView, btnConfirm,
          loadingView, recyclerView, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
