/*
 * Fills the purchase version binding from a layout holding an ImageView, a FrameLayout, two
 * TextViews and a RecyclerView, with no variables or expressions. The public constructor maps the
 * root and the five ID'd views into a six-slot array, and the private one casts slots 1 to 5 into
 * the superclass fields. mDirtyFlags, read and written under the instance lock, marks whether a
 * rebind is outstanding.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPurchaseChooseVersionBindingImpl extends ActivityPurchaseChooseVersionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.solsarix.R.id.img_top_view, 1);
        sViewsWithIds.put(cn.solsarix.R.id.layout_bottom, 2);
        sViewsWithIds.put(cn.solsarix.R.id.next_textView, 3);
        sViewsWithIds.put(cn.solsarix.R.id.txt_price_tips, 4);
        sViewsWithIds.put(cn.solsarix.R.id.version_recyclerView, 5);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityPurchaseChooseVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root's slot 0 plus the five ID slots 1 to 5 mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseChooseVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root's tag after mapping; setRootTag next stores this binding on the same
        // view.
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
            // Returns true between invalidateAll and the next executeBindings, since those set and
            // clear the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes are never acted on.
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
