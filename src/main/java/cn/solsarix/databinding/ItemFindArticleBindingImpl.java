/*
 * Creates the item_find_article binding. mapBindings fills an eighteen-slot array from the root
 * LinearLayout downward, placing the seventeen identified views by the slot numbers in
 * sViewsWithIds. The private constructor then hands them to the parent in field order. mDirtyFlags
 * is the only mutable state: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * tests it, and executeBindings resets it. The layout has no variables or observed fields, so a
 * rebind never changes a view.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ItemFindArticleBindingImpl extends ItemFindArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is paired with a fixed slot number. The constructor below reads the slots by
        // these exact numbers, so the two must change together.
        sViewsWithIds.put(R.id.user_avatar_imageView, 1);
        sViewsWithIds.put(R.id.vip_user_logo, 2);
        sViewsWithIds.put(R.id.user_name_textView, 3);
        sViewsWithIds.put(R.id.official_textView, 4);
        sViewsWithIds.put(R.id.user_badge_layout, 5);
        sViewsWithIds.put(R.id.focus_user_textView, 6);
        sViewsWithIds.put(R.id.title_textView, 7);
        sViewsWithIds.put(R.id.content_textView, 8);
        sViewsWithIds.put(R.id.nine_gridView, 9);
        sViewsWithIds.put(R.id.info_layout, 10);
        sViewsWithIds.put(R.id.location_textView, 11);
        sViewsWithIds.put(R.id.time_textView, 12);
        sViewsWithIds.put(R.id.operation_layout, 13);
        sViewsWithIds.put(R.id.watch_textView, 14);
        sViewsWithIds.put(R.id.comment_textView, 15);
        sViewsWithIds.put(R.id.praise_textView, 16);
        sViewsWithIds.put(R.id.share_textView, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFindArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers slot 0 for the root plus slots 1 to 17. Adding an id to the map means raising
        // this size as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemFindArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects. For example, commentTextView is the
        // first argument but takes slot 15, the number its id was put with.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (cn.solsarix.find.ItemSpannableTextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.lzy.ninegrid.NineGridView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 holds the root view itself, here a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so a lookup from the view returns it.
        setRootTag(root);
        // Queues one rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, then asks the base class to schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as every write, so a pending flag set on another thread is not
        // missed.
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
