/*
 * Concrete binding for mall_item_store that copies a StoreBean into the item's views. The
 * constructor collects five views into an array, assigns them to fields and clears their lookup
 * tags. It then calls invalidateAll, so the first pass binds everything. Pending work is a bitmask
 * that is read and written under synchronized(this). setStoreModel sets 0x1 and invalidateAll sets
 * 0x2, and both request a rebind. The later executeBindings takes and clears the mask, and when
 * either bit is set it writes the name, address, phone and check icon.
 */
package cn.solsarix.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.solsarix.mall.BR;
import cn.solsarix.mall.R;

public class MallItemStoreBindingImpl extends MallItemStoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public MallItemStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped by index: 0 is the root ConstraintLayout, 1 the state image, 2 the
        // name, 3 the address and 4 the phone text. The index order matches the constructor casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MallItemStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is consistent with onFieldChange never requesting a
        // rebind.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The tags used to locate each view are cleared once the views are held in fields.
        this.address.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        this.state.setTag(null);
        // Associates this binding with the root view, so later binding lookups on that view find
        // this instance.
        setRootTag(root);
        // Marks everything dirty, so the views are filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits; 0x2 alone is enough because
                // executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings takes and clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // storeModel is the only variable handled; any other id returns false so the caller can
        // tell it was not applied.
        if (BR.storeModel == variableId) {
            setStoreModel((cn.solsarix.mall.moudle.store.StoreBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreModel(@Nullable cn.solsarix.mall.moudle.store.StoreBean StoreModel) {
        this.mStoreModel = StoreModel;
        synchronized(this) {
            // OR keeps an already pending invalidateAll bit. For example, 0x2 becomes 0x3 and
            // still triggers one full pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about storeModel, then schedules executeBindings
        // instead of updating the views immediately.
        notifyPropertyChanged(BR.storeModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives during binding
        // sets fresh bits and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeModelPhone = null;
        java.lang.String storeModelName = null;
        cn.solsarix.mall.moudle.store.StoreBean storeModel = mStoreModel;
        boolean storeModelSelected = false;
        java.lang.String storeModelAddress = null;
        android.graphics.drawable.Drawable statePojoDrawableMallIconAddressCheckEdStatePojoDrawableMallIconAddressCheckNor = null;

        // 0x3 means either a new model or invalidateAll. After construction the flags are 0x2, 0x2
        // & 0x3 is nonzero, and every view is written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the strings null and selected false. The texts are then
                // cleared and the unselected check icon is loaded from the state view's context.
                if (storeModel != null) {
                    // read storeModel.phone
                    storeModelPhone = storeModel.getPhone();
                    // read storeModel.name
                    storeModelName = storeModel.getName();
                    // read storeModel.selected
                    storeModelSelected = storeModel.getSelected();
                    // read storeModel.address
                    storeModelAddress = storeModel.getAddress();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(storeModelSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(state.getContext(), storeModelSelected ? R.drawable.mall_icon_address_check_ed : R.drawable.mall_icon_address_check_nor)
                statePojoDrawableMallIconAddressCheckEdStatePojoDrawableMallIconAddressCheckNor = androidx.appcompat.content.res.AppCompatResources.getDrawable(state.getContext(), storeModelSelected ? R.drawable.mall_icon_address_check_ed : R.drawable.mall_icon_address_check_nor);
        }
        // All four views are written together, whenever a model change or invalidation is pending.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, storeModelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, storeModelPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, storeModelName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.state, statePojoDrawableMallIconAddressCheckEdStatePojoDrawableMallIconAddressCheckNor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeModel
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): storeModel.selected is false, mall_icon_address_check_nor
        flag 3 (0x8L): storeModel.selected is true, mall_icon_address_check_ed
    flag mapping end*/
}
