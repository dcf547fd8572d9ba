/*
 * Concrete binding for activity_order_detail. mapBindings walks the inflated tree and stores each
 * view in an array slot chosen by its id, and the private constructor hands those slots to the
 * superclass so every public field is set. The static sViewsWithIds table fixes the slot of each
 * id, with slot 0 being the root LinearLayout, and the constructor reads the slots in the
 * superclass's parameter order rather than in slot order. The class keeps no variables or observed
 * fields, so its dirty-flag methods only mark and clear one pending rebind, and executeBindings
 * writes nothing to the views.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    /**
     * sIncludes stays null since no included layouts are mapped. sViewsWithIds gives each id a
     * distinct slot from 1 to 45, and the root needs no entry because it takes slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example of the wiring: R.id.car_original_price_textView is put at 25, so mapBindings
        // stores that TextView in bindings[25], and the private constructor passes bindings[25] as
        // the first superclass argument, carOriginalPriceTextView. Renumbering a slot here without
        // changing the matching cast below would hand the wrong view, or a view of the wrong
        // class, to a field.
        sViewsWithIds.put(R.id.order_status_title_layout, 1);
        sViewsWithIds.put(R.id.order_status_title_textView, 2);
        sViewsWithIds.put(R.id.order_status_detail_textView, 3);
        sViewsWithIds.put(R.id.icon_imageView, 4);
        sViewsWithIds.put(R.id.version_textView, 5);
        sViewsWithIds.put(R.id.describe_textView, 6);
        sViewsWithIds.put(R.id.order_type_textView, 7);
        sViewsWithIds.put(R.id.price_textView, 8);
        sViewsWithIds.put(R.id.online_support_textView, 9);
        sViewsWithIds.put(R.id.consult_textView, 10);
        sViewsWithIds.put(R.id.order_top_status_textView, 11);
        sViewsWithIds.put(R.id.name_textView, 12);
        sViewsWithIds.put(R.id.phone_textView, 13);
        sViewsWithIds.put(R.id.city_textView, 14);
        sViewsWithIds.put(R.id.id_type_textView, 15);
        sViewsWithIds.put(R.id.id_card_textView, 16);
        sViewsWithIds.put(R.id.order_store_layout, 17);
        sViewsWithIds.put(R.id.order_store_textView, 18);
        sViewsWithIds.put(R.id.hand_over_store_layout, 19);
        sViewsWithIds.put(R.id.hand_over_store_textView, 20);
        sViewsWithIds.put(R.id.suggest_name_textView, 21);
        sViewsWithIds.put(R.id.suggest_phone_textView, 22);
        sViewsWithIds.put(R.id.prince_panel, 23);
        sViewsWithIds.put(R.id.car_version_textView, 24);
        sViewsWithIds.put(R.id.car_original_price_textView, 25);
        sViewsWithIds.put(R.id.price_recyclerView, 26);
        sViewsWithIds.put(R.id.estimated_price_textView, 27);
        sViewsWithIds.put(R.id.loans_info_layout, 28);
        sViewsWithIds.put(R.id.contract_num_textView, 29);
        sViewsWithIds.put(R.id.loan_time_textView, 30);
        sViewsWithIds.put(R.id.payment_scale_textView, 31);
        sViewsWithIds.put(R.id.loans_money_textView, 32);
        sViewsWithIds.put(R.id.loan_periods_textView, 33);
        sViewsWithIds.put(R.id.month_repayment_textView, 34);
        sViewsWithIds.put(R.id.order_number_textView, 35);
        sViewsWithIds.put(R.id.sn_copy_textView, 36);
        sViewsWithIds.put(R.id.create_time_textView, 37);
        sViewsWithIds.put(R.id.pay_type_layout, 38);
        sViewsWithIds.put(R.id.pay_type_textView, 39);
        sViewsWithIds.put(R.id.loan_assess_textView, 40);
        sViewsWithIds.put(R.id.pay_time_textView, 41);
        sViewsWithIds.put(R.id.order_status_textView, 42);
        sViewsWithIds.put(R.id.order_cancel_textView, 43);
        sViewsWithIds.put(R.id.order_delete_textView, 44);
        sViewsWithIds.put(R.id.order_operation_textView, 45);
    }
    /**
     * The root LinearLayout taken from slot 0; the superclass exposes it only through getRoot, not
     * as a named field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The count 46 sizes the bindings array as slot 0 for the root plus slots 1 to 45 from
     * sViewsWithIds; adding an id at slot 46 would require raising it to 47.
     */
    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable objects are tracked, matching onFieldChange,
        // which returns false for every call.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has used it. setRootTag then records this
        // binding on the root so that DataBindingUtil.getBinding can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the single flag bit 0x1L, the only one this class uses, under the lock. It then asks
     * the base class to schedule executeBindings instead of running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock as the writers, so the 64-bit value is never seen
     * half-updated. It returns true only between an invalidation and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags: with no binding expressions there is nothing to compute or push
     * to the views, so every rebind reduces to this reset.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
