/*
 * Holds typed references to the views of the car_control_charge_item layout, so callers can reach
 * its seek bars, text labels, loading panels and save button without repeated lookups. Either
 * inflate method builds the view tree from that layout and passes its root to bind. bind looks up
 * each of the 28 child views by ID in a fixed order. It returns an instance only when every lookup
 * succeeds; the first ID found absent stops the search and is reported in a NullPointerException.
 * All fields are final and set once in the private constructor, so a binding keeps pointing at the
 * tree it was built from.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

import com.airbnb.lottie.LottieAnimationView;

public final class CarControlChargeItemBinding implements ViewBinding {
    /**
     * Root of the bound tree and the same view that was handed to bind; it is private and reached
     * only through getRoot.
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

    /**
     * Typed as the Lottie library's animation view, so the layout must declare that class or a
     * subclass under lottie_confirm_loading, or bind fails with ClassCastException.
     */
    @NonNull
    public final LottieAnimationView lottieConfirmLoading;

    @NonNull
    public final RelativeLayout seekCurLoading;

    @NonNull
    public final RelativeLayout seekQocLoading;

    @NonNull
    public final SeekBar seekbarCurrent;

    @NonNull
    public final SeekBar seekbarQuantity;

    @NonNull
    public final Space space;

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
    public final TextView txtModeSupportTips;

    @NonNull
    public final TextView txtNowChargeNow;

    @NonNull
    public final TextView txtNowChargeOrder;

    @NonNull
    public final TextView txtOrderChargeNow;

    @NonNull
    public final TextView txtOrderChargeOrder;

    @NonNull
    public final TextView txtStartTime;

    @NonNull
    public final TextView txtTips;

    @NonNull
    public final View viewCurrentPercent;

    @NonNull
    public final View viewEnable;

    private CarControlChargeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave,
            @NonNull View divider, @NonNull ImageView imgCurrentPercent,
            @NonNull LinearLayout layoutCurrentSeekbarPanel,
            @NonNull LinearLayout layoutQuantitySeekbarPanel, @NonNull LinearLayout layoutTime,
            @NonNull LottieAnimationView lottieConfirmLoading, @NonNull RelativeLayout seekCurLoading,
            @NonNull RelativeLayout seekQocLoading, @NonNull SeekBar seekbarCurrent,
            @NonNull SeekBar seekbarQuantity, @NonNull Space space, @NonNull TextView txtEndTime,
            @NonNull TextView txtMaxCurrent, @NonNull TextView txtMaxCurrentTips,
            @NonNull TextView txtMaxQuantity, @NonNull TextView txtMaxQuantityTips,
            @NonNull TextView txtMinCurrent, @NonNull TextView txtMinQuantity,
            @NonNull TextView txtModeSupportTips, @NonNull TextView txtNowChargeNow,
            @NonNull TextView txtNowChargeOrder, @NonNull TextView txtOrderChargeNow,
            @NonNull TextView txtOrderChargeOrder, @NonNull TextView txtStartTime,
            @NonNull TextView txtTips, @NonNull View viewCurrentPercent, @NonNull View viewEnable) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.divider = divider;
        this.imgCurrentPercent = imgCurrentPercent;
        this.layoutCurrentSeekbarPanel = layoutCurrentSeekbarPanel;
        this.layoutQuantitySeekbarPanel = layoutQuantitySeekbarPanel;
        this.layoutTime = layoutTime;
        this.lottieConfirmLoading = lottieConfirmLoading;
        this.seekCurLoading = seekCurLoading;
        this.seekQocLoading = seekQocLoading;
        this.seekbarCurrent = seekbarCurrent;
        this.seekbarQuantity = seekbarQuantity;
        this.space = space;
        this.txtEndTime = txtEndTime;
        this.txtMaxCurrent = txtMaxCurrent;
        this.txtMaxCurrentTips = txtMaxCurrentTips;
        this.txtMaxQuantity = txtMaxQuantity;
        this.txtMaxQuantityTips = txtMaxQuantityTips;
        this.txtMinCurrent = txtMinCurrent;
        this.txtMinQuantity = txtMinQuantity;
        this.txtModeSupportTips = txtModeSupportTips;
        this.txtNowChargeNow = txtNowChargeNow;
        this.txtNowChargeOrder = txtNowChargeOrder;
        this.txtOrderChargeNow = txtOrderChargeNow;
        this.txtOrderChargeOrder = txtOrderChargeOrder;
        this.txtStartTime = txtStartTime;
        this.txtTips = txtTips;
        this.viewCurrentPercent = viewCurrentPercent;
        this.viewEnable = viewEnable;
    }

    /**
     * Satisfies ViewBinding with the ConstraintLayout that bind cast the root to, so callers get
     * the concrete layout type without casting again.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. With a null parent the root gets
     * no layout params from a container, so whoever adds it somewhere supplies them.
     */
    @NonNull
    public static CarControlChargeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. When attachToParent is true, parent must be non-null,
     * because the root is added with parent.addView.
     */
    @NonNull
    public static CarControlChargeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false while still supplying parent lets LayoutInflater build the root's layout
        // params from the parent without adding it. The add below then happens exactly once and
        // only on request.
        final View root = inflater.inflate(R.layout.car_control_charge_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child view surfaces here as bind's NullPointerException. By then inflation has
        // already run and, if requested, the root is already in parent.
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere as long as its subtree holds all 28 IDs. findViewById also
     * matches the root itself, so the search covers the whole subtree.
     */
    @NonNull
    public static CarControlChargeItemBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. Because it is assigned before each search, after a break
        // it names exactly the view that was not found.
        int id;
        // The labeled block lets one break jump to the error path. On success the block returns,
        // so the code after it runs only when a view is missing. The label and the later local
        // variable share a name but live in separate Java namespaces.
        missingId: {
            id = R.id.btn_save;
            // The generic findViewById result is cast to the local's type on assignment. A view
            // with this ID but an incompatible class therefore throws ClassCastException before
            // the null check is reached.
            final TextView btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.divider;
            // Declared as plain View, so any widget class under this ID is accepted.
            final View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.img_current_percent;
            final ImageView imgCurrentPercent = rootView.findViewById(id);
            if (imgCurrentPercent == null) {
                break missingId;
            }
            id = R.id.layout_current_seekbar_panel;
            final LinearLayout layoutCurrentSeekbarPanel = rootView.findViewById(id);
            if (layoutCurrentSeekbarPanel == null) {
                break missingId;
            }
            id = R.id.layout_quantity_seekbar_panel;
            final LinearLayout layoutQuantitySeekbarPanel = rootView.findViewById(id);
            if (layoutQuantitySeekbarPanel == null) {
                break missingId;
            }
            id = R.id.layout_time;
            final LinearLayout layoutTime = rootView.findViewById(id);
            if (layoutTime == null) {
                break missingId;
            }
            id = R.id.lottie_confirm_loading;
            final LottieAnimationView lottieConfirmLoading = rootView.findViewById(id);
            if (lottieConfirmLoading == null) {
                break missingId;
            }
            id = R.id.seek_cur_loading;
            final RelativeLayout seekCurLoading = rootView.findViewById(id);
            if (seekCurLoading == null) {
                break missingId;
            }
            id = R.id.seek_qoc_loading;
            final RelativeLayout seekQocLoading = rootView.findViewById(id);
            if (seekQocLoading == null) {
                break missingId;
            }
            id = R.id.seekbar_current;
            final SeekBar seekbarCurrent = rootView.findViewById(id);
            if (seekbarCurrent == null) {
                break missingId;
            }
            id = R.id.seekbar_quantity;
            final SeekBar seekbarQuantity = rootView.findViewById(id);
            if (seekbarQuantity == null) {
                break missingId;
            }
            id = R.id.space;
            final Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }
            id = R.id.txt_end_time;
            final TextView txtEndTime = rootView.findViewById(id);
            if (txtEndTime == null) {
                break missingId;
            }
            id = R.id.txt_max_current;
            final TextView txtMaxCurrent = rootView.findViewById(id);
            if (txtMaxCurrent == null) {
                break missingId;
            }
            id = R.id.txt_max_current_tips;
            final TextView txtMaxCurrentTips = rootView.findViewById(id);
            if (txtMaxCurrentTips == null) {
                break missingId;
            }
            id = R.id.txt_max_quantity;
            final TextView txtMaxQuantity = rootView.findViewById(id);
            if (txtMaxQuantity == null) {
                break missingId;
            }
            id = R.id.txt_max_quantity_tips;
            final TextView txtMaxQuantityTips = rootView.findViewById(id);
            if (txtMaxQuantityTips == null) {
                break missingId;
            }
            id = R.id.txt_min_current;
            final TextView txtMinCurrent = rootView.findViewById(id);
            if (txtMinCurrent == null) {
                break missingId;
            }
            id = R.id.txt_min_quantity;
            final TextView txtMinQuantity = rootView.findViewById(id);
            if (txtMinQuantity == null) {
                break missingId;
            }
            id = R.id.txt_mode_support_tips;
            final TextView txtModeSupportTips = rootView.findViewById(id);
            if (txtModeSupportTips == null) {
                break missingId;
            }
            id = R.id.txt_now_charge_now;
            final TextView txtNowChargeNow = rootView.findViewById(id);
            if (txtNowChargeNow == null) {
                break missingId;
            }
            id = R.id.txt_now_charge_order;
            final TextView txtNowChargeOrder = rootView.findViewById(id);
            if (txtNowChargeOrder == null) {
                break missingId;
            }
            id = R.id.txt_order_charge_now;
            final TextView txtOrderChargeNow = rootView.findViewById(id);
            if (txtOrderChargeNow == null) {
                break missingId;
            }
            id = R.id.txt_order_charge_order;
            final TextView txtOrderChargeOrder = rootView.findViewById(id);
            if (txtOrderChargeOrder == null) {
                break missingId;
            }
            id = R.id.txt_start_time;
            final TextView txtStartTime = rootView.findViewById(id);
            if (txtStartTime == null) {
                break missingId;
            }
            id = R.id.txt_tips;
            final TextView txtTips = rootView.findViewById(id);
            if (txtTips == null) {
                break missingId;
            }
            id = R.id.view_current_percent;
            final View viewCurrentPercent = rootView.findViewById(id);
            if (viewCurrentPercent == null) {
                break missingId;
            }
            // Last lookup: passing this check means all 28 views were found.
            id = R.id.view_enable;
            final View viewEnable = rootView.findViewById(id);
            if (viewEnable == null) {
                break missingId;
            }
            // The cast requires the root to be a ConstraintLayout. A root of another class passes
            // all 28 lookups and only then fails here with ClassCastException.
            return new CarControlChargeItemBinding((ConstraintLayout) rootView, btnSave, divider,
                    imgCurrentPercent, layoutCurrentSeekbarPanel, layoutQuantitySeekbarPanel, layoutTime,
                    lottieConfirmLoading, seekCurLoading, seekQocLoading, seekbarCurrent, seekbarQuantity, space,
                    txtEndTime, txtMaxCurrent, txtMaxCurrentTips, txtMaxQuantity, txtMaxQuantityTips,
                    txtMinCurrent, txtMinQuantity, txtModeSupportTips, txtNowChargeNow, txtNowChargeOrder,
                    txtOrderChargeNow, txtOrderChargeOrder, txtStartTime, txtTips, viewCurrentPercent,
                    viewEnable);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, which keeps the
        // message readable. For example, a missing divider gives a name ending in id/divider.
        final String missingId = rootView.getResources().getResourceName(id);
        // The fixed prefix is joined to that name, so a missing txt_tips yields a message ending
        // in id/txt_tips. The same exception type is thrown whichever of the 28 views is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
