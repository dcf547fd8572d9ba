/*
 * Fills its parent's ten view fields from an inflated tree. The static table gives nine ids the
 * slots 1 to 9. mapBindings places the root in slot 0 and the others by table into a 10-slot
 * array, and the private constructor casts each slot into the parent constructor. There are no
 * variables or observed fields, so rebinding only sets and clears one dirty bit under
 * synchronized(this).
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutCarOwnerInfoBindingImpl extends LayoutCarOwnerInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the nine child views are listed here. The root fills slot 0 without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solsarix.R.id.avatar_imageView, 1);
        sViewsWithIds.put(cn.solsarix.R.id.verify_imageView, 2);
        sViewsWithIds.put(cn.solsarix.R.id.user_name_textView, 3);
        sViewsWithIds.put(cn.solsarix.R.id.user_badge_layout, 4);
        sViewsWithIds.put(cn.solsarix.R.id.focus_user_textView, 5);
        sViewsWithIds.put(cn.solsarix.R.id.popular_count_textView, 6);
        sViewsWithIds.put(cn.solsarix.R.id.fans_count_textView, 7);
        sViewsWithIds.put(cn.solsarix.R.id.focus_count_textView, 8);
        sViewsWithIds.put(cn.solsarix.R.id.signature_textView, 9);
    }

    public LayoutCarOwnerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one more than the highest slot, 9, and covers the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutCarOwnerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes straight into the parent's bgInfoLayout field as a
        // RatioFrameLayout, so no private root field is needed. The other casts follow the
        // parent's alphabetical parameter order; for example, bindings[7] comes from
        // fans_count_textView.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (cn.elbedor.ui.view.RatioFrameLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the root's plain tag through the exposed field. setRootTag below then stores the
        // binding under a keyed tag.
        this.bgInfoLayout.setTag(null);

        setRootTag(root);
        // This runs after mDirtyFlags has been set to all ones. It leaves a single bit and
        // schedules the first pass.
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
            // Any set bit counts as pending, including the starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no field is observed, so this returns false and never
        // causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags, which makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
