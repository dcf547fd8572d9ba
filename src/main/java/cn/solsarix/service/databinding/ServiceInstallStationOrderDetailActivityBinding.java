/*
 * Binds the order detail layout: a ConstraintLayout root with a panel, a car image, a spacer, a
 * LinearLayout container and two TextViews. inflate produces the tree and passes it to bind. bind
 * resolves the six views in the order the fields are declared and builds a holder whose references
 * are final. If any id is absent, bind throws instead of returning, so no holder ever exists with
 * a view left unset.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

public final class ServiceInstallStationOrderDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bigOrderPanel;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final LinearLayout layoutItemContainer;

  @NonNull
  public final View space;

  @NonNull
  public final TextView txtBigOrderTitle;

  @NonNull
  public final TextView txtCarOwner;

  private ServiceInstallStationOrderDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bigOrderPanel, @NonNull ImageView imgCar,
      @NonNull LinearLayout layoutItemContainer, @NonNull View space,
      @NonNull TextView txtBigOrderTitle, @NonNull TextView txtCarOwner) {
    this.rootView = rootView;
    this.bigOrderPanel = bigOrderPanel;
    this.imgCar = imgCar;
    this.layoutItemContainer = layoutItemContainer;
    this.space = space;
    this.txtBigOrderTitle = txtBigOrderTitle;
    this.txtCarOwner = txtCarOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was handed to bind; every public field was found at or under it.
    return rootView;
  }

  @NonNull
  public static ServiceInstallStationOrderDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceInstallStationOrderDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the attach step to the explicit addView below. Attaching inside inflate would
    // make it return parent instead of this layout's root, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.service_install_station_order_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceInstallStationOrderDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every missing view to one shared throw. There are six lookups and
    // six possible breaks, and the only normal exit is the return at the end.
    missingId: {
      id = R.id.big_order_panel;
      ConstraintLayout bigOrderPanel = (ConstraintLayout) rootView.findViewById(id);
      if (bigOrderPanel == null) {
        break missingId;
      }

      id = R.id.img_car;
      ImageView imgCar = (ImageView) rootView.findViewById(id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.layout_item_container;
      // The cast assumes the view with this id is a LinearLayout; a view of another type here
      // throws ClassCastException rather than the missing-view error.
      LinearLayout layoutItemContainer = (LinearLayout) rootView.findViewById(id);
      if (layoutItemContainer == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txt_big_order_title;
      TextView txtBigOrderTitle = (TextView) rootView.findViewById(id);
      if (txtBigOrderTitle == null) {
        break missingId;
      }

      id = R.id.txt_car_owner;
      TextView txtCarOwner = (TextView) rootView.findViewById(id);
      if (txtCarOwner == null) {
        break missingId;
      }

      return new ServiceInstallStationOrderDetailActivityBinding((ConstraintLayout) rootView,
          bigOrderPanel, imgCar, layoutItemContainer, space, txtBigOrderTitle, txtCarOwner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying the resource name. A layout edit
    // that drops or renames one of these ids therefore fails as soon as bind runs, not later when
    // a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
