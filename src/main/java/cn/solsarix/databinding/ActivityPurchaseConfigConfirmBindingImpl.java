/*
 * Implements the confirmation binding by walking the root view once to fill an eighteen-slot
 * array, with slot 0 holding the root LinearLayout, then casting each slot into the parent
 * constructor. The layout declares no variables or observed fields, so the only state is a
 * dirty-flag long, read and written under the instance lock. invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without writing to any
 * view. Construction ends with invalidateAll, after every field is assigned.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ActivityPurchaseConfigConfirmBindingImpl extends ActivityPurchaseConfigConfirmBinding {

    /**
     * No included layouts are mapped, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; numbering starts at 1
        // because slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_imageView, 1);
        sViewsWithIds.put(R.id.version_textView, 2);
        sViewsWithIds.put(R.id.color_imageView, 3);
        sViewsWithIds.put(R.id.color_name_textView, 4);
        sViewsWithIds.put(R.id.color_price_textView, 5);
        sViewsWithIds.put(R.id.color_change_textView, 6);
        sViewsWithIds.put(R.id.trim_imageView, 7);
        sViewsWithIds.put(R.id.trim_name_textView, 8);
        sViewsWithIds.put(R.id.trim_price_textView, 9);
        sViewsWithIds.put(R.id.trim_change_textView, 10);
        sViewsWithIds.put(R.id.hub_imageView, 11);
        sViewsWithIds.put(R.id.hub_name_textView, 12);
        sViewsWithIds.put(R.id.hub_price_textView, 13);
        sViewsWithIds.put(R.id.hub_change_textView, 14);
        sViewsWithIds.put(R.id.layout_option_container, 15);
        sViewsWithIds.put(R.id.price_textView, 16);
        sViewsWithIds.put(R.id.next_textView, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPurchaseConfigConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 18 slots, the 17 ids above plus the root. Example: the view with id
        // color_change_textView is found during the walk and stored in slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseConfigConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Each slot is cast to the type its field expects, in the
        // parent constructor's order, so bindings[6] becomes colorChangeTextView and bindings[3]
        // becomes colorImageView; a layout view of another type at those ids throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view now that mapping is done.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Runs last, after all fields are set, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables only bit 0 is needed; the field's all-ones start value already
                // counts as pending, and this narrows it to that one bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored; the result is true whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case exists because no fields are observed, so a change never marks this binding
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written, since the layout has no variables to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
