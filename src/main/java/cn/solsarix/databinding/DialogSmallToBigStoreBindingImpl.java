/*
 * Concrete binding for dialog_small_to_big_store with no variables or expressions. It finds the
 * root and the eight id-bearing views in one pass and hands the eight views to the parent
 * constructor. The static table maps each view id to a slot in the array that mapBindings fills,
 * and the constructor reads those slots back in the parent's parameter order. The dirty-flag
 * methods keep the ViewDataBinding rebind cycle working, but executeBindings has nothing to apply
 * beyond clearing the flag.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class DialogSmallToBigStoreBindingImpl extends DialogSmallToBigStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so no nested bindings are created.
        sIncludes = null;
        // Slot 0 belongs to the root, so the ids take slots 1 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_imageView, 1);
        sViewsWithIds.put(R.id.store_textView, 2);
        sViewsWithIds.put(R.id.hand_over_textView, 3);
        sViewsWithIds.put(R.id.pay_way_layout, 4);
        sViewsWithIds.put(R.id.pay_way_radioGroup, 5);
        sViewsWithIds.put(R.id.full_radioButton, 6);
        sViewsWithIds.put(R.id.loan_radioButton, 7);
        sViewsWithIds.put(R.id.upgrade_textView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSmallToBigStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: one root slot plus eight id slots. Adding an id-bearing view needs
        // a new table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSmallToBigStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot set by the table. For example, bindings[6] is full_radioButton
        // and goes second because the parent orders its parameters by name.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this root for mapBindings; setRootTag then stores the binding
        // itself on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track.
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
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero local fields, so no observable change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
