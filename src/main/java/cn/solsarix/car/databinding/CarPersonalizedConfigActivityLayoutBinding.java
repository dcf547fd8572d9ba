/*
 * Wraps a ConstraintLayout screen layout and exposes eleven of its descendant views, found by id,
 * as final fields, so callers use typed references instead of repeated lookups. The one-argument
 * inflate calls the three-argument inflate, which inflates the layout and then hands the root to
 * bind. bind can also be called directly on a view that is already inflated. bind resolves every
 * child before it builds anything, so an instance exists only when all eleven views were found,
 * and a missing view surfaces as a NullPointerException naming its resource.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.elbedor.ui.view.StatusBarView;
import cn.solsarix.car.R;

public final class CarPersonalizedConfigActivityLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnRobot;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTitleView;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView txtActivityTitle;

  @NonNull
  public final TextView txtBtnFinish;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only views it has
   * already checked to be non-null.
   */
  private CarPersonalizedConfigActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnClose, @NonNull ImageView btnRobot,
      @NonNull ConstraintLayout layoutBottom, @NonNull RelativeLayout layoutTitleView,
      @NonNull StatusBarView statusBarView, @NonNull TextView txtActivityTitle,
      @NonNull TextView txtBtnFinish, @NonNull TextView txtPrice, @NonNull TextView txtTips,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnRobot = btnRobot;
    this.layoutBottom = layoutBottom;
    this.layoutTitleView = layoutTitleView;
    this.statusBarView = statusBarView;
    this.txtActivityTitle = txtActivityTitle;
    this.txtBtnFinish = txtBtnFinish;
    this.txtPrice = txtPrice;
    this.txtTips = txtTips;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPersonalizedConfigActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is returned detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPersonalizedConfigActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is requested. The inflater still uses
    // parent to build layout params, and the return value stays the layout's own root rather than
    // the parent it would return if attached here.
    View root = inflater.inflate(R.layout.car_personalized_config_activity_layout, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPersonalizedConfigActivityLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the identifier of
    // the lookup that just returned null.
    int id;
    // Lookups run in a fixed order, and the first null result breaks out and skips the rest. For
    // example, a missing btn_close ends the search before btn_robot is tried, so only the first
    // absent view is ever reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_robot;
      ImageView btnRobot = rootView.findViewById(id);
      if (btnRobot == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_title_view;
      RelativeLayout layoutTitleView = rootView.findViewById(id);
      if (layoutTitleView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      StatusBarView statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.txt_activity_title;
      TextView txtActivityTitle = rootView.findViewById(id);
      if (txtActivityTitle == null) {
        break missingId;
      }

      id = R.id.txt_btn_finish;
      TextView txtBtnFinish = rootView.findViewById(id);
      if (txtBtnFinish == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      TextView txtTips = rootView.findViewById(id);
      if (txtTips == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new CarPersonalizedConfigActivityLayoutBinding((ConstraintLayout) rootView, btnBack,
          btnClose, btnRobot, layoutBottom, layoutTitleView, statusBarView, txtActivityTitle,
          txtBtnFinish, txtPrice, txtTips, viewPager);
    }
    // Turns the numeric id into its full resource name, in package:id/entry form, so the message
    // identifies the absent view, e.g. one ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
