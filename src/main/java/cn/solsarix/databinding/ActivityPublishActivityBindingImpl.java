/*
 * Fills the publish binding from a layout holding three TextViews, a MsgEditText and a
 * RecyclerView, none bound to expressions. The public constructor has mapBindings gather the root
 * and the five ID'd views into six slots. The private constructor casts each slot to its view type
 * and passes them on in superclass parameter order. mDirtyFlags, under the instance lock, is the
 * binding's only changing state.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPublishActivityBindingImpl extends ActivityPublishActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.solsarix.R.id.add_topic_textView, 1);
        sViewsWithIds.put(cn.solsarix.R.id.at_friend_textView, 2);
        sViewsWithIds.put(cn.solsarix.R.id.content_edit_text, 3);
        sViewsWithIds.put(cn.solsarix.R.id.image_recycler_view, 4);
        // location_textView lands in slot 5, the last one, so slots 0 to 5 make six.
        sViewsWithIds.put(cn.solsarix.R.id.location_textView, 5);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityPublishActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPublishActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (cn.solsarix.find.post.MsgEditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the instance lock with hasPendingBindings and executeBindings, the other two
        // methods that read or write the flag.
        synchronized(this) {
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
        // Each id is refused because the layout declares no variables.
        return false;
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
