/*
 * Concrete binding for item_comment that collects its thirteen views once and tracks pending work
 * with a dirty flag. The layout has no bound variables or expressions, so executeBindings only
 * clears that flag. The constructor maps the root into a thirteen-slot array and hands slots 1 to
 * 12 to the superclass in its parameter order. It keeps slot 0 as the root LinearLayout, tags the
 * root, then calls invalidateAll to schedule the first, empty, rebind.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ItemCommentBindingImpl extends ItemCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each layout id maps to a slot index, with slot 0 reserved for the root; for example,
        // reply_recyclerView lands in bindings[11].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_imageView, 1);
        sViewsWithIds.put(R.id.vip_user_logo, 2);
        sViewsWithIds.put(R.id.user_name_textView, 3);
        sViewsWithIds.put(R.id.top_textView, 4);
        sViewsWithIds.put(R.id.praise_textView, 5);
        sViewsWithIds.put(R.id.comment_more_imageView, 6);
        sViewsWithIds.put(R.id.user_badge_layout, 7);
        sViewsWithIds.put(R.id.content_textView, 8);
        sViewsWithIds.put(R.id.time_textView, 9);
        sViewsWithIds.put(R.id.reply_layout, 10);
        sViewsWithIds.put(R.id.reply_recyclerView, 11);
        sViewsWithIds.put(R.id.more_comment_textView, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve mapped ids, so indices 0 to 12 are all filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen to fit the superclass parameter order, not slot order. For example,
        // bindings[12] (more comments) is passed fourth and bindings[2] (the VIP logo) last. The 0
        // means no observable fields are watched.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (cn.elbedor.ui.view.NoTouchRecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root's tag, then records this binding on the root so a lookup from the view
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts with every bit set and is reset to bit 0 here; requestRebind
                // then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work from the moment the binding is built or invalidated until
        // executeBindings sets the flag to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, because this layout declares no
        // variables to update.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag under the lock; no view is updated because there are no expressions
        // to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
