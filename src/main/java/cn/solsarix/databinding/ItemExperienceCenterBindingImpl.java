/*
 * Concrete binding for item_experience_center. It gathers the root LinearLayout and eleven
 * id-tagged children into a twelve-slot array and passes the children, reordered, to the parent
 * constructor. It then marks itself dirty so that a rebind is requested. With no variables and no
 * observed fields, executeBindings does nothing beyond clearing the dirty flag.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemExperienceCenterBindingImpl extends ItemExperienceCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the ids' order in this map, from logo at 1 to phone at 11; slot 0 is
        // kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_imageView, 1);
        sViewsWithIds.put(R.id.name_textView, 2);
        sViewsWithIds.put(R.id.btn_test_drive, 3);
        sViewsWithIds.put(R.id.address_textView, 4);
        sViewsWithIds.put(R.id.navigation_textView, 5);
        sViewsWithIds.put(R.id.time_textView, 6);
        sViewsWithIds.put(R.id.distance_textView, 7);
        sViewsWithIds.put(R.id.user_avatar_imageView, 8);
        sViewsWithIds.put(R.id.user_name_textView, 9);
        sViewsWithIds.put(R.id.user_note_textView, 10);
        sViewsWithIds.put(R.id.phone_imageView, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemExperienceCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for twelve slots: eleven mapped children plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemExperienceCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the parent's alphabetical argument order. For example, the
        // address label in slot 4 is the first argument and the test-drive button in slot 3 is the
        // second, while the phone image in slot 11 comes seventh.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[11]
            , (TextView) bindings[6]
            , (CircleImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
