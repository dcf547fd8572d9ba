/*
 * Holds the concrete binding for the order-detail screen, wiring 36 layout views plus the root
 * LinearLayout into a 37-slot array and passing them to the MallActivityOrderDetailBinding base
 * constructor. The public constructor fills that array through mapBindings with the static id
 * table. The private constructor then casts each slot and forwards it in the base class's
 * parameter order. A single dirty flag tracks whether a rebind is pending: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it without writing any view values.
 */
package cn.solsarix.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.mall.R;

public class MallActivityOrderDetailBindingImpl extends MallActivityOrderDetailBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots run from 1 to 36 because slot 0
     * holds the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_state_textView, 1);
        sViewsWithIds.put(R.id.logistics_info_layout, 2);
        sViewsWithIds.put(R.id.logistics_info_textView, 3);
        sViewsWithIds.put(R.id.time_textView, 4);
        sViewsWithIds.put(R.id.enter_imageView, 5);
        sViewsWithIds.put(R.id.address_info_layout, 6);
        sViewsWithIds.put(R.id.receive_name_textView, 7);
        sViewsWithIds.put(R.id.receive_phone_textView, 8);
        sViewsWithIds.put(R.id.address_textView, 9);
        sViewsWithIds.put(R.id.goods_recyclerView, 10);
        sViewsWithIds.put(R.id.total_textView, 11);
        sViewsWithIds.put(R.id.order_number_title, 12);
        sViewsWithIds.put(R.id.order_number_textView, 13);
        sViewsWithIds.put(R.id.order_time_title, 14);
        sViewsWithIds.put(R.id.order_time_textView, 15);
        sViewsWithIds.put(R.id.order_remark_title, 16);
        sViewsWithIds.put(R.id.order_remark_textView, 17);
        sViewsWithIds.put(R.id.divider_service, 18);
        sViewsWithIds.put(R.id.order_service_name_title, 19);
        sViewsWithIds.put(R.id.order_service_name_textView, 20);
        sViewsWithIds.put(R.id.order_service_phone_title, 21);
        sViewsWithIds.put(R.id.order_service_phone_textView, 22);
        sViewsWithIds.put(R.id.pay_info_layout, 23);
        sViewsWithIds.put(R.id.order_pay_title, 24);
        sViewsWithIds.put(R.id.order_pay_textView, 25);
        sViewsWithIds.put(R.id.order_pay_time_title, 26);
        sViewsWithIds.put(R.id.order_pay_time_textView, 27);
        sViewsWithIds.put(R.id.ship_info_layout, 28);
        sViewsWithIds.put(R.id.order_logistics_title, 29);
        sViewsWithIds.put(R.id.order_logistics_textView, 30);
        sViewsWithIds.put(R.id.order_logistics_number_title, 31);
        sViewsWithIds.put(R.id.order_logistics_number_textView, 32);
        sViewsWithIds.put(R.id.contact_service_textView, 33);
        sViewsWithIds.put(R.id.logistics_textView, 34);
        sViewsWithIds.put(R.id.to_pay_textView, 35);
        sViewsWithIds.put(R.id.cancel_textView, 36);
    }
    /**
     * Taken from slot 0 of the bindings array; it has no entry in sViewsWithIds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MallActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 37 must cover slot 0 plus every index in sViewsWithIds; adding a view at index
        // 37 would need this raised to 38.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private MallActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the first view
        // passed is slot 6 (address_info_layout, a ConstraintLayout) and the second is slot 9
        // (address_textView). A cast that does not match the inflated view's type fails here with
        // ClassCastException. The 0 is the number of observable local fields, which matches
        // onFieldChange never reacting to a field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, so the
        // root maps back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass, so hasPendingBindings is true
        // until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags in invalidateAll, hasPendingBindings and executeBindings
        // all hold this object's lock, so they see one consistent value.
        synchronized(this) {
                // Bit 0x1 is the only flag set here; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag, and true again after
            // each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for every variableId, whatever its value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
