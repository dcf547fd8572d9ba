/*
 * Implements layout_list_normal and also drives the nested LayoutEmptyBinding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each do their own work and then
 * forward to empty. Marking this binding dirty therefore marks the child dirty too, and running
 * this binding's pass runs the child's.
 */
package com.elbedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutListNormalBindingImpl extends LayoutListNormalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the include at 1, and the four ids below at 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares that the root view (index 0) contains one include of layout_empty whose binding
        // goes into slot 1. mapBindings therefore stores a LayoutEmptyBinding in that slot instead
        // of a View.
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty"},
            new int[] {1},
            new int[] {com.elbedor.R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elbedor.R.id.list_content, 2);
        sViewsWithIds.put(com.elbedor.R.id.list_view_refresh, 3);
        sViewsWithIds.put(com.elbedor.R.id.lv_normal_list, 4);
        sViewsWithIds.put(com.elbedor.R.id.line1, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutListNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 must match the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutListNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: line1 comes from slot 5 but is passed
        // second. This binding passes a local field count of 1, while onFieldChange still reports
        // no change for any field.
        super(bindingComponent, root, 1
            , (com.elbedor.databinding.LayoutEmptyBinding) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated right after the parent flag is set, so both report pending work
        // before the rebind runs.
        empty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when the parent is clean, it still reports pending work while the included binding
        // has any.
        if (empty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle as this one.
        empty.setLifecycleOwner(lifecycleOwner);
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
        // Runs the child's bindings inside this pass. Without this call the child's dirty flag
        // would stay set, because its rebind requests are routed through this parent.
        executeBindingsOn(empty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
