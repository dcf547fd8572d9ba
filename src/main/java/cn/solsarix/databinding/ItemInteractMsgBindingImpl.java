/*
 * Concrete binding for item_interact_msg. mapBindings collects the root's views into a 7-slot
 * array indexed by the ids in sViewsWithIds. Slots 1 to 6 go to the parent constructor, and slot
 * 0, the root LinearLayout, is kept here. The layout declares no variables and no observed fields,
 * so one dirty bit tracks pending work and executeBindings only clears it.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ItemInteractMsgBindingImpl extends ItemInteractMsgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot index into the mapBindings array, and slot 0 is the root, so ids
        // start at 1; for example name_textView maps to 2, and bindings[2] becomes nameTextView.
        sViewsWithIds.put(R.id.avatar_imageView, 1);
        sViewsWithIds.put(R.id.name_textView, 2);
        sViewsWithIds.put(R.id.time_textView, 3);
        sViewsWithIds.put(R.id.logo_imageView, 4);
        sViewsWithIds.put(R.id.interaction_textView, 5);
        sViewsWithIds.put(R.id.content_textView, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemInteractMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus six id'd views, one more than the highest index in sViewsWithIds; a
        // smaller count would leave no slot for index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemInteractMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: avatar is
        // slot 1, content 6, interaction 5, logo 4, name 2, time 3.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding against root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1 instead of OR-ing it in, since that is the only flag this class ever
                // sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variableId and stores nothing, so no call changes the views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are written here; the step only marks the pending work as done.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set so hasPendingBindings is true even before the constructor runs
     * invalidateAll, which then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
