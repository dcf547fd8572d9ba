/*
 * Concrete binding for activity_car_owner_info that also owns the binding of an included
 * layout_car_owner_info. The constructor scans the tree into 13 slots, passes the views and the
 * child binding to the parent, and registers the child as contained. After that, invalidation,
 * pending checks, lifecycle owner, and execution all reach the child as well. The dirty flag has
 * two bits: 0x2 for a full invalidation and 0x1 for a change reported by the child.
 * executeBindings clears both bits and then runs the child's pending bindings.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCarOwnerInfoBindingImpl extends ActivityCarOwnerInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 13 slots. Slot 1, the LinearLayout that holds the include, has an include
        // tagged layout_car_owner_info whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_car_owner_info"},
            new int[] {2},
            new int[] {cn.solsarix.R.layout.layout_car_owner_info});
        // The plain views with ids take slots 3 through 12. Slot 0 is the root, found without an
        // id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.solsarix.R.id.coordinatorLayout, 3);
        sViewsWithIds.put(cn.solsarix.R.id.appBarLayout, 4);
        sViewsWithIds.put(cn.solsarix.R.id.mToolbar, 5);
        sViewsWithIds.put(cn.solsarix.R.id.toolbar_layout, 6);
        sViewsWithIds.put(cn.solsarix.R.id.title_bar_layout, 7);
        sViewsWithIds.put(cn.solsarix.R.id.back_textView, 8);
        sViewsWithIds.put(cn.solsarix.R.id.title_textView, 9);
        sViewsWithIds.put(cn.solsarix.R.id.function_layout, 10);
        sViewsWithIds.put(cn.solsarix.R.id.function_textView, 11);
        sViewsWithIds.put(cn.solsarix.R.id.lv_normal_list, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityCarOwnerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCarOwnerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding at slot 2 is watched as local
        // field 0. The root, at slot 0, is cast to SmartRefreshLayout and becomes listViewRefresh.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (cn.solsarix.databinding.LayoutCarOwnerInfoBinding) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Makes this binding the parent of infoLayout, so the child's change notifications reach
        // onFieldChange here.
        setContainedBinding(this.infoLayout);
        this.listViewRefresh.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, 0x2. The child is then invalidated too, so
                // both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        infoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (infoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same owner, so any lifecycle-aware updates in the included layout
        // follow this screen.
        infoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. Any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoLayout((cn.solsarix.databinding.LayoutCarOwnerInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoLayout(cn.solsarix.databinding.LayoutCarOwnerInfoBinding infoLayout, int fieldId) {
        // A fieldId of 0 means the whole child changed. For example, flags at 0 become 0x1 here,
        // hasPendingBindings turns true, and the next executeBindings clears the flag again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so a change the child reports while it rebinds marks
        // this binding dirty again instead of being lost.
        executeBindingsOn(infoLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoLayout
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
