/*
 * Implements the purchase order binding by walking the root view once to fill a 42-slot array,
 * with slot 0 holding the root LinearLayout and slots 1 to 41 holding the identified views. It
 * then casts each slot into the parent constructor. The layout declares no variables and no
 * observed fields, so the only state is a dirty-flag long guarded by the instance lock.
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view. The constructor finishes assigning every field before it
 * calls invalidateAll.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ActivityPurchaseOrderBindingImpl extends ActivityPurchaseOrderBinding {

    /**
     * No included layouts are mapped, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table read by mapBindings; slots run from 1 to 41, and slot 0 belongs to the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_imageView, 1);
        sViewsWithIds.put(R.id.version_textView, 2);
        sViewsWithIds.put(R.id.config_describe_textView, 3);
        sViewsWithIds.put(R.id.interests_view, 4);
        sViewsWithIds.put(R.id.interests_detail_recycler_vew, 5);
        sViewsWithIds.put(R.id.txt_fifth_interest, 6);
        sViewsWithIds.put(R.id.box_expend_interest, 7);
        sViewsWithIds.put(R.id.buy_way_title, 8);
        sViewsWithIds.put(R.id.big_layout, 9);
        sViewsWithIds.put(R.id.official_price_textView, 10);
        // official_recyclerView and intention_recyclerView take slots 11 and 15, and both slots
        // are later cast to NoTouchRecyclerView.
        sViewsWithIds.put(R.id.official_recyclerView, 11);
        sViewsWithIds.put(R.id.official_agreement_checkBox, 12);
        sViewsWithIds.put(R.id.small_layout, 13);
        sViewsWithIds.put(R.id.intention_price_textView, 14);
        sViewsWithIds.put(R.id.intention_recyclerView, 15);
        sViewsWithIds.put(R.id.intention_agreement_checkBox, 16);
        sViewsWithIds.put(R.id.name_editText, 17);
        sViewsWithIds.put(R.id.gender_radioGroup, 18);
        sViewsWithIds.put(R.id.male_radioButton, 19);
        sViewsWithIds.put(R.id.female_radioButton, 20);
        sViewsWithIds.put(R.id.phone_editText, 21);
        sViewsWithIds.put(R.id.city_textView, 22);
        sViewsWithIds.put(R.id.idType_textView, 23);
        sViewsWithIds.put(R.id.idCard_editText, 24);
        sViewsWithIds.put(R.id.store_divider, 25);
        sViewsWithIds.put(R.id.store_layout, 26);
        sViewsWithIds.put(R.id.store_textView, 27);
        sViewsWithIds.put(R.id.hand_over_layout, 28);
        sViewsWithIds.put(R.id.hand_over_textView, 29);
        sViewsWithIds.put(R.id.pay_way_divider, 30);
        sViewsWithIds.put(R.id.pay_way_layout, 31);
        sViewsWithIds.put(R.id.pay_way_radioGroup, 32);
        sViewsWithIds.put(R.id.full_radioButton, 33);
        sViewsWithIds.put(R.id.loan_radioButton, 34);
        sViewsWithIds.put(R.id.la_more, 35);
        sViewsWithIds.put(R.id.suggest_name_editText, 36);
        sViewsWithIds.put(R.id.suggest_phone_editText, 37);
        sViewsWithIds.put(R.id.optional_more_la, 38);
        sViewsWithIds.put(R.id.optional_textView, 39);
        sViewsWithIds.put(R.id.optional_img, 40);
        sViewsWithIds.put(R.id.pay_textView, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPurchaseOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 42 slots, the 41 ids in sViewsWithIds plus the root; a slot number of 42 or
        // more in the table would fall outside this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The casts follow the parent constructor's alphabetical
        // parameter order, not slot order: bigLayout comes first and is read from bindings[9], the
        // slot sViewsWithIds gives big_layout. A view of another type at that id throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (cn.elbedor.ui.view.NoTouchRecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (cn.solsarix.view.InterestsView) bindings[4]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (cn.elbedor.ui.view.NoTouchRecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RadioGroup) bindings[32]
            , (android.widget.EditText) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[37]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 always holds the root, since the id table starts numbering at 1.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag now that mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from that view later.
        setRootTag(root);
        // Called only after every field is assigned, since it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables; the field's all-ones start value already
                // reads as pending before this runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass instead of running executeBindings right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero until executeBindings has run after the last invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored; the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases exist because no fields are observed, so no change ever marks this binding
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags only; no view receives a value, and hasPendingBindings turns false
            // after this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
