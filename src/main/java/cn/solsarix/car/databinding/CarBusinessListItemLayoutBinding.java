/*
 * Gives typed access to one business-list row, the car_business_list_item_layout under a
 * FrameLayout root. The row holds a detail button, an icon and five text views for title, order
 * number, creation time, status and status name. inflate builds the row, optionally adds it to a
 * parent, then calls bind. bind resolves all seven children in declaration order before calling
 * the private constructor. A row missing any of them yields an exception instead of a binding.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

public final class CarBusinessListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A TextView, not a Button. bind casts to TextView, so the layout entry may be a TextView or any
   * subclass such as Button.
   */
  @NonNull
  public final TextView btnSeeDetail;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtCreateTime;

  @NonNull
  public final TextView txtOrderNum;

  /**
   * txtStatus and txtStatusName have separate IDs and both are checked, so the layout must contain
   * both; visibility does not affect the lookup.
   */
  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusName;

  @NonNull
  public final TextView txtTitle;

  private CarBusinessListItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnSeeDetail, @NonNull ImageView imgIcon, @NonNull TextView txtCreateTime,
      @NonNull TextView txtOrderNum, @NonNull TextView txtStatus, @NonNull TextView txtStatusName,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSeeDetail = btnSeeDetail;
    this.imgIcon = imgIcon;
    this.txtCreateTime = txtCreateTime;
    this.txtOrderNum = txtOrderNum;
    this.txtStatus = txtStatus;
    this.txtStatusName = txtStatusName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarBusinessListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarBusinessListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_business_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarBusinessListItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up ID, so a break reports the missing view.
    int id;
    // Seven lookups run in order. A layout lacking txt_status_name passes the first five checks,
    // breaks at the sixth, and never looks up txt_title.
    missingId: {
      id = R.id.btn_see_detail;
      TextView btnSeeDetail = rootView.findViewById(id);
      if (btnSeeDetail == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_create_time;
      TextView txtCreateTime = rootView.findViewById(id);
      if (txtCreateTime == null) {
        break missingId;
      }

      id = R.id.txt_order_num;
      TextView txtOrderNum = rootView.findViewById(id);
      if (txtOrderNum == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_status_name;
      TextView txtStatusName = rootView.findViewById(id);
      if (txtStatusName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CarBusinessListItemLayoutBinding((FrameLayout) rootView, btnSeeDetail, imgIcon,
          txtCreateTime, txtOrderNum, txtStatus, txtStatusName, txtTitle);
    }
    // The message carries the resource name of the first missing view, such as one ending in
    // id/txt_status_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
