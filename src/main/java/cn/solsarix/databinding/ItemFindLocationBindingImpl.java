/*
 * Binds the location list item: the static table gives six view ids slots 1 to 6, the public
 * constructor has ViewDataBinding.mapBindings collect the inflated views into a seven-slot array,
 * and the private constructor passes them to the parent's fields and keeps slot 0 as the root
 * CardView. No variables or observable fields are bound, so the dirty flag only goes from set to
 * cleared: construction calls invalidateAll, which marks the binding and schedules a rebind, and
 * executeBindings clears the mark.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ItemFindLocationBindingImpl extends ItemFindLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array; slot 0 is kept for the root, so six ids need an
        // array of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_layout, 1);
        sViewsWithIds.put(R.id.logo_imageView, 2);
        sViewsWithIds.put(R.id.name_textView, 3);
        sViewsWithIds.put(R.id.content_textView, 4);
        sViewsWithIds.put(R.id.time_textView, 5);
        sViewsWithIds.put(R.id.address_textView, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootView;

    public ItemFindLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must be the highest slot plus one; a smaller count would leave slot 6
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFindLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, and the casts follow the parent constructor's
        // order rather than slot order, e.g. bindings[6] goes first as the address view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (cn.solsarix.find.ItemSpannableTextView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (cn.elbedor.ui.view.RatioLinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootView = (androidx.cardview.widget.CardView) bindings[0];
        // The root's tag is cleared once mapping has read it, and setRootTag then records this
        // binding on the root so it can be found again from that view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mean a pass is pending, since there are no separate
                // variables to track.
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
            // Nothing is stored; every id and value is reported as accepted.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
