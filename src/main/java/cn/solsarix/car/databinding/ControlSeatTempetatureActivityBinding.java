/*
 * Binds the control_seat_tempetature_activity layout. Under a ConstraintLayout root it exposes two
 * seat TextViews, four seat hot-level images split into master and copilot pairs, a display image,
 * a LinearLayout panel, a Space and two temperature text views. inflate creates the tree and
 * defers to bind, which checks eleven ids one after another and constructs the binding only after
 * all of them resolve. Callers therefore get either an object whose fields are all set or a
 * NullPointerException naming the first id that was not found.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

public final class ControlSeatTempetatureActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCopilotSeat;

  @NonNull
  public final TextView btnMasterSeat;

  /**
   * Each seat has two images under distinct ids, one with display in its id and one without. Both
   * must exist, or bind fails.
   */
  @NonNull
  public final ImageView imgCopilotSeatDisplayHotLevel;

  @NonNull
  public final ImageView imgCopilotSeatHotLevel;

  @NonNull
  public final ImageView imgDisplay;

  @NonNull
  public final ImageView imgMasterSeatDisplayHotLevel;

  @NonNull
  public final ImageView imgMasterSeatHotLevel;

  @NonNull
  public final LinearLayout layoutControlPanel;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView txtCarTemperature;

  @NonNull
  public final TextView txtCarTemperatureTips;

  private ControlSeatTempetatureActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCopilotSeat, @NonNull TextView btnMasterSeat,
      @NonNull ImageView imgCopilotSeatDisplayHotLevel, @NonNull ImageView imgCopilotSeatHotLevel,
      @NonNull ImageView imgDisplay, @NonNull ImageView imgMasterSeatDisplayHotLevel,
      @NonNull ImageView imgMasterSeatHotLevel, @NonNull LinearLayout layoutControlPanel,
      @NonNull Space space, @NonNull TextView txtCarTemperature,
      @NonNull TextView txtCarTemperatureTips) {
    this.rootView = rootView;
    this.btnCopilotSeat = btnCopilotSeat;
    this.btnMasterSeat = btnMasterSeat;
    this.imgCopilotSeatDisplayHotLevel = imgCopilotSeatDisplayHotLevel;
    this.imgCopilotSeatHotLevel = imgCopilotSeatHotLevel;
    this.imgDisplay = imgDisplay;
    this.imgMasterSeatDisplayHotLevel = imgMasterSeatDisplayHotLevel;
    this.imgMasterSeatHotLevel = imgMasterSeatHotLevel;
    this.layoutControlPanel = layoutControlPanel;
    this.space = space;
    this.txtCarTemperature = txtCarTemperature;
    this.txtCarTemperatureTips = txtCarTemperatureTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSeatTempetatureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the returned root has no parent
    // and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSeatTempetatureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_seat_tempetature_activity, parent, false);
    // Attaching happens here rather than inside the inflate call, so one path through bind serves
    // both flag values. A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSeatTempetatureActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order, and id is reassigned before each one so that on a break it
    // identifies the failed lookup. For instance, a layout lacking only img_copilot_seat_hot_level
    // fails on the fourth lookup, after the two seat buttons and the copilot display image were
    // already found.
    missingId: {
      id = R.id.btn_copilot_seat;
      TextView btnCopilotSeat = rootView.findViewById(id);
      if (btnCopilotSeat == null) {
        break missingId;
      }

      id = R.id.btn_master_seat;
      TextView btnMasterSeat = rootView.findViewById(id);
      if (btnMasterSeat == null) {
        break missingId;
      }

      id = R.id.img_copilot_seat_display_hot_level;
      ImageView imgCopilotSeatDisplayHotLevel = rootView.findViewById(id);
      if (imgCopilotSeatDisplayHotLevel == null) {
        break missingId;
      }

      id = R.id.img_copilot_seat_hot_level;
      ImageView imgCopilotSeatHotLevel = rootView.findViewById(id);
      if (imgCopilotSeatHotLevel == null) {
        break missingId;
      }

      id = R.id.img_display;
      ImageView imgDisplay = rootView.findViewById(id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.img_master_seat_display_hot_level;
      ImageView imgMasterSeatDisplayHotLevel = rootView.findViewById(id);
      if (imgMasterSeatDisplayHotLevel == null) {
        break missingId;
      }

      id = R.id.img_master_seat_hot_level;
      ImageView imgMasterSeatHotLevel = rootView.findViewById(id);
      if (imgMasterSeatHotLevel == null) {
        break missingId;
      }

      id = R.id.layout_control_panel;
      LinearLayout layoutControlPanel = rootView.findViewById(id);
      if (layoutControlPanel == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants, so the Space must exist somewhere in
      // the tree, not necessarily as a direct child.
      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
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

      return new ControlSeatTempetatureActivityBinding((ConstraintLayout) rootView, btnCopilotSeat,
          btnMasterSeat, imgCopilotSeatDisplayHotLevel, imgCopilotSeatHotLevel, imgDisplay,
          imgMasterSeatDisplayHotLevel, imgMasterSeatHotLevel, layoutControlPanel, space,
          txtCarTemperature, txtCarTemperatureTips);
    }
    // Reached only through a break. The successful path returns inside the labeled block, so this
    // line never runs when all eleven views are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
