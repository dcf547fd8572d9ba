/*
 * Binds an order confirmation screen under a LinearLayout root, exposing an OK button and text
 * views for order number, order time and shop name. inflate loads car_order_succeed_activity and
 * routes it through bind. bind finds btn_ok, txt_order_num, txt_order_time and txt_shop_name in
 * that order and throws on the first one that is missing.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;
import cn.solsarix.car.R;

public final class CarOrderSucceedActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnOk;

  public final TextView txtOrderNum;

  public final TextView txtOrderTime;

  public final TextView txtShopName;

  private CarOrderSucceedActivityBinding(LinearLayout rootView, TextView btnOk,
      TextView txtOrderNum, TextView txtOrderTime,
      TextView txtShopName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtOrderNum = txtOrderNum;
    this.txtOrderTime = txtOrderTime;
    this.txtShopName = txtShopName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CarOrderSucceedActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarOrderSucceedActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params while the view stays unattached until the optional
    // addView below.
    View root = inflater.inflate(R.layout.car_order_succeed_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarOrderSucceedActivityBinding bind(View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    // Each step stores its id before the lookup. If txt_order_time is the first null, the two
    // earlier views are already found and the error reports txt_order_time.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = (TextView) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txt_order_num;
      TextView txtOrderNum = (TextView) rootView.findViewById(id);
      if (txtOrderNum == null) {
        break missingId;
      }

      id = R.id.txt_order_time;
      TextView txtOrderTime = (TextView) rootView.findViewById(id);
      if (txtOrderTime == null) {
        break missingId;
      }

      id = R.id.txt_shop_name;
      TextView txtShopName = (TextView) rootView.findViewById(id);
      if (txtShopName == null) {
        break missingId;
      }

      // The binding is returned only when all four text views exist. The root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new CarOrderSucceedActivityBinding((LinearLayout) rootView, btnOk, txtOrderNum,
          txtOrderTime, txtShopName);
    }
    // The resource name replaces the numeric id in the message, so the missing view is identified
    // by its entry name in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
