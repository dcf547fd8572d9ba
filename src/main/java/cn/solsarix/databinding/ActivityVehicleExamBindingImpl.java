/*
 * Fills the fields of ActivityVehicleExamBinding from layout activity_vehicle_exam. mapBindings
 * collects the root LinearLayout and six id views into a 7-slot array, and the private constructor
 * hands them on by slot. A dirty flag tracks whether a binding pass is pending. No variables or
 * observables are bound, so a pass only clears that flag.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solsarix.R;

public class ActivityVehicleExamBindingImpl extends ActivityVehicleExamBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here decide the casts below: rl_start in slot 1 becomes the RelativeLayout
     * passed as rlStart, and exam_recyclerView in slot 6 becomes the RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_start, 1);
        sViewsWithIds.put(R.id.circle_progress, 2);
        sViewsWithIds.put(R.id.start_textView, 3);
        sViewsWithIds.put(R.id.time_textView, 4);
        sViewsWithIds.put(R.id.divider_view, 5);
        sViewsWithIds.put(R.id.exam_recyclerView, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityVehicleExamBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots are needed: the root in slot 0 plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityVehicleExamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (cn.solsarix.view.CircularProgressView) bindings[2]
                , (View) bindings[5]
                , (RecyclerView) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending, and 1 is the only bit because there is
            // nothing else to track. requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
