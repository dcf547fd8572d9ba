/*
 * Concrete binding for mall_activity_confirm_order that locates the layout's views and hands them
 * to the abstract parent. The public constructor has mapBindings walk the view tree once, filling
 * a 24-slot array in which slot 0 is the root LinearLayout and slots 1 to 23 come from
 * sViewsWithIds. The private constructor then casts each slot into the parent's fields. Nothing is
 * bound to variables or expressions, so the dirty-flag cycle only sets and clears one pending
 * flag.
 */
package cn.solsarix.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.mall.R;

public class MallActivityConfirmOrderBindingImpl extends MallActivityConfirmOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example, R.id.confirm_button
        // gets slot 23, which the private constructor casts to TextView for confirmButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chooseInstallLayout, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.provinceHint, 3);
        sViewsWithIds.put(R.id.call, 4);
        sViewsWithIds.put(R.id.storeHint, 5);
        sViewsWithIds.put(R.id.chooseStoreLayout, 6);
        sViewsWithIds.put(R.id.chooseStore, 7);
        sViewsWithIds.put(R.id.inputPhone, 8);
        sViewsWithIds.put(R.id.inputName, 9);
        sViewsWithIds.put(R.id.chooseProvince, 10);
        sViewsWithIds.put(R.id.chooseCity, 11);
        sViewsWithIds.put(R.id.choose_address_layout, 12);
        sViewsWithIds.put(R.id.add_address_hint_textView, 13);
        sViewsWithIds.put(R.id.address_info_layout, 14);
        sViewsWithIds.put(R.id.receive_name_textView, 15);
        sViewsWithIds.put(R.id.receive_phone_textView, 16);
        sViewsWithIds.put(R.id.address_textView, 17);
        sViewsWithIds.put(R.id.goods_recyclerView, 18);
        sViewsWithIds.put(R.id.total_price_textView, 19);
        sViewsWithIds.put(R.id.remark_editText, 20);
        sViewsWithIds.put(R.id.noc, 21);
        sViewsWithIds.put(R.id.total_score_textView, 22);
        sViewsWithIds.put(R.id.confirm_button, 23);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MallActivityConfirmOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: 23 id views plus the root in slot 0, which matches the _0 suffix of the root
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private MallActivityConfirmOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are ordered by the parent's parameter list, not by slot number: the first
        // argument, addAddressHintTextView, comes from slot 13. The 0 passed as the local field
        // count means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[4]
                , (android.widget.FrameLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[23]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.EditText) bindings[20]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[22]
        );
        // The root is not in sViewsWithIds and the parent has no field for slot 0, so it is kept
        // here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag string now that the views are mapped; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing is bound; it replaces the all-ones initial
            // value of mDirtyFlags.
            mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock, which guards only the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writes in invalidateAll and executeBindings; it stays
        // true from construction until the scheduled pass clears the flag.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No value is stored for any id, and the result is true whatever variableId is given.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; there are no expressions to evaluate and no views to update.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
