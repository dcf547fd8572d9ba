/*
 * View binding for the charge order list screen: a LinearLayout root holding one RecyclerView.
 * inflate builds the tree, and bind looks the list up by id. bind throws with the id's resource
 * name when the list is absent.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import cn.solsarix.service.R;

/**
 * A view binding for the layout file titled R.layout.service_activity_charge_order_list.
 * The binding class has properties for each View with an ID in that layout file.
 */
public final class ServiceActivityChargeOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named `charge_order_list` in the layout file.
   */
  @NonNull
  public final RecyclerView chargeOrderList;

  private ServiceActivityChargeOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chargeOrderList) {
    this.rootView = rootView;
    this.chargeOrderList = chargeOrderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceActivityChargeOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceActivityChargeOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always receives this layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.service_activity_charge_order_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceActivityChargeOrderListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so the break below leaves it naming the missing view.
    missingId: {
      id = R.id.charge_order_list;
      RecyclerView chargeOrderList = (RecyclerView) rootView.findViewById(id);
      if (chargeOrderList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ServiceActivityChargeOrderListBinding((LinearLayout) rootView, chargeOrderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
