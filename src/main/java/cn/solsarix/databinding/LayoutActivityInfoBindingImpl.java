/*
 * Fills the nineteen view fields of its parent from an inflated tree. The static table gives each
 * id a slot from 1 to 19. mapBindings collects the views into a 20-slot array, and the private
 * constructor casts each slot and passes it to the parent. No layout variables or observable
 * fields exist, so rebinding only sets and clears one dirty bit under synchronized(this).
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutActivityInfoBindingImpl extends LayoutActivityInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the index cast in the private constructor. For example,
        // activity_content_webView is slot 16, and bindings[16] is cast to WebView for
        // activityContentWebView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solsarix.R.id.activity_logo_imageView, 1);
        sViewsWithIds.put(cn.solsarix.R.id.activity_name_textView, 2);
        sViewsWithIds.put(cn.solsarix.R.id.store_textView, 3);
        sViewsWithIds.put(cn.solsarix.R.id.activity_time_textView, 4);
        sViewsWithIds.put(cn.solsarix.R.id.gather_time_textView, 5);
        sViewsWithIds.put(cn.solsarix.R.id.activity_expense_textView, 6);
        sViewsWithIds.put(cn.solsarix.R.id.contact_root_layout, 7);
        sViewsWithIds.put(cn.solsarix.R.id.contact_layout, 8);
        sViewsWithIds.put(cn.solsarix.R.id.activity_contact_textView, 9);
        sViewsWithIds.put(cn.solsarix.R.id.contact_divider, 10);
        sViewsWithIds.put(cn.solsarix.R.id.navigation_layout, 11);
        sViewsWithIds.put(cn.solsarix.R.id.activity_location_textView, 12);
        sViewsWithIds.put(cn.solsarix.R.id.sign_in_layout, 13);
        sViewsWithIds.put(cn.solsarix.R.id.apply_count_textView, 14);
        sViewsWithIds.put(cn.solsarix.R.id.apply_people_recyclerView, 15);
        sViewsWithIds.put(cn.solsarix.R.id.activity_content_webView, 16);
        sViewsWithIds.put(cn.solsarix.R.id.filtrate_group, 17);
        sViewsWithIds.put(cn.solsarix.R.id.hot_radio, 18);
        sViewsWithIds.put(cn.solsarix.R.id.newest_radio, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutActivityInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot, 19. Slot 0 holds the root, so indices 0 to 19 fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutActivityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's alphabetical parameters. The first is bindings[9], filled
        // from activity_contact_textView, which becomes activityContactTextView. The 0 means no
        // observable fields are tracked. A wrong cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.webkit.WebView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.lihang.ShadowLayout) bindings[7]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[19]
            , (com.lihang.ShadowLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // The root LinearLayout sits in slot 0 and is held privately, because the parent has no
        // field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, so that slot is left empty for other use.
        this.mboundView0.setTag(null);

        // Stores this binding on the root under a keyed tag, so it can be found from the view.
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones. It reduces the
        // flags to one bit and schedules the first pass.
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
            // Any set bit counts, including the starting all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is accepted, the value is discarded, and the result
        // is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no field is observed. A change never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flags. No view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
