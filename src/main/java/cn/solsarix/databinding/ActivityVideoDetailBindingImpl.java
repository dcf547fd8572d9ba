/*
 * Concrete holder for activity_video_detail. One mapBindings pass finds the root, an inner
 * LinearLayout, fifteen views with ids and the holder of the included item_title_comment layout,
 * and passes them to the abstract parent. The included holder is registered as a child and
 * observed as local field 0, so a change it reports sets dirty bit 0x1 here. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on that child, so both
 * levels rebind together. Bit 0x2 marks a full rebind of this level.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityVideoDetailBindingImpl extends ActivityVideoDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 slots: 0 is the root, 1 the inner layout, 2 the included holder, and 3 to 17 the
        // views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include sits inside the view in slot 1. Its holder goes into slot 2 and is built
        // from item_title_comment. The three arrays run in parallel, one entry per include.
        sIncludes.setIncludes(1
            , new String[] {"item_title_comment"}
            , new int[] {2}
            , new int[] {cn.solsarix.R.layout.item_title_comment});
        // Ids start at 3 because slots 0 to 2 are taken by the root, the include's parent and the
        // included holder.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.solsarix.R.id.detail_player, 3);
        sViewsWithIds.put(cn.solsarix.R.id.back_textView, 4);
        sViewsWithIds.put(cn.solsarix.R.id.video_refreshLayout, 5);
        sViewsWithIds.put(cn.solsarix.R.id.name_textView, 6);
        sViewsWithIds.put(cn.solsarix.R.id.video_list_layout, 7);
        sViewsWithIds.put(cn.solsarix.R.id.video_count_textView, 8);
        sViewsWithIds.put(cn.solsarix.R.id.more_video_textView, 9);
        sViewsWithIds.put(cn.solsarix.R.id.praise_layout, 10);
        sViewsWithIds.put(cn.solsarix.R.id.praise_textView, 11);
        sViewsWithIds.put(cn.solsarix.R.id.store_layout, 12);
        sViewsWithIds.put(cn.solsarix.R.id.store_textView, 13);
        sViewsWithIds.put(cn.solsarix.R.id.share_layout, 14);
        sViewsWithIds.put(cn.solsarix.R.id.share_textView, 15);
        sViewsWithIds.put(cn.solsarix.R.id.comment_recyclerView, 16);
        sViewsWithIds.put(cn.solsarix.R.id.join_comment_textView, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityVideoDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 has to match the slot count given to IncludedLayouts, or the included
        // holder's slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count is 1 for the included holder. The slots follow the parent
        // constructor's parameter order: slot 4 is backTextView and slot 2 is commentTitleLayout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (cn.solsarix.databinding.ItemTitleCommentBinding) bindings[2]
            , (cn.solsarix.find.video.DanmakuVideoPlayer) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            );
        // Makes this holder the child's container so the child's rebinds run through this one. It
        // must follow super, which assigns commentTitleLayout.
        setContainedBinding(this.commentTitleLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the include's parent. It needs no public field, only its marker tag cleared.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the full-rebind flag. Bit 0x1 is left for change reports from
                // the child.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too means a full refresh here also refreshes the included views.
        commentTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending here, since executeBindings runs the child's
        // bindings.
        if (commentTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included holder gets the same owner, so its lifecycle-aware observers start and stop
        // with this screen.
        commentTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included holder. Any other id is not observed, so it returns false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentTitleLayout((cn.solsarix.databinding.ItemTitleCommentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentTitleLayout(cn.solsarix.databinding.ItemTitleCommentBinding CommentTitleLayout, int fieldId) {
        // Field id 0 is the catch-all id for a whole-object change. Only that id sets 0x1, and
        // true tells the caller to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before any work, so an invalidation arriving
            // during the child's rebind sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, inside this rebind.
        executeBindingsOn(commentTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentTitleLayout
    flag mapping end*/
}
