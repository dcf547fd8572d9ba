/*
 * Binds an inflated view tree to typed fields. The static table gives each view that has an id a
 * slot number. The public constructor lets mapBindings walk the tree into an 18-slot array, and
 * the private one passes those slots to the parent constructor as typed views. No layout variables
 * or observable fields exist, so the rebind cycle is minimal: invalidateAll sets one dirty bit and
 * schedules a pass, executeBindings only clears the bits, and hasPendingBindings reports whether
 * that clearing has happened yet. Every read and write of mDirtyFlags is made under
 * synchronized(this).
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemUserPublishBindingImpl extends ItemUserPublishBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 17. Slot 0 is left for the root view, which mapBindings fills
        // itself. Each number here must equal the index cast in the private constructor, or the
        // wrong view lands in a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solsarix.R.id.info_layout, 1);
        sViewsWithIds.put(cn.solsarix.R.id.user_avatar_imageView, 2);
        sViewsWithIds.put(cn.solsarix.R.id.vip_user_logo, 3);
        sViewsWithIds.put(cn.solsarix.R.id.user_name_textView, 4);
        sViewsWithIds.put(cn.solsarix.R.id.official_textView, 5);
        sViewsWithIds.put(cn.solsarix.R.id.user_badge_layout, 6);
        sViewsWithIds.put(cn.solsarix.R.id.focus_user_textView, 7);
        sViewsWithIds.put(cn.solsarix.R.id.title_layout, 8);
        sViewsWithIds.put(cn.solsarix.R.id.title_textView, 9);
        sViewsWithIds.put(cn.solsarix.R.id.content_textView, 10);
        sViewsWithIds.put(cn.solsarix.R.id.nine_gridView, 11);
        sViewsWithIds.put(cn.solsarix.R.id.location_textView, 12);
        sViewsWithIds.put(cn.solsarix.R.id.time_textView, 13);
        sViewsWithIds.put(cn.solsarix.R.id.delete_textView, 14);
        sViewsWithIds.put(cn.solsarix.R.id.watch_textView, 15);
        sViewsWithIds.put(cn.solsarix.R.id.comment_textView, 16);
        sViewsWithIds.put(cn.solsarix.R.id.praise_textView, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemUserPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length, one more than the highest slot (17), so indices 0 to 17 fit. A
        // new id above 17 needs this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemUserPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // the first view passed is slot 16, which the table fills from comment_textView. The 0
        // means no observable fields are tracked, which matches the empty switch in onFieldChange.
        // A cast that disagrees with the real view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (cn.solsarix.find.ItemSpannableTextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.lzy.ninegrid.NineGridView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 is the root LinearLayout. It is kept privately because no parent field exposes
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag the inflated root carried, so the root's ordinary tag is left empty
        // for other use.
        this.mboundView0.setTag(null);

        // Stores this binding on the root under a keyed tag, so it can later be looked up from the
        // view.
        setRootTag(root);
        // This must run after the field initializers. When super returns, mDirtyFlags is still all
        // ones, and this call reduces it to the single bit and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing separate to rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value that the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so the id and the value are ignored and every call returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no field is registered, so a field change never triggers
        // a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass. No view is written, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
