/*
 * Binds fragment_message_single, whose root view contains an include of layout_list_normal.
 * mapBindings fills a two-slot array: slot 0 is the root and slot 1 is the included layout's
 * binding, which becomes listLayout. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this binding's single dirty bit and then act on listLayout as well.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMessageSingleBindingImpl extends FragmentMessageSingleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The first argument is the slot of the view that contains the include, here the root at
        // 0. {1} is the slot that receives the included binding, so the array passed to
        // mapBindings needs at least two slots.
        sIncludes.setIncludes(0,
            new String[] {"layout_list_normal"},
            new int[] {1},
            new int[] {cn.solsarix.R.layout.layout_list_normal});
        sViewsWithIds = new SparseIntArray();

    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public FragmentMessageSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers the root at slot 0 and the included binding at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMessageSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast of slot 1 fails with ClassCastException if the include there does not inflate
        // to a LayoutListNormalBinding.
        super(bindingComponent, root, 1
            , (com.elbedor.databinding.LayoutListNormalBinding) bindings[1]
            );
        // Registers this binding as the container of listLayout, so rebind requests from the child
        // go through this binding.
        setContainedBinding(this.listLayout);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the child dirty too, so a full refresh also rebinds the included list.
        listLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are clear at this point, but a pass is still due if the included list has one.
        if (listLayout.hasPendingBindings()) {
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
        // Forwards the owner so the included layout observes with the same lifecycle as this one.
        listLayout.setLifecycleOwner(lifecycleOwner);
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
        // Runs the child's pending bindings inside this pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(listLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
