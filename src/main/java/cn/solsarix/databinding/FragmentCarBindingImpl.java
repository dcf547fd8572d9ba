/*
 * Concrete fragment_car binding with no variables. Construction maps the NestedScrollView root and
 * seventeen id-bearing views into an 18-slot array, then passes the seventeen views to
 * FragmentCarBinding in its parameter order. The static id table decides which slot each view
 * lands in. The constructor's casts must match both that table and the layout's view classes, or
 * inflation fails with a ClassCastException. After construction the dirty flag drives the usual
 * rebind cycle, though executeBindings only clears it.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class FragmentCarBindingImpl extends FragmentCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped for this fragment.
        sIncludes = null;
        // Ids start at slot 1 because slot 0 holds the root NestedScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vehicle_top_layout, 1);
        sViewsWithIds.put(R.id.d_tree_vr, 2);
        sViewsWithIds.put(R.id.banking_layout, 3);
        sViewsWithIds.put(R.id.txt_banking, 4);
        sViewsWithIds.put(R.id.introduce_layout, 5);
        sViewsWithIds.put(R.id.img_introduce, 6);
        sViewsWithIds.put(R.id.txt_introduce, 7);
        sViewsWithIds.put(R.id.assessing_layout, 8);
        sViewsWithIds.put(R.id.img_assess, 9);
        sViewsWithIds.put(R.id.txt_assess, 10);
        sViewsWithIds.put(R.id.insure_layout, 11);
        sViewsWithIds.put(R.id.txt_insure, 12);
        sViewsWithIds.put(R.id.insure_image, 13);
        sViewsWithIds.put(R.id.experience_layout, 14);
        sViewsWithIds.put(R.id.txt_experience_title, 15);
        sViewsWithIds.put(R.id.experience_recyclerView, 16);
        sViewsWithIds.put(R.id.all_experience_textView, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root plus the 17 table entries. mapBindings walks the hierarchy and puts each
        // view in the slot found by looking up its id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows parameter names, not slots. bindings[17], all_experience_textView,
        // comes first because allExperienceTextView sorts first, and bindings[1],
        // vehicle_top_layout, comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (cn.elbedor.ui.view.RatioRoundImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (cn.elbedor.ui.view.RatioLinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            );
        // The root is kept only here; the abstract class exposes no field for it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding find it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, one bit stands for the whole binding.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings instead of running it
        // at once.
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
        // Any variable id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing is observed and no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag so hasPendingBindings turns false; no view properties are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
