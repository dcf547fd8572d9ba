/*
 * Binds a detail screen under a ConstraintLayout root: a RecyclerView for content, a bottom
 * LinearLayout, a cancel-order text button and a plain divider View. inflate loads
 * car_maintenance_detail_activity and hands it to bind. bind looks up the four ids in a fixed
 * order and throws on the first one that is absent, so a binding is returned only with every field
 * set.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;
import cn.solsarix.car.R;

public final class CarMaintenanceDetailActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btnCancelOrder;

  public final LinearLayout layoutBottom;

  public final RecyclerView recyclerView;

  public final View topDivider;

  private CarMaintenanceDetailActivityBinding(ConstraintLayout rootView,
      TextView btnCancelOrder, LinearLayout layoutBottom,
      RecyclerView recyclerView, View topDivider) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.layoutBottom = layoutBottom;
    this.recyclerView = recyclerView;
    this.topDivider = topDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CarMaintenanceDetailActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarMaintenanceDetailActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the layout params here. Attachment waits for the explicit addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.car_maintenance_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarMaintenanceDetailActivityBinding bind(View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    // The order is btn_cancel_order, layout_bottom, recycler_view, top_divider. For example, if
    // layout_bottom and top_divider are both missing, only layout_bottom appears in the thrown
    // message.
    missingId: {
      id = R.id.btn_cancel_order;
      TextView btnCancelOrder = (TextView) rootView.findViewById(id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_divider;
      // No cast is applied because the field is typed as View, so any view kind that carries this
      // id is accepted.
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      // This cast fails with ClassCastException when the root of the layout is not a
      // ConstraintLayout.
      return new CarMaintenanceDetailActivityBinding((ConstraintLayout) rootView, btnCancelOrder,
          layoutBottom, recyclerView, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
