/*
 * Builds the fragment_me binding by walking the inflated tree with mapBindings, using a table that
 * maps 33 view ids to array slots. Those slots are cast and passed to the base constructor in
 * parameter order. The root is kept in slot 0, its layout tag is replaced with this binding, and a
 * first rebind is scheduled. Because the layout has no variables and no observed fields,
 * setVariable and onFieldChange always return false, and executeBindings only clears mDirtyFlags.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slots 1 to 33 follow the same order
        // as the base constructor's parameters, and slot 0 is the root.
        sViewsWithIds.put(cn.solsarix.R.id.about_our_layout, 1);
        sViewsWithIds.put(cn.solsarix.R.id.activity_remind_count, 2);
        sViewsWithIds.put(cn.solsarix.R.id.avatar_imageView, 3);
        sViewsWithIds.put(cn.solsarix.R.id.bind_car_layout, 4);
        sViewsWithIds.put(cn.solsarix.R.id.bind_car_text_view, 5);
        sViewsWithIds.put(cn.solsarix.R.id.fans_layout, 6);
        sViewsWithIds.put(cn.solsarix.R.id.fans_number_text_view, 7);
        sViewsWithIds.put(cn.solsarix.R.id.focus_layout, 8);
        sViewsWithIds.put(cn.solsarix.R.id.focus_number_text_view, 9);
        sViewsWithIds.put(cn.solsarix.R.id.grow_up_layout, 10);
        sViewsWithIds.put(cn.solsarix.R.id.grow_up_text_view, 11);
        sViewsWithIds.put(cn.solsarix.R.id.im_layout_view, 12);
        sViewsWithIds.put(cn.solsarix.R.id.me_badge_layout, 13);
        sViewsWithIds.put(cn.solsarix.R.id.my_activity_layout, 14);
        sViewsWithIds.put(cn.solsarix.R.id.my_address_layout, 15);
        sViewsWithIds.put(cn.solsarix.R.id.my_agreement_layout, 16);
        sViewsWithIds.put(cn.solsarix.R.id.my_order_layout, 17);
        sViewsWithIds.put(cn.solsarix.R.id.my_score_layout, 18);
        sViewsWithIds.put(cn.solsarix.R.id.my_service_layout, 19);
        sViewsWithIds.put(cn.solsarix.R.id.nickname_text_view, 20);
        sViewsWithIds.put(cn.solsarix.R.id.order_number_text_view, 21);
        sViewsWithIds.put(cn.solsarix.R.id.publish_layout, 22);
        sViewsWithIds.put(cn.solsarix.R.id.publish_number_text_view, 23);
        sViewsWithIds.put(cn.solsarix.R.id.score_text_view, 24);
        sViewsWithIds.put(cn.solsarix.R.id.setting_imageView, 25);
        sViewsWithIds.put(cn.solsarix.R.id.sign_in_textView, 26);
        sViewsWithIds.put(cn.solsarix.R.id.signature_text_view, 27);
        sViewsWithIds.put(cn.solsarix.R.id.store_layout, 28);
        sViewsWithIds.put(cn.solsarix.R.id.store_number_text_view, 29);
        sViewsWithIds.put(cn.solsarix.R.id.switch_env, 30);
        sViewsWithIds.put(cn.solsarix.R.id.unread_text_view, 31);
        sViewsWithIds.put(cn.solsarix.R.id.vip_user_logo, 32);
        sViewsWithIds.put(cn.solsarix.R.id.wallet_rebate_layout, 33);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the highest slot, 33, plus one. Adding a view id to this layout means growing this
        // number and the sViewsWithIds table together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no local fields. Each cast must match both the widget
        // type in the layout and the parameter type, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the layout marker tag that mapBindings reads. setRootTag then replaces it with
        // this binding so that lookups from the root find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and schedules the first executeBindings, so hasPendingBindings
        // returns true until that runs.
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
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is rejected, since fragment_me declares no variables.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notification never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag from 1 to 0. No view is written because nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
