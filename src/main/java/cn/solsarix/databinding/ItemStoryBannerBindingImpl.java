/*
 * Implements the story banner holder. Its seven child views are found by resource id and its root
 * FrameLayout by tag. With no variables and no observed fields, a rebind has nothing to write and
 * only clears the dirty bits. Callers are left to fill the public view fields directly.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ItemStoryBannerBindingImpl extends ItemStoryBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to a fixed slot from 1 to 7. The constructor casts those slots into
        // the base class fields, so an id and its slot must stay paired.
        sViewsWithIds.put(R.id.logo_imageView, 1);
        sViewsWithIds.put(R.id.has_video_imageView, 2);
        sViewsWithIds.put(R.id.title_textView, 3);
        sViewsWithIds.put(R.id.user_info_layout, 4);
        sViewsWithIds.put(R.id.user_avatar_imageView, 5);
        sViewsWithIds.put(R.id.verify_imageView, 6);
        sViewsWithIds.put(R.id.user_name_textView, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ItemStoryBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are needed: the root at 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemStoryBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed. Slot order differs from argument order,
        // for example slot 2, the video marker, comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests one rebind, which only clears the bit set here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This single bit is what keeps hasPendingBindings true until the rebind runs.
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
            // Stores nothing and reports true for any variable id.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is bound from data, so clearing the bits is the whole bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
