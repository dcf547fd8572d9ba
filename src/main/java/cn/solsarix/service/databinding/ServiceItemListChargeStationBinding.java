/*
 * Binds a list item: a ConstraintLayout root holding two plain divider Views and three TextViews.
 * inflate builds the tree from service_item_list_charge_station and passes it to bind. bind
 * resolves the five views by id in the order the fields are declared, then returns a holder with
 * final fields or throws a NullPointerException naming the first id not found.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

public final class ServiceItemListChargeStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View dividerVer;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtTitle;

  private ServiceItemListChargeStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerVer, @NonNull View itemDivider, @NonNull TextView txtAddress,
      @NonNull TextView txtDistance, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.dividerVer = dividerVer;
    this.itemDivider = itemDivider;
    this.txtAddress = txtAddress;
    this.txtDistance = txtDistance;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received; it is the one to add to a container or hand to a list.
    return rootView;
  }

  @NonNull
  public static ServiceItemListChargeStationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params are not generated for the root, so use the three-argument form
    // when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemListChargeStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_item_list_charge_station, parent, false);
    // parent must be non-null here. The addView call runs after inflation, so the returned binding
    // still wraps this item's root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemListChargeStationBinding bind(@NonNull View rootView) {
    int id;
    // There are five lookups and each sets id first. For example, if divider_ver is found but
    // item_divider is not, the break leaves id equal to R.id.item_divider and that name goes into
    // the message.
    missingId: {
      id = R.id.divider_ver;
      View dividerVer = rootView.findViewById(id);
      if (dividerVer == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = (TextView) rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TextView txtDistance = (TextView) rootView.findViewById(id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException. The three
      // TextViews must stay in constructor parameter order, since the compiler cannot catch a
      // swap.
      return new ServiceItemListChargeStationBinding((ConstraintLayout) rootView, dividerVer,
          itemDivider, txtAddress, txtDistance, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix concatenated with the resource name. The exception type is
    // NullPointerException, so callers that want to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
