/*
 * Concrete binding for activity_test_drive_store, which also drives the nested
 * ItemTestDriveStoreBinding of the nearest-store block. mapBindings fills an 8-slot array from
 * sIncludes and sViewsWithIds, and the constructor casts the slots into the parent's fields and
 * registers the child. Each later step is repeated on that child: invalidateAll invalidates it,
 * hasPendingBindings asks it, setLifecycleOwner forwards to it and executeBindings runs it.
 * mDirtyFlags, guarded by this object's monitor, records whether this level needs a pass.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.solsarix.BR;

public class ActivityTestDriveStoreBindingImpl extends ActivityTestDriveStoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the nearest-info LinearLayout, holds one include of item_test_drive_store, and
        // its binding lands in slot 2. The 8 slots are: root 0, the including view 1, the child
        // binding 2 and ids 3 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
            , new String[] {"item_test_drive_store"}
            , new int[] {2}
            , new int[] {cn.solsarix.R.layout.item_test_drive_store});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solsarix.R.id.tag_info_layout, 3);
        sViewsWithIds.put(cn.solsarix.R.id.tag_textView, 4);
        sViewsWithIds.put(cn.solsarix.R.id.city_textView, 5);
        sViewsWithIds.put(cn.solsarix.R.id.store_recyclerView, 6);
        sViewsWithIds.put(cn.solsarix.R.id.empty_text, 7);
    }

    public ActivityTestDriveStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTestDriveStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the nested binding is observed as field 0, which is why onFieldChange
        // handles only case 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (cn.solsarix.databinding.ItemTestDriveStoreBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.nearestInfoLayout.setTag(null);
        this.storeRefreshLayout.setTag(null);
        // Registers the nested item binding with this binding as its container.
        setContainedBinding(this.itemNearestLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is this binding's own flag; bit 0x1 is reserved for changes reported by
                // the nested item binding.
                mDirtyFlags = 0x2L;
        }
        itemNearestLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This level may be clean while the nested binding still owes a pass, so the child is
        // asked before returning false.
        if (itemNearestLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the nested binding observes with the same owner as this one.
        itemNearestLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemNearestLayout((cn.solsarix.databinding.ItemTestDriveStoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemNearestLayout(cn.solsarix.databinding.ItemTestDriveStoreBinding ItemNearestLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change of the child sets bit 0x1 and returns true; any other
            // field id returns false and leaves the flags unchanged.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing is bound at this level, so the pass resets the flags and then lets the nested
        // binding run its own pending bindings.
        executeBindingsOn(itemNearestLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemNearestLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
