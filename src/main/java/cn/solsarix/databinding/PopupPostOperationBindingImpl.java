/*
 * Binds the views of a popup layout that has no data variables. The static table maps six view ids
 * to slots 1 to 6 of the array that mapBindings fills, and slot 0 holds the root FrameLayout. The
 * public constructor builds that seven-slot array and hands it to the private constructor. The
 * private constructor passes the slots to the superclass, tags the root and schedules a first
 * rebind. The only state is the dirty-flag word, always read and written under synchronized(this):
 * invalidateAll sets bit 0, executeBindings clears it, and hasPendingBindings reports any
 * remaining bit.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class PopupPostOperationBindingImpl extends PopupPostOperationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is the array slot that mapBindings fills for that id; for example,
        // delete_textView goes to slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popup_layout, 1);
        sViewsWithIds.put(R.id.share_textView, 2);
        sViewsWithIds.put(R.id.store_textView, 3);
        sViewsWithIds.put(R.id.store_divider, 4);
        sViewsWithIds.put(R.id.delete_textView, 5);
        sViewsWithIds.put(R.id.report_textView, 6);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PopupPostOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: slot 0 for the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupPostOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local field count matches onFieldChange, which observes nothing and returns
        // false; each argument's slot follows the id table, so bindings[5] is delete_textView and
        // bindings[1] is popup_layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer leaves every flag bit set, and this call narrows the word to 0x1
        // and requests the first rebind.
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
            // With no variables to push into views, a rebind only clears the flags, which makes
            // hasPendingBindings false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
