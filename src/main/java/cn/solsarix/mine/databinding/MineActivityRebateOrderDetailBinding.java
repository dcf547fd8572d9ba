/*
 * Inflates the rebate order detail layout and binds twelve child views plus the constraint-layout
 * root into final fields. inflate builds the tree and forwards the root to bind. bind looks up
 * each child by ID in declaration order, and the first null result breaks out of the labeled
 * block. The code after the block converts that ID to its resource name and throws, so callers
 * never get a holder with a null field. The text fields are typed TextView, the image field
 * ImageView, and the divider a plain View.
 */
package cn.solsarix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mine.R;

public final class MineActivityRebateOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView txtCarEstimateTime;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtOrderNum;

  @NonNull
  public final TextView txtOrderTime;

  @NonNull
  public final TextView txtRebateStatus;

  @NonNull
  public final TextView txtShopGetCarTime;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalRebate;

  @NonNull
  public final TextView txtUserGetCarTime;

  /**
   * Kept as a bare View, so the layout can declare any widget type for this ID without breaking
   * the binding.
   */
  @NonNull
  public final View viewDivider;

  private MineActivityRebateOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTop, @NonNull TextView txtCarEstimateTime, @NonNull TextView txtNum,
      @NonNull TextView txtOrderNum, @NonNull TextView txtOrderTime,
      @NonNull TextView txtRebateStatus, @NonNull TextView txtShopGetCarTime,
      @NonNull TextView txtTips, @NonNull TextView txtTitle, @NonNull TextView txtTotalRebate,
      @NonNull TextView txtUserGetCarTime, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.txtCarEstimateTime = txtCarEstimateTime;
    this.txtNum = txtNum;
    this.txtOrderNum = txtOrderNum;
    this.txtOrderTime = txtOrderTime;
    this.txtRebateStatus = txtRebateStatus;
    this.txtShopGetCarTime = txtShopGetCarTime;
    this.txtTips = txtTips;
    this.txtTitle = txtTitle;
    this.txtTotalRebate = txtTotalRebate;
    this.txtUserGetCarTime = txtUserGetCarTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityRebateOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityRebateOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root and not the parent, and the parent, if any,
    // only provides layout parameters; attachToParent true needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.mine_activity_rebate_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityRebateOrderDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup. On a break it still holds the failing one, for example
    // R.id.txt_tips if the eight earlier views were found and that one was not.
    int id;
    missingId: {
      id = R.id.img_top;
      ImageView imgTop = (ImageView) rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.txt_car_estimate_time;
      TextView txtCarEstimateTime = (TextView) rootView.findViewById(id);
      if (txtCarEstimateTime == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = (TextView) rootView.findViewById(id);
      if (txtNum == null) {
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

      id = R.id.txt_rebate_status;
      TextView txtRebateStatus = (TextView) rootView.findViewById(id);
      if (txtRebateStatus == null) {
        break missingId;
      }

      id = R.id.txt_shop_get_car_time;
      TextView txtShopGetCarTime = (TextView) rootView.findViewById(id);
      if (txtShopGetCarTime == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      TextView txtTips = (TextView) rootView.findViewById(id);
      if (txtTips == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_total_rebate;
      TextView txtTotalRebate = (TextView) rootView.findViewById(id);
      if (txtTotalRebate == null) {
        break missingId;
      }

      id = R.id.txt_user_get_car_time;
      TextView txtUserGetCarTime = (TextView) rootView.findViewById(id);
      if (txtUserGetCarTime == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // No cast is made here, unlike the other lookups, so only absence of the ID can fail this
      // step.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // All twelve locals are non-null at this point, because every null check above exits the
      // block before reaching the constructor; the root cast requires a ConstraintLayout top
      // element.
      return new MineActivityRebateOrderDetailBinding((ConstraintLayout) rootView, imgTop,
          txtCarEstimateTime, txtNum, txtOrderNum, txtOrderTime, txtRebateStatus,
          txtShopGetCarTime, txtTips, txtTitle, txtTotalRebate, txtUserGetCarTime, viewDivider);
    }
    // Runs only after a break, and the thrown message carries the full resource name of the first
    // view in lookup order that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
