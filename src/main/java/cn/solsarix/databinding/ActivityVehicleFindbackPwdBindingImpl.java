/*
 * Connects layout activity_vehicle_findback_pwd to ActivityVehicleFindbackPwdBinding. mapBindings
 * places the root LinearLayout in slot 0 and the five id views in slots 1 to 5. The private
 * constructor casts them into the superclass order, tags the root with this binding and marks it
 * dirty. After that, the only state that changes is a single dirty flag guarded by the object's
 * lock.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ActivityVehicleFindbackPwdBindingImpl extends ActivityVehicleFindbackPwdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_editText, 1);
        sViewsWithIds.put(R.id.code_editText, 2);
        sViewsWithIds.put(R.id.code_textView, 3);
        sViewsWithIds.put(R.id.new_pwd_editText, 4);
        sViewsWithIds.put(R.id.save_textView, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityVehicleFindbackPwdBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityVehicleFindbackPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, where codeEditText comes first. So slot 2,
        // from code_editText, is passed before slot 1, from phone_editText.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (cn.elbedor.ui.view.ZZCountDownButton) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // No observable fields are registered, so no change notice can trigger a rebind.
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
