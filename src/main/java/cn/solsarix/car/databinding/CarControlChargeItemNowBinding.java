/*
 * Binds the car_control_charge_item_now layout to 17 typed view references: two seek bars with
 * their panels and min/max labels, tip labels, charge-mode labels, a percent marker and a save
 * button. Both inflate variants build the tree from that layout and hand the root to bind. bind
 * checks each ID in field order and either builds the binding or throws, naming the first absent
 * view. Instances can only come from bind and never change afterwards, so every field is non-null
 * once construction returns.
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

public final class CarControlChargeItemNowBinding implements ViewBinding {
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
    public final SeekBar seekbarCurrent;
    @NonNull
    public final SeekBar seekbarQuantity;
    @NonNull
    public final TextView txtChargeNow;
    @NonNull
    public final TextView txtChargeOrder;
    @NonNull
    public final TextView txtMaxCurrent;
    @NonNull
    public final TextView txtMaxCurrentTips;
    @NonNull
    public final TextView txtMaxQuantity;
    @NonNull
    public final TextView txtMaxQuantityTips;
    @NonNull
    public final TextView txtMaxQuantityTooLowTips;
    @NonNull
    public final TextView txtMinCurrent;
    @NonNull
    public final TextView txtMinQuantity;
    @NonNull
    public final View viewCurrentPercent;

    /**
     * Reached only from bind after all 17 lookups succeed. The argument order there must line up
     * with these parameters, since most of them are TextViews and a mix-up would compile silently.
     */
    private CarControlChargeItemNowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave,
            @NonNull View divider, @NonNull ImageView imgCurrentPercent,
            @NonNull LinearLayout layoutCurrentSeekbarPanel,
            @NonNull LinearLayout layoutQuantitySeekbarPanel, @NonNull SeekBar seekbarCurrent,
            @NonNull SeekBar seekbarQuantity, @NonNull TextView txtChargeNow, @NonNull TextView txtChargeOrder,
            @NonNull TextView txtMaxCurrent, @NonNull TextView txtMaxCurrentTips,
            @NonNull TextView txtMaxQuantity, @NonNull TextView txtMaxQuantityTips,
            @NonNull TextView txtMaxQuantityTooLowTips, @NonNull TextView txtMinCurrent,
            @NonNull TextView txtMinQuantity, @NonNull View viewCurrentPercent) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.divider = divider;
        this.imgCurrentPercent = imgCurrentPercent;
        this.layoutCurrentSeekbarPanel = layoutCurrentSeekbarPanel;
        this.layoutQuantitySeekbarPanel = layoutQuantitySeekbarPanel;
        this.seekbarCurrent = seekbarCurrent;
        this.seekbarQuantity = seekbarQuantity;
        this.txtChargeNow = txtChargeNow;
        this.txtChargeOrder = txtChargeOrder;
        this.txtMaxCurrent = txtMaxCurrent;
        this.txtMaxCurrentTips = txtMaxCurrentTips;
        this.txtMaxQuantity = txtMaxQuantity;
        this.txtMaxQuantityTips = txtMaxQuantityTips;
        this.txtMaxQuantityTooLowTips = txtMaxQuantityTooLowTips;
        this.txtMinCurrent = txtMinCurrent;
        this.txtMinQuantity = txtMinQuantity;
        this.viewCurrentPercent = viewCurrentPercent;
    }

    /**
     * Returns the root that bind cast to ConstraintLayout, fulfilling the ViewBinding contract.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarControlChargeItemNowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root carries no parent-derived layout
        // params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarControlChargeItemNowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params here. Adding the root is left to the
        // explicit step below, so it is never attached twice.
        View root = inflater.inflate(R.layout.car_control_charge_item_now, parent, false);
        // A true flag with a null parent leads to addView on null, so callers that attach must
        // pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarControlChargeItemNowBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so when the block is left early it still holds the ID that
        // came back null.
        int id;
        // One break exits to the error path below. Successful binding returns from inside the
        // block, so that path never runs on success.
        missingId: {
            id = R.id.btn_save;
            // Assigning findViewById's generic result to a TextView casts it, so a differently
            // typed view under btn_save fails with ClassCastException rather than at the null
            // check.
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
            // This lookup is as mandatory as the rest: a layout without
            // txt_max_quantity_too_low_tips makes bind throw even if the other 16 views are
            // present.
            id = R.id.txt_max_quantity_too_low_tips;
            TextView txtMaxQuantityTooLowTips = rootView.findViewById(id);
            if (txtMaxQuantityTooLowTips == null) {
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
            // Final lookup; getting past it means every required view exists.
            id = R.id.view_current_percent;
            View viewCurrentPercent = rootView.findViewById(id);
            if (viewCurrentPercent == null) {
                break missingId;
            }
            // The root itself must be a ConstraintLayout. Otherwise this cast throws
            // ClassCastException after all the lookups have passed.
            return new CarControlChargeItemNowBinding((ConstraintLayout) rootView, btnSave, divider,
                    imgCurrentPercent, layoutCurrentSeekbarPanel, layoutQuantitySeekbarPanel, seekbarCurrent,
                    seekbarQuantity, txtChargeNow, txtChargeOrder, txtMaxCurrent, txtMaxCurrentTips,
                    txtMaxQuantity, txtMaxQuantityTips, txtMaxQuantityTooLowTips, txtMinCurrent,
                    txtMinQuantity, viewCurrentPercent);
        }
        // Converts the numeric ID to its package:type/entry name, so a missing seekbar_current
        // produces a message ending in id/seekbar_current.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException with the fixed prefix and the resource name, whichever
        // view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
