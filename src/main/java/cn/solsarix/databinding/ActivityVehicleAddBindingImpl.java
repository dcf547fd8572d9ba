/*
 * Concrete binding for activity_vehicle_add. It maps seven slots, with the root LinearLayout at 0
 * and the six id-bearing views at 1 to 6, and passes them to the parent constructor. It has no
 * variables and no observed fields, and it keeps one dirty bit so that the first rebind is
 * scheduled and hasPendingBindings can report it.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVehicleAddBindingImpl extends ActivityVehicleAddBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each resource id gets a fixed slot, and the constructor's casts read those same slots;
        // changing one side without the other gives a view the wrong field or raises a
        // ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solsarix.R.id.vin_editText, 1);
        sViewsWithIds.put(cn.solsarix.R.id.license_editText, 2);
        sViewsWithIds.put(cn.solsarix.R.id.phone_editText, 3);
        sViewsWithIds.put(cn.solsarix.R.id.code_editText, 4);
        sViewsWithIds.put(cn.solsarix.R.id.code_textView, 5);
        sViewsWithIds.put(cn.solsarix.R.id.next_textView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVehicleAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVehicleAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not the slot order; for example,
        // codeEditText comes from slot 4 and vinEditText from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (cn.elbedor.ui.view.ZZCountDownButton) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is kept privately and its mapping tag is cleared, like the tags of other bound
        // views.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for everything, because nothing in this layout is bound to
                // data.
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
            // There are no expressions to evaluate; clearing the bit only stops hasPendingBindings
            // from reporting work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
