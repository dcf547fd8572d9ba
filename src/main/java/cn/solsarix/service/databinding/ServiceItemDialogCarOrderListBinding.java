/*
 * Holds the six views of a list item under a ConstraintLayout root: a divider, a car image, a
 * spacer and three TextViews. inflate creates the tree from service_item_dialog_car_order_list and
 * hands it to bind. bind resolves each view by id in the order the fields are declared. It returns
 * a holder, or throws a NullPointerException naming the first id it could not find.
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

public final class ServiceItemDialogCarOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider and space are plain Views, so their lookups use no cast and accept any view type with
   * the matching id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final View space;

  @NonNull
  public final TextView txtCarOwner;

  @NonNull
  public final TextView txtRightsUsed;

  @NonNull
  public final TextView txtTitle;

  private ServiceItemDialogCarOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView imgCar, @NonNull View space,
      @NonNull TextView txtCarOwner, @NonNull TextView txtRightsUsed, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgCar = imgCar;
    this.space = space;
    this.txtCarOwner = txtCarOwner;
    this.txtRightsUsed = txtRightsUsed;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemDialogCarOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, so its layout_
    // attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemDialogCarOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_item_dialog_car_order_list, parent, false);
    // addView runs only after inflation, and parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemDialogCarOrderListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If divider, img_car and space resolve but txt_car_owner
    // does not, id equals R.id.txt_car_owner at the break and the message names txt_car_owner.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_car;
      ImageView imgCar = (ImageView) rootView.findViewById(id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txt_car_owner;
      TextView txtCarOwner = (TextView) rootView.findViewById(id);
      if (txtCarOwner == null) {
        break missingId;
      }

      id = R.id.txt_rights_used;
      TextView txtRightsUsed = (TextView) rootView.findViewById(id);
      if (txtRightsUsed == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments follow the private constructor's parameter order. Three TextViews and two Views
      // share types, so a swap between them would compile and only show up on screen.
      return new ServiceItemDialogCarOrderListBinding((ConstraintLayout) rootView, divider, imgCar,
          space, txtCarOwner, txtRightsUsed, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
