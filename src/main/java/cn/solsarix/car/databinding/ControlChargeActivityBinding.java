/*
 * Wraps the control_charge_activity layout, whose root is a NestedScrollView, in typed fields: a
 * back-button container, a title bar, text views, a display image, a FrameLayout panel, a Space, a
 * mask view and a nested binding for an included item. inflate builds the tree, and bind resolves
 * ten ids in order, failing on the first absent one. The charge panel is handled differently from
 * the rest: its view is found like the others but stored as a CarControlChargeItemBinding produced
 * by that class's own bind, so callers reach its children through chargeFunPanel.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

public final class ControlChargeActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout btnBack;

  /**
   * Nested binding for the view with id charge_fun_panel, built in bind from that included view
   * rather than inflated separately.
   */
  @NonNull
  public final CarControlChargeItemBinding chargeFunPanel;

  @NonNull
  public final ImageView imgDisplay;

  @NonNull
  public final FrameLayout layoutControlPanel;

  @NonNull
  public final RelativeLayout layoutTitleView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView txtActivityTitle;

  @NonNull
  public final TextView txtCurrentMode;

  @NonNull
  public final TextView txtInstr;

  /**
   * Typed only as View, so bind accepts whatever widget carries the view_mask id.
   */
  @NonNull
  public final View viewMask;

  private ControlChargeActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout btnBack, @NonNull CarControlChargeItemBinding chargeFunPanel,
      @NonNull ImageView imgDisplay, @NonNull FrameLayout layoutControlPanel,
      @NonNull RelativeLayout layoutTitleView, @NonNull Space space,
      @NonNull TextView txtActivityTitle, @NonNull TextView txtCurrentMode,
      @NonNull TextView txtInstr, @NonNull View viewMask) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.chargeFunPanel = chargeFunPanel;
    this.imgDisplay = imgDisplay;
    this.layoutControlPanel = layoutControlPanel;
    this.layoutTitleView = layoutTitleView;
    this.space = space;
    this.txtActivityTitle = txtActivityTitle;
    this.txtCurrentMode = txtCurrentMode;
    this.txtInstr = txtInstr;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.control_charge_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChargeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.charge_fun_panel;
      // Looked up as a plain View because it is only needed as input to the nested binding's bind
      // call.
      View chargeFunPanel = rootView.findViewById(id);
      if (chargeFunPanel == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. It therefore still happens when a later
      // id such as img_display is missing and this method then throws.
      CarControlChargeItemBinding binding_chargeFunPanel = CarControlChargeItemBinding.bind(chargeFunPanel);

      id = R.id.img_display;
      ImageView imgDisplay = rootView.findViewById(id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.layout_control_panel;
      FrameLayout layoutControlPanel = rootView.findViewById(id);
      if (layoutControlPanel == null) {
        break missingId;
      }

      id = R.id.layout_title_view;
      RelativeLayout layoutTitleView = rootView.findViewById(id);
      if (layoutTitleView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txt_activity_title;
      TextView txtActivityTitle = rootView.findViewById(id);
      if (txtActivityTitle == null) {
        break missingId;
      }

      id = R.id.txt_current_mode;
      TextView txtCurrentMode = rootView.findViewById(id);
      if (txtCurrentMode == null) {
        break missingId;
      }

      id = R.id.txt_instr;
      TextView txtInstr = rootView.findViewById(id);
      if (txtInstr == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw view, so the argument matches the
      // CarControlChargeItemBinding field.
      return new ControlChargeActivityBinding((NestedScrollView) rootView, btnBack, binding_chargeFunPanel,
          imgDisplay, layoutControlPanel, layoutTitleView, space, txtActivityTitle, txtCurrentMode,
          txtInstr, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
