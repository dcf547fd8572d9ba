/*
 * Binds the recommended-activity item: eight view ids take slots 1 to 8, mapBindings fills a
 * nine-slot array from the inflated tree, and the private constructor passes those views to the
 * parent in its parameter order while keeping slot 0 as the root ShadowLayout. No variables or
 * observed fields exist, so invalidateAll only sets a flag and schedules a pass, and
 * executeBindings only clears it.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ItemFindRecommendActivityBindingImpl extends ItemFindRecommendActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because mapBindings puts the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_logo_imageView, 1);
        sViewsWithIds.put(R.id.info_layout, 2);
        sViewsWithIds.put(R.id.activity_time_textView, 3);
        sViewsWithIds.put(R.id.apply_count_textView, 4);
        sViewsWithIds.put(R.id.praise_count_textView, 5);
        sViewsWithIds.put(R.id.activity_name_textView, 6);
        sViewsWithIds.put(R.id.signIn_status_textView, 7);
        sViewsWithIds.put(R.id.activity_location_textView, 8);
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout rootView;

    public ItemFindRecommendActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is eight mapped ids plus the root; it must be at least the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFindRecommendActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots to match the parent's parameters, e.g. bindings[8], the location
        // view, comes first and bindings[1], the logo, second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (cn.elbedor.ui.view.RatioRoundImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.rootView = (com.lihang.ShadowLayout) bindings[0];
        // The tag read during mapping is cleared, and setRootTag stores this binding on the root
        // so it can be looked up from that view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks that a pass is needed.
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
            // The variable is ignored and true is returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No field is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
