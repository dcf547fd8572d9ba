/*
 * Concrete binding for the topic detail screen, which nests two child bindings: a
 * LayoutTopicInfoBinding held as infoLayout and a LayoutEmptyBinding held as empty. mapBindings
 * fills a 20-slot array, and the private constructor casts the slots into the parent's fields,
 * keeps the root LinearLayout and a FrameLayout privately, and registers both children.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach both
 * children, infoLayout first and then empty. mDirtyFlags, guarded by this object's monitor, uses
 * one bit per child plus one for this binding.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.solsarix.BR;

public class ActivityTopicDetailBindingImpl extends ActivityTopicDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 20 slots are: root LinearLayout 0, FrameLayout 1, slot 2, included bindings 3 and 4,
        // and ids 5 to 19. setIncludes(1, ...) says that the view in slot 1 holds the
        // layout_topic_info include, whose binding goes to slot 3; the second call does the same
        // for slot 2 and layout_empty in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1
            , new String[] {"layout_topic_info"}
            , new int[] {3}
            , new int[] {cn.solsarix.R.layout.layout_topic_info});
        sIncludes.setIncludes(2
            , new String[] {"layout_empty"}
            , new int[] {4}
            , new int[] {cn.solsarix.R.layout.layout_empty});
        // Each id maps to a fixed slot that the constructor casts to a specific type; for example,
        // hot_radio goes to slot 10 and is passed on as a RadioButton. Changing these numbers
        // without changing the matching casts would throw ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.solsarix.R.id.list_view_refresh, 5);
        sViewsWithIds.put(cn.solsarix.R.id.appBarLayout, 6);
        sViewsWithIds.put(cn.solsarix.R.id.mToolBar, 7);
        sViewsWithIds.put(cn.solsarix.R.id.topic_part_textView, 8);
        sViewsWithIds.put(cn.solsarix.R.id.filtrate_group, 9);
        sViewsWithIds.put(cn.solsarix.R.id.hot_radio, 10);
        sViewsWithIds.put(cn.solsarix.R.id.newest_radio, 11);
        sViewsWithIds.put(cn.solsarix.R.id.toolbar_layout, 12);
        sViewsWithIds.put(cn.solsarix.R.id.title_bar_layout, 13);
        sViewsWithIds.put(cn.solsarix.R.id.back_textView, 14);
        sViewsWithIds.put(cn.solsarix.R.id.title_textView, 15);
        sViewsWithIds.put(cn.solsarix.R.id.function_layout, 16);
        sViewsWithIds.put(cn.solsarix.R.id.function_textView, 17);
        sViewsWithIds.put(cn.solsarix.R.id.lv_normal_list, 18);
        sViewsWithIds.put(cn.solsarix.R.id.join_topic_textView, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityTopicDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityTopicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: infoLayout is observed as field 0 and empty as field 1, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (com.elbedor.databinding.LayoutEmptyBinding) bindings[4]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RadioButton) bindings[10]
            , (cn.solsarix.databinding.LayoutTopicInfoBinding) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view kept after mapping has its tag cleared, and setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.listContent.setTag(null);
        // Registers both child bindings with this binding as their container.
        setContainedBinding(this.empty);
        setContainedBinding(this.infoLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is this binding's own flag; bits 0x1 and 0x2 are left for changes
                // reported by infoLayout and empty.
                mDirtyFlags = 0x4L;
        }
        infoLayout.invalidateAll();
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
        // Even when this level is clean, a child may still owe a pass; infoLayout is checked
        // first, and empty is checked only if infoLayout has nothing pending.
        if (infoLayout.hasPendingBindings()) {
            return true;
        }
        if (empty.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children observe with the same owner as this binding.
        infoLayout.setLifecycleOwner(lifecycleOwner);
        empty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id: 0 goes to the info binding and 1 to the empty binding, and
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoLayout((cn.solsarix.databinding.LayoutTopicInfoBinding) object, fieldId);
            case 1 :
                return onChangeEmpty((com.elbedor.databinding.LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoLayout(cn.solsarix.databinding.LayoutTopicInfoBinding InfoLayout, int fieldId) {
        switch (fieldId) {
            // A whole-binding change of infoLayout sets bit 0x1 and returns true; other field ids
            // leave the flags alone and return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmpty(com.elbedor.databinding.LayoutEmptyBinding Empty, int fieldId) {
        switch (fieldId) {
            // The same rule applies to the empty binding, using bit 0x2. For example, a BR._all
            // change from empty when the flags are 0 gives 0x2, so hasPendingBindings then returns
            // true.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        // The flags are cleared first, then each child runs its own pending bindings, infoLayout
        // before empty; this level binds nothing itself.
        executeBindingsOn(infoLayout);
        executeBindingsOn(empty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoLayout
        flag 1 (0x2L): empty
        flag 2 (0x4L): null
    flag mapping end*/
}
