/*
 * Builds the item_find_activity binding from a root view. mapBindings walks the tree into a
 * nine-slot array, placing each identified view by sViewsWithIds, and the private constructor
 * casts the slots into the parent's fields. The layout has no variables or observed fields, so the
 * binding work is only mDirtyFlags bookkeeping. invalidateAll marks the binding dirty and requests
 * a rebind, hasPendingBindings reports that state, and executeBindings clears it without touching
 * any view.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ItemFindActivityBindingImpl extends ItemFindActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the
        // root, so the ids use slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_logo_imageView, 1);
        sViewsWithIds.put(R.id.info_layout, 2);
        sViewsWithIds.put(R.id.activity_time_textView, 3);
        sViewsWithIds.put(R.id.apply_count_textView, 4);
        sViewsWithIds.put(R.id.praise_count_textView, 5);
        sViewsWithIds.put(R.id.activity_name_textView, 6);
        sViewsWithIds.put(R.id.signIn_status_textView, 7);
        sViewsWithIds.put(R.id.activity_location_textView, 8);
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout mboundView0;

    public ItemFindActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFindActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example,
        // activityLocationTextView comes first but takes slot 8, the number its id was put with.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (cn.elbedor.ui.view.RatioRoundImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
        // Clears the root's plain tag once the tree has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding on that view can find
        // it.
        setRootTag(root);
        // Starts the binding dirty, so one rebind is queued right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this lock, so calls from different
        // threads see a consistent value.
        synchronized(this) {
                // Bit 0 is the only flag in use. Setting it replaces the all-ones value the field
                // got just before the constructor body ran.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or any invalidateAll until executeBindings has run and zeroed the
        // flags.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
