/*
 * Connects the views of an inflated install screen to typed fields. A static table gives each of
 * 29 view ids a slot number, and the public constructor has mapBindings fill a 30-slot array from
 * the root. The private constructor then passes those slots to the superclass in the order its
 * parameters expect. No layout variables or observed fields exist, so the dirty-flag cycle only
 * marks a rebind as pending in invalidateAll and clears it in executeBindings.
 */
package cn.solsarix.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.solsarix.service.R;

public class ServiceChargeStationInstallActivityBindingImpl extends ServiceChargeStationInstallActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings receives null here.
        sIncludes = null;
        // Each number is an index into the array that mapBindings returns. Slot 0 is kept for the
        // root, so the ids use 1 through 29 and the array size passed below must be 30. Changing a
        // number here means changing the matching bindings[n] cast in the constructor as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_scroll, 1);
        sViewsWithIds.put(R.id.txt_big_order_title, 2);
        sViewsWithIds.put(R.id.txt_big_order_num, 3);
        sViewsWithIds.put(R.id.btn_change_order, 4);
        sViewsWithIds.put(R.id.layout_order_panel, 5);
        sViewsWithIds.put(R.id.btn_select_big_order, 6);
        sViewsWithIds.put(R.id.divider_user, 7);
        sViewsWithIds.put(R.id.txt_user_title, 8);
        sViewsWithIds.put(R.id.edit_user_name, 9);
        sViewsWithIds.put(R.id.divider_phone, 10);
        sViewsWithIds.put(R.id.txt_phone_title, 11);
        sViewsWithIds.put(R.id.edit_phone, 12);
        sViewsWithIds.put(R.id.divider_city, 13);
        sViewsWithIds.put(R.id.txt_city_title, 14);
        sViewsWithIds.put(R.id.layout_city_panel, 15);
        sViewsWithIds.put(R.id.txt_prince, 16);
        sViewsWithIds.put(R.id.txt_city, 17);
        sViewsWithIds.put(R.id.txt_county, 18);
        sViewsWithIds.put(R.id.divider_address, 19);
        sViewsWithIds.put(R.id.txt_address_title, 20);
        sViewsWithIds.put(R.id.edit_detail_address, 21);
        sViewsWithIds.put(R.id.bottom_layout, 22);
        sViewsWithIds.put(R.id.checkbox_install_agreement, 23);
        sViewsWithIds.put(R.id.btn_submit, 24);
        sViewsWithIds.put(R.id.layout_success, 25);
        sViewsWithIds.put(R.id.img_success, 26);
        sViewsWithIds.put(R.id.txt_success, 27);
        sViewsWithIds.put(R.id.btn_back_front, 28);
        sViewsWithIds.put(R.id.btn_see_order_detail, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ServiceChargeStationInstallActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and stores each view whose id is in
        // sViewsWithIds at its slot; for example, the view with R.id.btn_submit lands in
        // bindings[24].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ServiceChargeStationInstallActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange never
        // reacting. The casts follow the superclass parameter order, not slot order: the first
        // view passed is bindings[22], the bottom_layout LinearLayout, and the last is
        // bindings[1], the ScrollView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.CheckBox) bindings[23]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[1]
            );
        // Slot 0 holds the root ConstraintLayout itself. Its plain tag is cleared before
        // setRootTag(root) records this binding on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, so construction
        // ends with the flags at 0x1 and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only while holding the lock on this, here and in
        // hasPendingBindings and executeBindings, so a write made on one thread is seen by the
        // others.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending whenever any bit is set: from construction or invalidateAll
            // until executeBindings resets the flags to 0.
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
