/*
 * Binds the video list item: nine view ids take slots 1 to 9, mapBindings fills a ten-slot array,
 * and the private constructor passes them to the parent in its parameter order while keeping slot
 * 0 as the root LinearLayout. There are no variables or observed fields, so the dirty-flag cycle
 * is only invalidateAll setting a flag and scheduling a pass, then executeBindings clearing it.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ItemFindVideoBindingImpl extends ItemFindVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_item_container, 1);
        sViewsWithIds.put(R.id.list_item_btn, 2);
        sViewsWithIds.put(R.id.video_duration_textView, 3);
        sViewsWithIds.put(R.id.name_textView, 4);
        sViewsWithIds.put(R.id.user_avatar_imageView, 5);
        sViewsWithIds.put(R.id.user_name_textView, 6);
        sViewsWithIds.put(R.id.comment_textView, 7);
        sViewsWithIds.put(R.id.praise_textView, 8);
        sViewsWithIds.put(R.id.share_textView, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootView;

    public ItemFindVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is nine ids plus the root; the count must exceed the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemFindVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are ordered by the parent's parameters, not by slot: bindings[7], the comment
        // view, comes first and bindings[3], the duration view, last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (cn.elbedor.ui.view.CornersFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // The tag read during mapping is cleared, and setRootTag stores this binding on the root
        // view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mark a pending pass.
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
            // No value is kept; every id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observed fields, so changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has nothing to evaluate and just clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
