/*
 * Wraps one FrameLayout-rooted item layout for a service-type dialog and exposes its inner
 * LinearLayout container and name text view. Each inflate call produces a fresh root, so every
 * item needs its own instance. bind requires both ids to resolve before it constructs the wrapper.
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

public final class CarServiceTypeDialogItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView txtServiceName;

  private CarServiceTypeDialogItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull TextView txtServiceName) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.txtServiceName = txtServiceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarServiceTypeDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarServiceTypeDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Adding to parent happens separately, so a list or container can
    // receive the layout params without the inflater returning the parent.
    View root = inflater.inflate(R.layout.car_service_type_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarServiceTypeDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // item_container is looked up before txt_service_name, and the first one missing ends the
    // block and determines the reported id.
    missingId: {
      id = R.id.item_container;
      LinearLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.txt_service_name;
      TextView txtServiceName = rootView.findViewById(id);
      if (txtServiceName == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout; the container found by id is a descendant, not the
      // root.
      return new CarServiceTypeDialogItemBinding((FrameLayout) rootView, itemContainer,
          txtServiceName);
    }
    // Resolves the failing integer id to a name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
