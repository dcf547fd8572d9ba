/*
 * Binds the control_charge_item_order layout. It resolves the same eleven ids, with the same
 * widget types, as ControlChargeItemNowBinding, but reads them from its own layout resource.
 * inflate creates the tree and forwards its root to bind. bind either returns a fully populated
 * binding through the private constructor or throws with the name of the first id it could not
 * find.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

/**
 * Instances come only from bind. Each view field is final and non-null once construction finishes.
 */
public final class ControlChargeItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout layoutCurrentSeekbarPanel;

  @NonNull
  public final LinearLayout layoutQuantitySeekbarPanel;

  @NonNull
  public final SeekBar seekbarCurrent;

  @NonNull
  public final SeekBar seekbarQuantity;

  @NonNull
  public final TextView txtMaxCurrent;

  @NonNull
  public final TextView txtMaxCurrentTips;

  @NonNull
  public final TextView txtMaxQuantity;

  @NonNull
  public final TextView txtMaxQuantityTips;

  @NonNull
  public final TextView txtMinCurrent;

  @NonNull
  public final TextView txtMinQuantity;

  /**
   * Arguments arrive in exactly the order bind passes them. Several share a type, so reordering
   * parameters without updating bind would still compile but would wire the wrong widgets.
   */
  private ControlChargeItemOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSave, @NonNull LinearLayout layoutCurrentSeekbarPanel,
      @NonNull LinearLayout layoutQuantitySeekbarPanel, @NonNull SeekBar seekbarCurrent,
      @NonNull SeekBar seekbarQuantity, @NonNull TextView txtMaxCurrent,
      @NonNull TextView txtMaxCurrentTips, @NonNull TextView txtMaxQuantity,
      @NonNull TextView txtMaxQuantityTips, @NonNull TextView txtMinCurrent,
      @NonNull TextView txtMinQuantity) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.layoutCurrentSeekbarPanel = layoutCurrentSeekbarPanel;
    this.layoutQuantitySeekbarPanel = layoutQuantitySeekbarPanel;
    this.seekbarCurrent = seekbarCurrent;
    this.seekbarQuantity = seekbarQuantity;
    this.txtMaxCurrent = txtMaxCurrent;
    this.txtMaxCurrentTips = txtMaxCurrentTips;
    this.txtMaxQuantity = txtMaxQuantity;
    this.txtMaxQuantityTips = txtMaxQuantityTips;
    this.txtMinCurrent = txtMinCurrent;
    this.txtMinQuantity = txtMinQuantity;
  }

  /**
   * Returns the root view given to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving the root unattached and without
   * parent-derived LayoutParams.
   */
  @NonNull
  public static ControlChargeItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChargeItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent. Any parent only
    // contributes LayoutParams.
    View root = inflater.inflate(R.layout.control_charge_item_order, parent, false);
    // The view is added manually here, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attachment comes first, a failing bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ControlChargeItemOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Lookups stop at the first null. For example, if seekbar_current is absent, the block exits
    // with id set to R.id.seekbar_current, and seekbar_quantity and the text labels are never
    // searched.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_current_seekbar_panel;
      LinearLayout layoutCurrentSeekbarPanel = rootView.findViewById(id);
      if (layoutCurrentSeekbarPanel == null) {
        break missingId;
      }

      id = R.id.layout_quantity_seekbar_panel;
      LinearLayout layoutQuantitySeekbarPanel = rootView.findViewById(id);
      if (layoutQuantitySeekbarPanel == null) {
        break missingId;
      }

      id = R.id.seekbar_current;
      SeekBar seekbarCurrent = rootView.findViewById(id);
      if (seekbarCurrent == null) {
        break missingId;
      }

      id = R.id.seekbar_quantity;
      SeekBar seekbarQuantity = rootView.findViewById(id);
      if (seekbarQuantity == null) {
        break missingId;
      }

      id = R.id.txt_max_current;
      TextView txtMaxCurrent = rootView.findViewById(id);
      if (txtMaxCurrent == null) {
        break missingId;
      }

      id = R.id.txt_max_current_tips;
      TextView txtMaxCurrentTips = rootView.findViewById(id);
      if (txtMaxCurrentTips == null) {
        break missingId;
      }

      id = R.id.txt_max_quantity;
      TextView txtMaxQuantity = rootView.findViewById(id);
      if (txtMaxQuantity == null) {
        break missingId;
      }

      id = R.id.txt_max_quantity_tips;
      TextView txtMaxQuantityTips = rootView.findViewById(id);
      if (txtMaxQuantityTips == null) {
        break missingId;
      }

      id = R.id.txt_min_current;
      TextView txtMinCurrent = rootView.findViewById(id);
      if (txtMinCurrent == null) {
        break missingId;
      }

      id = R.id.txt_min_quantity;
      TextView txtMinQuantity = rootView.findViewById(id);
      if (txtMinQuantity == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast of the root throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ControlChargeItemOrderBinding((ConstraintLayout) rootView, btnSave,
          layoutCurrentSeekbarPanel, layoutQuantitySeekbarPanel, seekbarCurrent, seekbarQuantity,
          txtMaxCurrent, txtMaxCurrentTips, txtMaxQuantity, txtMaxQuantityTips, txtMinCurrent,
          txtMinQuantity);
    }
    // Runs only after a break, so id names the first missing view. That name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
