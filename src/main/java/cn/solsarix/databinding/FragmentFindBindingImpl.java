/*
 * Binds the find fragment layout, which contains nine id-mapped views and an included
 * item_find_banner layout with its own binding. The constructor wires all of them into the base
 * class and registers the banner binding as a child. After that, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then
 * forward to the child. This binding has no variables and observes no fields, so the banner
 * binding is the only one whose rebinds can do real work.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFindBindingImpl extends FragmentFindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 11 matches the binding count. setIncludes(0, ...) records that item_find_banner
        // is included directly under the root at slot 0, and that its binding goes in slot 10,
        // right after the id-mapped views in slots 1 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"item_find_banner"},
            new int[] {10},
            new int[] {cn.solsarix.R.layout.item_find_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.solsarix.R.id.appBarLayout, 1);
        sViewsWithIds.put(cn.solsarix.R.id.explore_coordinator, 2);
        sViewsWithIds.put(cn.solsarix.R.id.find_refresh_layout, 3);
        sViewsWithIds.put(cn.solsarix.R.id.find_tab_layout, 4);
        sViewsWithIds.put(cn.solsarix.R.id.find_view_page, 5);
        sViewsWithIds.put(cn.solsarix.R.id.mToolBar, 6);
        sViewsWithIds.put(cn.solsarix.R.id.publish_image_view, 7);
        sViewsWithIds.put(cn.solsarix.R.id.search_image_view, 8);
        sViewsWithIds.put(cn.solsarix.R.id.top_layout, 9);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public FragmentFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count that the base class sizes its observer slots from. The
        // casts follow the base constructor's parameter order, which is why slot 10 is passed
        // before slot 9.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (cn.elbedor.vendor.view.photo.HackyViewPager) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (ItemFindBannerBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Links the banner binding to this one as a contained child binding.
        setContainedBinding(this.topBannerLayout);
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
        // Marks the banner dirty as well, so a full invalidation also refreshes the included
        // layout.
        topBannerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the banner has any, even when this binding's own flags are
        // clear.
        if (topBannerLayout.hasPendingBindings()) {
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
        // Forwards the owner so the included banner follows the same lifecycle as this binding.
        topBannerLayout.setLifecycleOwner(lifecycleOwner);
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
        // Clears this binding's own flags, then runs any pending bindings on the banner. One
        // rebind of this layout therefore also refreshes the included banner.
        executeBindingsOn(topBannerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
