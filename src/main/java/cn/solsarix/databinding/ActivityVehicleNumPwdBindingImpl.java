/*
 * Fills ActivityVehicleNumPwdBinding from layout activity_vehicle_num_pwd. mapBindings gathers the
 * root LinearLayout and four id views into a 5-slot array, and the private constructor casts them
 * into the superclass. Binding passes have nothing to evaluate, so the only state is a dirty flag:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ActivityVehicleNumPwdBindingImpl extends ActivityVehicleNumPwdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root. old_pwd_editText takes slot 1 but is passed second, because the
     * superclass lists newPwdEditText first, and that view takes slot 2.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.old_pwd_editText, 1);
        sViewsWithIds.put(R.id.new_pwd_editText, 2);
        sViewsWithIds.put(R.id.repeat_pwd_editText, 3);
        sViewsWithIds.put(R.id.save_textView, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityVehicleNumPwdBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityVehicleNumPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root keeps no layout tag; setRootTag stores this binding on it instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (the count is 0), so any change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
