/*
 * Binds the car_control_charge_item_order layout to typed view references, so callers reach its
 * save button, two seek bars, time labels and tip texts without calling findViewById themselves.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up twenty
 * views by id in a fixed order inside one labelled block. If every lookup succeeds, the private
 * constructor stores them in final fields; the first missing id ends the block and becomes a
 * NullPointerException naming that resource. The binding holds no other state and does nothing
 * after construction.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;
import cn.solsarix.car.R;

/**
 * Each public field is final and set once by the constructor, so a binding keeps pointing at the
 * same views for its whole life; inflating the layout again needs a new binding.
 */
public final class CarControlChargeItemOrderBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, this is the very view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCurrentPercent;

  @NonNull
  public final LinearLayout layoutCurrentSeekbarPanel;

  @NonNull
  public final LinearLayout layoutQuantitySeekbarPanel;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final SeekBar seekbarCurrent;

  @NonNull
  public final SeekBar seekbarQuantity;

  @NonNull
  public final TextView txtChargeNow;

  @NonNull
  public final TextView txtChargeOrder;

  @NonNull
  public final TextView txtEndTime;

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

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final View viewCurrentPercent;

  /**
   * Private, so bind is the only way in; bind calls it only after all twenty lookups returned
   * non-null, which is what the NonNull marks on every field rely on.
   */
  private CarControlChargeItemOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSave, @NonNull View divider, @NonNull ImageView imgCurrentPercent,
      @NonNull LinearLayout layoutCurrentSeekbarPanel,
      @NonNull LinearLayout layoutQuantitySeekbarPanel, @NonNull LinearLayout layoutTime,
      @NonNull SeekBar seekbarCurrent, @NonNull SeekBar seekbarQuantity,
      @NonNull TextView txtChargeNow, @NonNull TextView txtChargeOrder, @NonNull TextView txtEndTime,
      @NonNull TextView txtMaxCurrent, @NonNull TextView txtMaxCurrentTips,
      @NonNull TextView txtMaxQuantity, @NonNull TextView txtMaxQuantityTips,
      @NonNull TextView txtMinCurrent, @NonNull TextView txtMinQuantity,
      @NonNull TextView txtStartTime, @NonNull TextView txtTips, @NonNull View viewCurrentPercent) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.divider = divider;
    this.imgCurrentPercent = imgCurrentPercent;
    this.layoutCurrentSeekbarPanel = layoutCurrentSeekbarPanel;
    this.layoutQuantitySeekbarPanel = layoutQuantitySeekbarPanel;
    this.layoutTime = layoutTime;
    this.seekbarCurrent = seekbarCurrent;
    this.seekbarQuantity = seekbarQuantity;
    this.txtChargeNow = txtChargeNow;
    this.txtChargeOrder = txtChargeOrder;
    this.txtEndTime = txtEndTime;
    this.txtMaxCurrent = txtMaxCurrent;
    this.txtMaxCurrentTips = txtMaxCurrentTips;
    this.txtMaxQuantity = txtMaxQuantity;
    this.txtMaxQuantityTips = txtMaxQuantityTips;
    this.txtMinCurrent = txtMinCurrent;
    this.txtMinQuantity = txtMinQuantity;
    this.txtStartTime = txtStartTime;
    this.txtTips = txtTips;
    this.viewCurrentPercent = viewCurrentPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater builds no LayoutParams from the layout_ attributes
   * on the layout's root element; whoever adds the root to a parent later supplies them.
   */
  @NonNull
  public static CarControlChargeItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarControlChargeItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams suited to that
    // parent's type while leaving the view unattached, so attaching is done explicitly below.
    View root = inflater.inflate(R.layout.car_control_charge_item_order, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twenty ids; findViewById checks the root itself as
   * well as its descendants, so an id may sit at any depth. The root must be a ConstraintLayout,
   * or the cast in the final return throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static CarControlChargeItemOrderBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling to the throw
    // below; the block ends only by return or break, so reaching the throw always means a view was
    // missing.
    missingId: {
      // Order matters for error reporting: lookups run top to bottom and stop at the first null,
      // so if btn_save and divider were both absent only btn_save would be named.
      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_current_percent;
      ImageView imgCurrentPercent = rootView.findViewById(id);
      if (imgCurrentPercent == null) {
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

      id = R.id.layout_time;
      LinearLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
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

      id = R.id.txt_charge_now;
      TextView txtChargeNow = rootView.findViewById(id);
      if (txtChargeNow == null) {
        break missingId;
      }

      id = R.id.txt_charge_order;
      TextView txtChargeOrder = rootView.findViewById(id);
      if (txtChargeOrder == null) {
        break missingId;
      }

      id = R.id.txt_end_time;
      TextView txtEndTime = rootView.findViewById(id);
      if (txtEndTime == null) {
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

      id = R.id.txt_start_time;
      TextView txtStartTime = rootView.findViewById(id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      TextView txtTips = rootView.findViewById(id);
      if (txtTips == null) {
        break missingId;
      }

      id = R.id.view_current_percent;
      View viewCurrentPercent = rootView.findViewById(id);
      if (viewCurrentPercent == null) {
        break missingId;
      }

      return new CarControlChargeItemOrderBinding((ConstraintLayout) rootView, btnSave, divider,
          imgCurrentPercent, layoutCurrentSeekbarPanel, layoutQuantitySeekbarPanel, layoutTime,
          seekbarCurrent, seekbarQuantity, txtChargeNow, txtChargeOrder, txtEndTime, txtMaxCurrent,
          txtMaxCurrentTips, txtMaxQuantity, txtMaxQuantityTips, txtMinCurrent, txtMinQuantity,
          txtStartTime, txtTips, viewCurrentPercent);
    }
    // id still holds the id whose lookup failed. For example, with btn_save and divider present
    // but img_current_percent absent, the third check breaks with id set to
    // R.id.img_current_percent, and getResourceName yields its full name in
    // package:id/img_current_percent form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever receives a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
