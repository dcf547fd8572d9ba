/*
 * Wraps one row of the car bind list dialog, the car_bind_list_dialog_item layout, in typed
 * references to its item container and its car name and VIN text views. inflate builds the
 * FrameLayout tree and delegates to bind. bind resolves the three children in order and constructs
 * the binding only when all are present.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

public final class CarBindListDialogItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView txtCarName;

  @NonNull
  public final TextView txtCarVin;

  private CarBindListDialogItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull TextView txtCarName,
      @NonNull TextView txtCarVin) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.txtCarName = txtCarName;
    this.txtCarVin = txtCarVin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarBindListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarBindListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from it, while the
    // explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.car_bind_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarBindListDialogItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up ID, so a break reports the missing view.
    int id;
    // Lookup order is item_container, txt_car_name, txt_car_vin. A row with the first two present
    // but no VIN view breaks at the third step, and the message names txt_car_vin.
    missingId: {
      id = R.id.item_container;
      LinearLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.txt_car_name;
      TextView txtCarName = rootView.findViewById(id);
      if (txtCarName == null) {
        break missingId;
      }

      id = R.id.txt_car_vin;
      TextView txtCarVin = rootView.findViewById(id);
      if (txtCarVin == null) {
        break missingId;
      }

      // Runs only after all lookups succeed, yet still throws ClassCastException if the root is
      // not a FrameLayout.
      return new CarBindListDialogItemBinding((FrameLayout) rootView, itemContainer, txtCarName,
          txtCarVin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
