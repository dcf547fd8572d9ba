/*
 * Concrete binding for activity_purchase_person_config. mapBindings scans the tree into a 22-slot
 * array: slot 0 is the root LinearLayout and slots 1 to 21 follow sViewsWithIds. The private
 * constructor casts each slot to the type its base-class parameter expects. The layout has no
 * variables or observed fields, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear one dirty flag.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ActivityPurchasePersonConfigBindingImpl extends ActivityPurchasePersonConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here are the indices read in the private constructor. For example,
        // attr_price_textView goes to 15 and becomes the first view argument, while
        // color_imageView goes to 1 and becomes the third.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.color_imageView, 1);
        sViewsWithIds.put(R.id.divider_trim_view, 2);
        sViewsWithIds.put(R.id.trim_imageView, 3);
        sViewsWithIds.put(R.id.divider_hub_view, 4);
        sViewsWithIds.put(R.id.hub_imageView, 5);
        sViewsWithIds.put(R.id.divider_option_view, 6);
        sViewsWithIds.put(R.id.option_imageView, 7);
        sViewsWithIds.put(R.id.trim_textView, 8);
        sViewsWithIds.put(R.id.hub_textView, 9);
        sViewsWithIds.put(R.id.option_divider, 10);
        sViewsWithIds.put(R.id.option_textView, 11);
        sViewsWithIds.put(R.id.config_container, 12);
        sViewsWithIds.put(R.id.logo_imageView, 13);
        sViewsWithIds.put(R.id.config_name_textView, 14);
        sViewsWithIds.put(R.id.attr_price_textView, 15);
        sViewsWithIds.put(R.id.config_recyclerView, 16);
        sViewsWithIds.put(R.id.option_recyclerView, 17);
        sViewsWithIds.put(R.id.bottom_layout, 18);
        sViewsWithIds.put(R.id.price_textView, 19);
        sViewsWithIds.put(R.id.previous_textView, 20);
        sViewsWithIds.put(R.id.next_textView, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPurchasePersonConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 is the root plus the 21 id-mapped views. A smaller count would leave slots
        // the constructor reads out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPurchasePersonConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers, so bindings[15],
        // bindings[18] and bindings[1] come first. Each cast must match the class used in the
        // layout, e.g. slot 13 must be a RoundedImageView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout's own tag is cleared, and then setRootTag records this binding on
        // the root so later bind calls on it find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so the first frame triggers executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags with a single bit, which is enough because there is
                // only one thing to rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always reports the variable as set and stores nothing, since the layout defines no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags and updates no views, so a rebind leaves the layout's views as the
            // caller left them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
