/*
 * Concrete binding for item_car_story that locates its views once and keeps a dirty flag, but
 * binds no variables or expressions, so a rebind changes nothing on screen. The constructor maps
 * the root's views into a seven-slot array, passes slots 1 to 6 to the superclass, tags the root
 * and calls invalidateAll. That call sets the flag and schedules executeBindings, which only
 * clears it again.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ItemCarStoryBindingImpl extends ItemCarStoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each layout id maps to its slot in the bindings array, with slot 0 kept for the root;
        // for example, logo_imageView lands in bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_imageView, 1);
        sViewsWithIds.put(R.id.has_video_imageView, 2);
        sViewsWithIds.put(R.id.watch_count_textView, 3);
        sViewsWithIds.put(R.id.comment_count_textView, 4);
        sViewsWithIds.put(R.id.title_textView, 5);
        sViewsWithIds.put(R.id.time_textView, 6);
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout mboundView0;

    public ItemCarStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root plus the six mapped ids, so indices 0 to 6 are all filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCarStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to match the superclass parameter order, not slot order: bindings[4] is
        // the comment count view and bindings[3] the watch count view. The 0 means no observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared, then setRootTag records this binding on the root so a later
        // lookup from that view finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts with every bit set and is narrowed to bit 0 here; any nonzero
                // value counts as pending.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
