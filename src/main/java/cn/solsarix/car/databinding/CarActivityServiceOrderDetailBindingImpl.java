/*
 * Concrete binding for the service-order detail layout. mapBindings walks the view tree once and
 * fills an 18-slot array: slot 0 holds the root LinearLayout and slots 1 to 17 hold the views
 * listed in sViewsWithIds. The constructor hands those slots to the parent's fields. No variable
 * is stored and no field is observed here, so the dirty-flag methods only track whether a rebind
 * is still pending.
 */
package cn.solsarix.car.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CarActivityServiceOrderDetailBindingImpl extends CarActivityServiceOrderDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. For example,
        // R.id.appointment_time_textView is slot 14, which becomes the parent's
        // appointmentTimeTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solsarix.car.R.id.service_city_textView, 1);
        sViewsWithIds.put(cn.solsarix.car.R.id.service_store_textView, 2);
        sViewsWithIds.put(cn.solsarix.car.R.id.user_name_textView, 3);
        sViewsWithIds.put(cn.solsarix.car.R.id.user_phone_textView, 4);
        sViewsWithIds.put(cn.solsarix.car.R.id.divider_staff, 5);
        sViewsWithIds.put(cn.solsarix.car.R.id.layout_service_panel, 6);
        sViewsWithIds.put(cn.solsarix.car.R.id.txt_staff_title, 7);
        sViewsWithIds.put(cn.solsarix.car.R.id.layout_staff_name, 8);
        sViewsWithIds.put(cn.solsarix.car.R.id.counselor_textView, 9);
        sViewsWithIds.put(cn.solsarix.car.R.id.layout_staff_phone, 10);
        sViewsWithIds.put(cn.solsarix.car.R.id.counselor_phone_textView, 11);
        sViewsWithIds.put(cn.solsarix.car.R.id.order_number_textView, 12);
        sViewsWithIds.put(cn.solsarix.car.R.id.pick_address_textView, 13);
        sViewsWithIds.put(cn.solsarix.car.R.id.appointment_time_textView, 14);
        sViewsWithIds.put(cn.solsarix.car.R.id.order_time_textView, 15);
        sViewsWithIds.put(cn.solsarix.car.R.id.order_status_textView, 16);
        sViewsWithIds.put(cn.solsarix.car.R.id.btn_cancel_order, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CarActivityServiceOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: one root plus the 17 entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CarActivityServiceOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once mapping is done, and setRootTag then stores this binding
        // on the root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit and schedules a rebind; executeBindings later clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts with every bit set and invalidateAll narrows it to 1, so this reports
     * true until executeBindings has zeroed it.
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

    /**
     * Accepts any variableId and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are assigned, so a binding pass does nothing but zero the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
