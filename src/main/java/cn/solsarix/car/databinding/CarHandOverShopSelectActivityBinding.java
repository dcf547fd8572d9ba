/*
 * Binds the car_hand_over_shop_select_activity layout, whose root is a SmartRefreshLayout that
 * also serves as the refreshLayout field. bind looks up the text views, containers and
 * RecyclerView by ID. For the included item_nearest_layout, it binds the found view through
 * CarItemMaintenanceShopBinding, so that item's children are reached through a nested binding.
 * rootView and refreshLayout refer to the same object. A missing required ID stops bind with a
 * NullPointerException naming that ID.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public final class CarHandOverShopSelectActivityBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final TextView emptyText;

  /**
   * Nested binding for the included item, built from the view found under item_nearest_layout.
   */
  @NonNull
  public final CarItemMaintenanceShopBinding itemNearestLayout;

  @NonNull
  public final LinearLayout nearestInfoLayout;

  /**
   * This is the same object as rootView, exposed under the layout's own ID so callers can drive
   * the refresh behaviour by name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView storeRecyclerView;

  @NonNull
  public final LinearLayout tagInfoLayout;

  @NonNull
  public final TextView tagTextView;

  private CarHandOverShopSelectActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView cityTextView, @NonNull TextView emptyText,
      @NonNull CarItemMaintenanceShopBinding itemNearestLayout,
      @NonNull LinearLayout nearestInfoLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView storeRecyclerView, @NonNull LinearLayout tagInfoLayout,
      @NonNull TextView tagTextView) {
    this.rootView = rootView;
    this.cityTextView = cityTextView;
    this.emptyText = emptyText;
    this.itemNearestLayout = itemNearestLayout;
    this.nearestInfoLayout = nearestInfoLayout;
    this.refreshLayout = refreshLayout;
    this.storeRecyclerView = storeRecyclerView;
    this.tagInfoLayout = tagInfoLayout;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarHandOverShopSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarHandOverShopSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the addView below attaches
    // the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.car_hand_over_shop_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static CarHandOverShopSelectActivityBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it identifies the missing view for the
    // error message.
    int id;
    missingId: {
      id = R.id.city_textView;
      TextView cityTextView = rootView.findViewById(id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.item_nearest_layout;
      // This is fetched as a plain View because it is only handed to the nested binding's bind,
      // which resolves the included item's own children.
      View itemNearestLayout = rootView.findViewById(id);
      if (itemNearestLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as its container is found, before the remaining IDs
      // are checked.
      CarItemMaintenanceShopBinding binditemNearestLayout = CarItemMaintenanceShopBinding.bind(itemNearestLayout);

      id = R.id.nearest_info_layout;
      LinearLayout nearestInfoLayout = rootView.findViewById(id);
      if (nearestInfoLayout == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is reused as the refresh layout. The
      // cast throws a ClassCastException for any other root type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.store_recyclerView;
      RecyclerView storeRecyclerView = rootView.findViewById(id);
      if (storeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tag_info_layout;
      LinearLayout tagInfoLayout = rootView.findViewById(id);
      if (tagInfoLayout == null) {
        break missingId;
      }

      id = R.id.tag_textView;
      TextView tagTextView = rootView.findViewById(id);
      if (tagTextView == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as rootView and once as refreshLayout.
      return new CarHandOverShopSelectActivityBinding((SmartRefreshLayout) rootView, cityTextView,
          emptyText, binditemNearestLayout, nearestInfoLayout, refreshLayout, storeRecyclerView,
          tagInfoLayout, tagTextView);
    }
    // This point is reached only by a break. For example, a layout without store_recyclerView
    // produces a message ending in id/store_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
