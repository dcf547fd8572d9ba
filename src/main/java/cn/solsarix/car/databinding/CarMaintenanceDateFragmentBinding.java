/*
 * Binds a fragment layout made of a FrameLayout that holds a single RecyclerView. inflate loads
 * car_maintenance_date_fragment and calls bind, which finds the list by id and wraps both the list
 * and the root.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;
import cn.solsarix.car.R;

public final class CarMaintenanceDateFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView recyclerView;

  private CarMaintenanceDateFragmentBinding(FrameLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CarMaintenanceDateFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarMaintenanceDateFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent but not attached. When attaching is requested, it
    // happens once, in the addView call that follows.
    View root = inflater.inflate(R.layout.car_maintenance_date_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarMaintenanceDateFragmentBinding bind(View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    // With only one required view, reaching the code after this block means recycler_view was not
    // found. findViewById searches rootView and everything below it.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CarMaintenanceDateFragmentBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
