/*
 * Wraps the air-conditioning control screen, a ConstraintLayout, and exposes seventeen views found
 * by id: temperature buttons and labels, an on/off switch and view, images, panels, a divider, a
 * space and a confirm button. The inflate overloads create the layout detached, add it to a parent
 * only on request, and pass the root to bind. bind resolves all seventeen ids in a fixed order
 * before constructing, so every field of a built instance is non-null. The first id that is
 * missing aborts with a NullPointerException naming it.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

public final class ControlAirConditioningActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAddTemperature;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the binding; the same holds for
   * divider and enableView.
   */
  @NonNull
  public final View btnOpenAir;

  @NonNull
  public final ImageView btnReduceTemperature;

  @NonNull
  public final View divider;

  @NonNull
  public final View enableView;

  @NonNull
  public final ImageView imgAnimator;

  @NonNull
  public final ImageView imgDisplay;

  @NonNull
  public final ConstraintLayout layoutControlPanel;

  @NonNull
  public final Space space;

  @NonNull
  public final SwitchCompat switchOpenAir;

  @NonNull
  public final ConstraintLayout temPanel;

  @NonNull
  public final TextView txtCarTemperature;

  @NonNull
  public final TextView txtCarTemperatureTips;

  @NonNull
  public final TextView txtConditioningControlTemperature;

  @NonNull
  public final TextView txtOpenText;

  @NonNull
  public final TextView txtTitleTips;

  /**
   * Private, and reached only from bind after all seventeen lookups succeed.
   */
  private ControlAirConditioningActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAddTemperature, @NonNull TextView btnConfirm, @NonNull View btnOpenAir,
      @NonNull ImageView btnReduceTemperature, @NonNull View divider, @NonNull View enableView,
      @NonNull ImageView imgAnimator, @NonNull ImageView imgDisplay,
      @NonNull ConstraintLayout layoutControlPanel, @NonNull Space space,
      @NonNull SwitchCompat switchOpenAir, @NonNull ConstraintLayout temPanel,
      @NonNull TextView txtCarTemperature, @NonNull TextView txtCarTemperatureTips,
      @NonNull TextView txtConditioningControlTemperature, @NonNull TextView txtOpenText,
      @NonNull TextView txtTitleTips) {
    this.rootView = rootView;
    this.btnAddTemperature = btnAddTemperature;
    this.btnConfirm = btnConfirm;
    this.btnOpenAir = btnOpenAir;
    this.btnReduceTemperature = btnReduceTemperature;
    this.divider = divider;
    this.enableView = enableView;
    this.imgAnimator = imgAnimator;
    this.imgDisplay = imgDisplay;
    this.layoutControlPanel = layoutControlPanel;
    this.space = space;
    this.switchOpenAir = switchOpenAir;
    this.temPanel = temPanel;
    this.txtCarTemperature = txtCarTemperature;
    this.txtCarTemperatureTips = txtCarTemperatureTips;
    this.txtConditioningControlTemperature = txtConditioningControlTemperature;
    this.txtOpenText = txtOpenText;
    this.txtTitleTips = txtTitleTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlAirConditioningActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlAirConditioningActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's root and not the
    // parent, while parent can still supply layout params.
    View root = inflater.inflate(R.layout.control_air_conditioning_activity, parent, false);
    // Requires a non-null parent when true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlAirConditioningActivityBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw after it can report which id was being looked up when a
    // lookup failed.
    int id;
    // Each typed lookup also relies on the found view matching its declared type. A view with the
    // right id but a different class, such as a non-SwitchCompat at switch_open_air, throws
    // ClassCastException instead of breaking.
    missingId: {
      id = R.id.btn_add_temperature;
      ImageView btnAddTemperature = rootView.findViewById(id);
      if (btnAddTemperature == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_open_air;
      // Assigned to View, so this lookup can fail only by absence and never by type.
      View btnOpenAir = rootView.findViewById(id);
      if (btnOpenAir == null) {
        break missingId;
      }

      id = R.id.btn_reduce_temperature;
      ImageView btnReduceTemperature = rootView.findViewById(id);
      if (btnReduceTemperature == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.enable_view;
      View enableView = rootView.findViewById(id);
      if (enableView == null) {
        break missingId;
      }

      id = R.id.img_animator;
      ImageView imgAnimator = rootView.findViewById(id);
      if (imgAnimator == null) {
        break missingId;
      }

      id = R.id.img_display;
      ImageView imgDisplay = rootView.findViewById(id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.layout_control_panel;
      ConstraintLayout layoutControlPanel = rootView.findViewById(id);
      if (layoutControlPanel == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.switch_open_air;
      // If btn_add_temperature through space were all found but this switch is absent, the break
      // leaves id at switch_open_air, and the error names that id.
      SwitchCompat switchOpenAir = rootView.findViewById(id);
      if (switchOpenAir == null) {
        break missingId;
      }

      id = R.id.tem_panel;
      ConstraintLayout temPanel = rootView.findViewById(id);
      if (temPanel == null) {
        break missingId;
      }

      id = R.id.txt_car_temperature;
      TextView txtCarTemperature = rootView.findViewById(id);
      if (txtCarTemperature == null) {
        break missingId;
      }

      id = R.id.txt_car_temperature_tips;
      TextView txtCarTemperatureTips = rootView.findViewById(id);
      if (txtCarTemperatureTips == null) {
        break missingId;
      }

      id = R.id.txt_conditioning_control_temperature;
      TextView txtConditioningControlTemperature = rootView.findViewById(id);
      if (txtConditioningControlTemperature == null) {
        break missingId;
      }

      id = R.id.txt_open_text;
      TextView txtOpenText = rootView.findViewById(id);
      if (txtOpenText == null) {
        break missingId;
      }

      id = R.id.txt_title_tips;
      TextView txtTitleTips = rootView.findViewById(id);
      if (txtTitleTips == null) {
        break missingId;
      }

      // Runs only after every lookup returned non-null. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ControlAirConditioningActivityBinding((ConstraintLayout) rootView,
          btnAddTemperature, btnConfirm, btnOpenAir, btnReduceTemperature, divider, enableView,
          imgAnimator, imgDisplay, layoutControlPanel, space, switchOpenAir, temPanel,
          txtCarTemperature, txtCarTemperatureTips, txtConditioningControlTemperature, txtOpenText,
          txtTitleTips);
    }
    // Converts the failing id to its package:id/entry name, e.g. one ending in id/txt_title_tips
    // when the last lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
