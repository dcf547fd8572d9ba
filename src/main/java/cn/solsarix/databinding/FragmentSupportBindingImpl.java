/*
 * Binds fragment_support, mapping seventeen views by id, one LinearLayout without an id, and an
 * include of layout_list_without_refresh inside that LinearLayout. mapBindings fills a twenty-slot
 * array that the private constructor unpacks into the parent's fields, and the include's binding
 * becomes recyclerLayout. This binding has one dirty bit and no variables. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on recyclerLayout, so
 * the included list is refreshed together with the fragment.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSupportBindingImpl extends FragmentSupportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The list sits in the scrolling content (slot 19) under the top layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Slot layout: 0 is the root, 1 to 17 are the id views below, 18 is the included binding
        // and 19 is the LinearLayout holding the include. The size passed to mapBindings must stay
        // above the highest slot used, here 20.
        sIncludes.setIncludes(19,
            new String[] {"layout_list_without_refresh"},
            new int[] {18},
            new int[] {cn.solsarix.R.layout.layout_list_without_refresh});
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 17 in alphabetical order of the id names, matching the casts in the
        // private constructor.
        sViewsWithIds.put(cn.solsarix.R.id.btn_get_car, 1);
        sViewsWithIds.put(cn.solsarix.R.id.btn_maintenance, 2);
        sViewsWithIds.put(cn.solsarix.R.id.btn_order_install_station, 3);
        sViewsWithIds.put(cn.solsarix.R.id.btn_see_all_charge, 4);
        sViewsWithIds.put(cn.solsarix.R.id.city_textView, 5);
        sViewsWithIds.put(cn.solsarix.R.id.img_charge_service_bg, 6);
        sViewsWithIds.put(cn.solsarix.R.id.img_charge_service_logo, 7);
        sViewsWithIds.put(cn.solsarix.R.id.layout_charge_map, 8);
        sViewsWithIds.put(cn.solsarix.R.id.layout_service_panel, 9);
        sViewsWithIds.put(cn.solsarix.R.id.layout_shortcut_service, 10);
        sViewsWithIds.put(cn.solsarix.R.id.online_support_textView, 11);
        sViewsWithIds.put(cn.solsarix.R.id.support_refresh, 12);
        sViewsWithIds.put(cn.solsarix.R.id.support_scroll_view, 13);
        sViewsWithIds.put(cn.solsarix.R.id.support_top_layout, 14);
        sViewsWithIds.put(cn.solsarix.R.id.tv_know_detail, 15);
        sViewsWithIds.put(cn.solsarix.R.id.txt_charge_title, 16);
        sViewsWithIds.put(cn.solsarix.R.id.type_textView, 17);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView19;

    public FragmentSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 gives one slot per index from 0 to 19. A smaller number would leave the included
        // binding and its container outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 18 appears between slots 11 and 12 because the arguments follow the parent
        // constructor's alphabetical parameter order, not slot order. A type mismatch in any slot
        // throws ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.elbedor.databinding.LayoutListWithoutRefreshBinding) bindings[18]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Makes this binding the container of recyclerLayout, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.recyclerLayout);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Taken from slot 19. Its tag is cleared like the root's once the view has been mapped.
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the included list as well, so a full refresh reaches it.
        recyclerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; the child's pending work still
        // counts.
        if (recyclerLayout.hasPendingBindings()) {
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
        // Gives the included layout the same lifecycle owner as this one.
        recyclerLayout.setLifecycleOwner(lifecycleOwner);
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
        // Runs the included list's pending bindings in the same pass, after this binding's flags
        // are cleared.
        executeBindingsOn(recyclerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
