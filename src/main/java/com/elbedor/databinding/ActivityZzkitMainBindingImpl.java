/*
 * Binds a four-slot view tree: a root LinearLayout, a content FrameLayout, a divider view and an
 * included title layout that has its own binding. The constructor has mapBindings fill an array
 * indexed by slot, passes slots 1 to 3 to the superclass, then marks the binding dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to the included title binding, so the parent and child stay in step. No variables or observed
 * fields are handled.
 */
package com.elbedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityZzkitMainBindingImpl extends ActivityZzkitMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the count given to mapBindings, with slot 0 the root, 1 content_view,
        // 2 the included title and 3 top_divider.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include tagged title_top inside the slot-0 view is bound with the title_top layout,
        // and the resulting binding is stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"title_top"},
            new int[] {2},
            new int[] {com.elbedor.R.layout.title_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elbedor.R.id.content_view, 1);
        sViewsWithIds.put(com.elbedor.R.id.top_divider, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityZzkitMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the slot array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityZzkitMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.elbedor.databinding.TitleTopBinding) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every slot is assigned, so that the first rebind sees all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so this one bit replaces the all-ones
                // starting value and still marks the binding dirty.
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so the title views are refreshed in the same pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title alone is enough to report true.
        if (titleLayout.hasPendingBindings()) {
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
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change made during execution marks the
            // binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
