/*
 * Builds the banner binding without an id map. The layout's root is the BannerLayout, so the
 * one-slot array from mapBindings already holds everything the parent needs. The dirty-flag cycle
 * works as in the other item bindings: invalidateAll sets the flag, hasPendingBindings reports it
 * and executeBindings clears it. No view is ever written by this cycle.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFindBannerBindingImpl extends ItemFindBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no child view needs a slot; only the root is mapped.
        sViewsWithIds = null;
    }

    public ItemFindBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 1, holding just the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFindBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.elbedor.ui.view.BannerLayout) bindings[0]
            );
        // The root is findBanner itself, so its plain tag is cleared through the field rather than
        // through a separate root reference.
        this.findBanner.setTag(null);
        setRootTag(root);
        // Starts dirty, so one rebind follows construction.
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
            // Non-zero only between an invalidateAll and the next executeBindings.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
