/*
 * Concrete binding for activity_audit_post_fail. It finds views by id in a scanned tree, passes
 * them to the abstract parent, and tracks rebinding with one dirty flag. The layout declares no
 * variables or observed fields, so executeBindings only clears that flag. invalidateAll and
 * hasPendingBindings set and read the flag under the instance lock.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAuditPostFailBindingImpl extends ActivityAuditPostFailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the
        // RelativeLayout root, which is why mapBindings is asked for 8 slots for these 7 ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.solsarix.R.id.avatar, 1);
        sViewsWithIds.put(cn.solsarix.R.id.nick_name, 2);
        sViewsWithIds.put(cn.solsarix.R.id.user_badge, 3);
        sViewsWithIds.put(cn.solsarix.R.id.content, 4);
        sViewsWithIds.put(cn.solsarix.R.id.post_pics, 5);
        sViewsWithIds.put(cn.solsarix.R.id.audit_fail_reason_wrapper, 6);
        sViewsWithIds.put(cn.solsarix.R.id.audit_fail_reason, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAuditPostFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAuditPostFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed. Each cast must match the
        // view class found at its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.lzy.ninegrid.NineGridView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag the scan used on the root view, and setRootTag then records this
        // binding on root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it right away, so several
        // invalidations collapse into one pass.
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
        // There are no observed local fields, so no change notification can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
