/*
 * Binds the views of layout activity_vehicle_auth by id into the typed fields of
 * ActivityVehicleAuthBinding, with no variables or expressions to evaluate. The public constructor
 * lets mapBindings walk the view tree into a 16-slot array. The private constructor casts each
 * slot into the superclass constructor, tags the root and marks the binding dirty. The dirty flag
 * is the only state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, each under the object's lock.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ActivityVehicleAuthBindingImpl extends ActivityVehicleAuthBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root ScrollView,
     * so the 15 ids fill slots 1 to 15 and the array needs 16 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_editText, 1);
        sViewsWithIds.put(R.id.male_radioButton, 2);
        sViewsWithIds.put(R.id.female_radioButton, 3);
        sViewsWithIds.put(R.id.id_type_textView, 4);
        sViewsWithIds.put(R.id.id_num_editText, 5);
        sViewsWithIds.put(R.id.contact_phone_editText, 6);
        sViewsWithIds.put(R.id.address_editText, 7);
        sViewsWithIds.put(R.id.email_editText, 8);
        sViewsWithIds.put(R.id.front_layout, 9);
        sViewsWithIds.put(R.id.front_imageView, 10);
        sViewsWithIds.put(R.id.front_textView, 11);
        sViewsWithIds.put(R.id.back_layout, 12);
        sViewsWithIds.put(R.id.back_imageView, 13);
        sViewsWithIds.put(R.id.back_textView, 14);
        sViewsWithIds.put(R.id.commit_textView, 15);
    }
    // views
    private final android.widget.ScrollView mboundView0;

    public ActivityVehicleAuthBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityVehicleAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the id
        // address_editText maps to slot 7, so bindings[7] is cast to EditText and passed first. If
        // a cast does not match the view type in the layout, construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[7]
                , (android.widget.ImageView) bindings[13]
                , (cn.elbedor.ui.view.RatioRelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[8]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.ImageView) bindings[10]
                , (cn.elbedor.ui.view.RatioRelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.EditText) bindings[1]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the root's tag removes the layout marker it carried. setRootTag then stores
        // this binding on the root so the binding can be found from the view later.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to any view, so a pass only resets the flag; hasPendingBindings then
        // stays false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
