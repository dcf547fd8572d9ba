/*
 * Concrete binding for the interaction-message settings layout. The public constructor maps the
 * inflated tree into a 5-slot array using sViewsWithIds. The private constructor casts the four
 * toggle slots into the superclass fields and keeps the root LinearLayout from slot 0. With no
 * variables, the dirty flags hold one bit that invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ActivityInteractMsgSettingBindingImpl extends ActivityInteractMsgSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 go to the toggles; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.dynamic_praise_toggle, 1);
        sViewsWithIds.put(R.id.comment_praise_toggle, 2);
        sViewsWithIds.put(R.id.dynamic_comment_toggle, 3);
        sViewsWithIds.put(R.id.comment_reply_toggle, 4);
    }

    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public ActivityInteractMsgSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots are the root plus four toggles.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityInteractMsgSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example slot 2 goes to
        // commentPraiseToggle and slot 1 to dynamicPraiseToggle, so reordering either side
        // mismatches fields and views.
        super(bindingComponent, root, 0
            , (cn.elbedor.vendor.view.zcw.togglebutton.ToggleButton) bindings[2]
            , (cn.elbedor.vendor.view.zcw.togglebutton.ToggleButton) bindings[4]
            , (cn.elbedor.vendor.view.zcw.togglebutton.ToggleButton) bindings[3]
            , (cn.elbedor.vendor.view.zcw.togglebutton.ToggleButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for the whole invalidated state.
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
        // Accepts any id without storing anything, since no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind beyond resetting the flags under the same lock used elsewhere.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
