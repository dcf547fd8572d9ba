/*
 * Connects the views of the user-info header layout to the thirteen fields of
 * LayoutUserInfoTopBinding, resolving them once when the binding is built. The public constructor
 * has mapBindings fill a thirteen-slot array from sViewsWithIds, and the private constructor
 * passes those slots, cast to their view types, to the superclass in its parameter order. The root
 * itself is a bound field, topContent, so no separate root field is kept. Rebinding runs on one
 * dirty flag under synchronized(this): invalidateAll sets it and executeBindings clears it,
 * binding no expressions.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class LayoutUserInfoTopBindingImpl extends LayoutUserInfoTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // View ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_imageView, 1);
        sViewsWithIds.put(R.id.nickname_textView, 2);
        sViewsWithIds.put(R.id.signature_textView, 3);
        sViewsWithIds.put(R.id.user_badge_layout, 4);
        sViewsWithIds.put(R.id.user_operation_layout, 5);
        sViewsWithIds.put(R.id.add_friend_textView, 6);
        sViewsWithIds.put(R.id.focus_textView, 7);
        // Slot order here differs from the constructor's parameter order, which is alphabetical by
        // field name: avatar_imageView lands in slot 8, and bindings[8] is passed second, as
        // avatarImageView.
        sViewsWithIds.put(R.id.avatar_imageView, 8);
        sViewsWithIds.put(R.id.vip_user_logo, 9);
        sViewsWithIds.put(R.id.focus_number_textView, 10);
        sViewsWithIds.put(R.id.fans_number_textView, 11);
        sViewsWithIds.put(R.id.praise_number_textView, 12);
    }

    public LayoutUserInfoTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 and the twelve ids at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutUserInfoTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            );
        // topContent is bindings[0], the root, so its tag is cleared before setRootTag marks it.
        this.topContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer leaves all bits set, and this call from the constructor
                // narrows the flag to bit 0, the only bit this binding uses.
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
