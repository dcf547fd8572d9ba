/*
 * Binds a shop selection screen whose root is itself a SmartRefreshLayout. It exposes city and tag
 * text views, an empty-state text, two info containers, a store RecyclerView and a nested binding
 * for the nearest shop item. bind checks the ids in order and fails on the first one that is
 * absent. It finds item_nearest_layout as a plain View and immediately wraps it with
 * CarItemMaintenanceShopBinding.bind. The refresh layout is not looked up: it is taken from the
 * root, so refreshLayout and getRoot() return the same object.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;
import cn.solsarix.car.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CarMaintenanceShopSelectActivityBinding implements ViewBinding {
  private final SmartRefreshLayout rootView;

  public final TextView cityTextView;

  public final TextView emptyText;

  /**
   * Holds the binding built from the view with id item_nearest_layout, so that item's children are
   * reached through this object instead of being looked up here.
   */
  public final CarItemMaintenanceShopBinding itemNearestLayout;

  public final LinearLayout nearestInfoLayout;

  /**
   * Same reference as rootView; bind sets it from the root instead of a lookup by id.
   */
  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView storeRecyclerView;

  public final LinearLayout tagInfoLayout;

  public final TextView tagTextView;

  private CarMaintenanceShopSelectActivityBinding(SmartRefreshLayout rootView,
      TextView cityTextView, TextView emptyText,
      CarItemMaintenanceShopBinding itemNearestLayout,
      LinearLayout nearestInfoLayout, SmartRefreshLayout refreshLayout,
      RecyclerView storeRecyclerView, LinearLayout tagInfoLayout,
      TextView tagTextView) {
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
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  public static CarMaintenanceShopSelectActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarMaintenanceShopSelectActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. Attaching, when requested, happens
    // afterwards in addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.car_maintenance_shop_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarMaintenanceShopSelectActivityBinding bind(View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    // The lookups run in this order: city_textView, empty_text, item_nearest_layout,
    // nearest_info_layout, store_recyclerView, tag_info_layout, tag_textView. For example, if only
    // store_recyclerView is absent, the five earlier steps succeed, and the nested bind has
    // already run, before the error names store_recyclerView.
    missingId: {
      id = R.id.city_textView;
      TextView cityTextView = (TextView) rootView.findViewById(id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = (TextView) rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.item_nearest_layout;
      View itemNearestLayout = rootView.findViewById(id);
      if (itemNearestLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so a failure inside the nested bind surfaces
      // before any later missing id is checked. This method does not catch it.
      CarItemMaintenanceShopBinding binditemNearestLayout = CarItemMaintenanceShopBinding.bind(itemNearestLayout);

      id = R.id.nearest_info_layout;
      LinearLayout nearestInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (nearestInfoLayout == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.store_recyclerView;
      RecyclerView storeRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (storeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tag_info_layout;
      LinearLayout tagInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (tagInfoLayout == null) {
        break missingId;
      }

      id = R.id.tag_textView;
      TextView tagTextView = (TextView) rootView.findViewById(id);
      if (tagTextView == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as rootView and once as refreshLayout.
      return new CarMaintenanceShopSelectActivityBinding((SmartRefreshLayout) rootView,
          cityTextView, emptyText, binditemNearestLayout, nearestInfoLayout, refreshLayout,
          storeRecyclerView, tagInfoLayout, tagTextView);
    }
    // id is never set for the refresh layout, so this message can only name one of the seven ids
    // that are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
