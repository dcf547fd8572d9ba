/*
 * Concrete binding for activity_sms_login: the public constructor has mapBindings walk the
 * inflated tree into an 11-slot array, and the private constructor casts the slots into the
 * parent's view fields. The layout has no variables and no observed fields, so the only state is
 * mDirtyFlags, guarded by this object's monitor. invalidateAll sets it, requestRebind schedules a
 * pass, and executeBindings just clears it.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySmsLoginBindingImpl extends ActivitySmsLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array, with slot 0 kept for the root. For
        // example, edit_layout goes to slot 3, which the constructor casts to LinearLayout and
        // passes on as editLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solsarix.R.id.send_phone_textView, 1);
        sViewsWithIds.put(cn.solsarix.R.id.sms_count_down, 2);
        sViewsWithIds.put(cn.solsarix.R.id.edit_layout, 3);
        sViewsWithIds.put(cn.solsarix.R.id.first_code_textView, 4);
        sViewsWithIds.put(cn.solsarix.R.id.second_code_textView, 5);
        sViewsWithIds.put(cn.solsarix.R.id.third_code_textView, 6);
        sViewsWithIds.put(cn.solsarix.R.id.fourth_code_textView, 7);
        sViewsWithIds.put(cn.solsarix.R.id.fifth_code_textView, 8);
        sViewsWithIds.put(cn.solsarix.R.id.sixth_code_textView, 9);
        sViewsWithIds.put(cn.solsarix.R.id.error_textView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySmsLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 11: the root plus the ten ids above. sIncludes is null because there
        // are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySmsLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed for changes.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (cn.elbedor.ui.view.ZZCountDownButton) bindings[2]
            , (android.widget.EditText) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the mDirtyFlags initializer, so the initializer's all-ones value is
        // replaced by the single bit 0x1 and a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; there are no child bindings to ask.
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

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flags, and
        // hasPendingBindings stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
