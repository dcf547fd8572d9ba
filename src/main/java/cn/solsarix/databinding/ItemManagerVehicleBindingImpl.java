/*
 * Concrete binding for item_manager_vehicle. mapBindings fills a 10-slot array from sViewsWithIds,
 * and nine slots go to the parent constructor while slot 0, the root LinearLayout, stays here. The
 * layout has no variables or observed fields, so a single dirty bit marks pending work and
 * executeBindings just clears it. invalidateAll at the end of construction sets that bit and asks
 * for a rebind.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ItemManagerVehicleBindingImpl extends ItemManagerVehicleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slot indices, with 0 taken by the root; for example audit_status_textView
        // maps to 7, so bindings[7] becomes auditStatusTextView.
        sViewsWithIds.put(R.id.default_radioButton, 1);
        sViewsWithIds.put(R.id.unbind_textView, 2);
        sViewsWithIds.put(R.id.license_textView, 3);
        sViewsWithIds.put(R.id.vin_layout, 4);
        sViewsWithIds.put(R.id.vin_textView, 5);
        sViewsWithIds.put(R.id.audit_layout, 6);
        sViewsWithIds.put(R.id.audit_status_textView, 7);
        sViewsWithIds.put(R.id.password_layout, 8);
        sViewsWithIds.put(R.id.password_type_textView, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemManagerVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots are the root plus nine id'd views; the count must exceed the largest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemManagerVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor: auditLayout slot 6, auditStatus 7, default radio
        // 1, license 3, passwordLayout 8, passwordType 9, unbind 2, vinLayout 4, vin 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is reset before setRootTag registers this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so it is assigned outright.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
        // Every variableId is accepted and ignored, and true is returned.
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
            // Nothing is written to the views; clearing the flags makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set so pending work shows up before invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
