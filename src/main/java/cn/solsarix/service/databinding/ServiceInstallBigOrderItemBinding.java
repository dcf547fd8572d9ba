/*
 * Holds typed references to an item layout made of a car image, a spacer view and an owner text
 * under a ConstraintLayout root. inflate builds the tree from service_install_big_order_item and
 * hands it to bind. bind finds the three views in a fixed order and stops at the first one
 * missing.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

public final class ServiceInstallBigOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final View space;

  @NonNull
  public final TextView txtCarOwner;

  private ServiceInstallBigOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCar, @NonNull View space, @NonNull TextView txtCarOwner) {
    this.rootView = rootView;
    this.imgCar = imgCar;
    this.space = space;
    this.txtCarOwner = txtCarOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceInstallBigOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to generate layout params from, so the root's
    // layout_ attributes are dropped. The three-argument form keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceInstallBigOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_install_big_order_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceInstallBigOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the id of the first view that
    // was missing. For example, if img_car is found but space is not, id equals R.id.space and the
    // message names space.
    missingId: {
      id = R.id.img_car;
      ImageView imgCar = (ImageView) rootView.findViewById(id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.space;
      // Kept as a plain View with no cast, so any view type carrying this id is accepted.
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txt_car_owner;
      TextView txtCarOwner = (TextView) rootView.findViewById(id);
      if (txtCarOwner == null) {
        break missingId;
      }

      return new ServiceInstallBigOrderItemBinding((ConstraintLayout) rootView, imgCar, space,
          txtCarOwner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
