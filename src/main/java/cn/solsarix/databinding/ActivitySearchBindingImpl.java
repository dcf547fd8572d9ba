/*
 * Concrete binding for the search screen, extending ActivitySearchBinding. mapBindings walks the
 * tree into a 15-slot array: slot 0 is the root ConstraintLayout and slots 1 to 14 follow
 * sViewsWithIds. The private constructor casts each slot into the base constructor's arguments. No
 * variables or observed fields exist, so the rebind methods only set, test and clear one dirty
 * flag.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each number is the bindings slot for that view id and must match an index cast in the
        // private constructor. For example, input maps to 2 and is cast to ETextWithDelete, and
        // viewPage maps to 5 and is cast to HackyViewPager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.input, 2);
        sViewsWithIds.put(R.id.topLine, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPage, 5);
        sViewsWithIds.put(R.id.groupPage, 6);
        sViewsWithIds.put(R.id.defaultView, 7);
        sViewsWithIds.put(R.id.bigLinearlayout, 8);
        sViewsWithIds.put(R.id.localHistory, 9);
        sViewsWithIds.put(R.id.delete, 10);
        sViewsWithIds.put(R.id.history, 11);
        sViewsWithIds.put(R.id.topicHint, 12);
        sViewsWithIds.put(R.id.hot1Layout, 13);
        sViewsWithIds.put(R.id.hot2Layout, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the root plus the 14 id-mapped views, which sizes the array the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot order, so bindings[8]
        // comes first. Each cast has to match the view class in the layout, e.g. slot 4 must be a
        // SlidingTabLayout and slot 11 a ChipGroup.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.google.android.material.chip.ChipGroup) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (cn.solsarix.search.view.ETextWithDelete) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (cn.elbedor.vendor.view.photo.HackyViewPager) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root ConstraintLayout's tag is cleared, and setRootTag then records this binding on
        // the root for later bind lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with one bit, then requestRebind queues executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Remains true until executeBindings has reset the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variableId while storing nothing, as the layout has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire rebind; the views keep whatever state callers gave
            // them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
