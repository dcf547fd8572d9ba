/*
 * Binds a PriceInfoViewModel to a fee row. The row shows the model's time and total, formats the
 * electricity and service fees into string resources, and uses the model's current flag to show
 * one view and to mark two fee views selected. setFeeModel, or a whole-object change notification
 * from the model observed in slot 0, sets a dirty bit under the object's lock and requests a
 * rebind. executeBindings later reads and clears those bits in one locked step and writes every
 * view whenever either of the two low bits was set.
 */
package cn.solsarix.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.solsarix.service.BR;
import cn.solsarix.service.R;

public class ServiceItemStationFeeBindingImpl extends ServiceItemStationFeeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.hint to slot 6 of the bindings array so mapBindings stores that view there; the
     * constructor passes it first to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hint, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ServiceItemStationFeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views under root into a 7-slot array; slots 0 to 5 come from
        // the layout's bound views and slot 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ServiceItemStationFeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which matches the single slot 0 that
        // setFeeModel registers. Slots 6, 3, 1 and 5 go to the superclass; price, time and total
        // used below are among those views.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once each bound view is captured, the tag that mapBindings used to locate it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.price.setTag(null);
        this.time.setTag(null);
        this.total.setTag(null);
        // Links the binding to root so it can be found from the view later.
        setRootTag(root);
        // Queues the first binding pass, so the views are written even if setFeeModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is flag 1. It lies inside the 0x3 mask that executeBindings tests, so the next
            // pass writes every view. Assigning it also replaces the all-ones starting value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the 0x4 and 0x8 bits recorded during a pass, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.feeModel is accepted and any other id returns false. A value that is not a
        // PriceInfoViewModel fails at the cast.
        if (BR.feeModel == variableId) {
            setFeeModel((cn.solsarix.service.module.price.PriceInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeeModel(@Nullable cn.solsarix.service.module.price.PriceInfoViewModel FeeModel) {
        // Points observed slot 0 at the new model, so that its later change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, FeeModel);
        this.mFeeModel = FeeModel;
        synchronized (this) {
            // Flag 0 marks the model reference as changed. The lock keeps this update from racing
            // with executeBindings reading and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.feeModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFeeModel((cn.solsarix.service.module.price.PriceInfoViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFeeModel(cn.solsarix.service.module.price.PriceInfoViewModel FeeModel, int fieldId) {
        // Only whole-object notifications mark the row dirty; a notification for a single property
        // returns false and does not cause a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // during this pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.solsarix.service.module.price.PriceInfoViewModel feeModel = mFeeModel;
        java.lang.String feeModelSerFee = null;
        java.lang.String feeModelEleFee = null;
        boolean feeModelCurrent = false;
        java.lang.String feeModelTime = null;
        java.lang.String feeModelTotal = null;
        java.lang.String javaLangStringFormatServiceSerFeeFeeModelSerFee = null;
        java.lang.String javaLangStringFormatServiceEleFeeFeeModelEleFee = null;
        int feeModelCurrentViewVISIBLEViewGONE = 0;

        // 0x3 covers flag 0 (the model was set or changed) and flag 1 (invalidateAll), so either
        // one leads to a full rewrite of the views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep their defaults: current is false and every
                // string is null, so the row is hidden, unselected and its text is cleared.
                if (feeModel != null) {
                    // read feeModel.current
                    feeModelCurrent = feeModel.getCurrent();
                    // read feeModel.time
                    feeModelTime = feeModel.getTime();
                    // read feeModel.serFee
                    feeModelSerFee = feeModel.getSerFee();
                    // read feeModel.total
                    feeModelTotal = feeModel.getTotal();
                    // read feeModel.eleFee
                    feeModelEleFee = feeModel.getEleFee();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(feeModelCurrent) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read feeModel.current ? View.VISIBLE : View.GONE
                feeModelCurrentViewVISIBLEViewGONE = ((feeModelCurrent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read String.format(@string/service_ser_fee, feeModel.serFee)
                javaLangStringFormatServiceSerFeeFeeModelSerFee = java.lang.String.format(mboundView4.getResources().getString(R.string.service_ser_fee), feeModelSerFee);
                // read String.format(@string/service_ele_fee, feeModel.eleFee)
                javaLangStringFormatServiceEleFeeFeeModelEleFee = java.lang.String.format(price.getResources().getString(R.string.service_ele_fee), feeModelEleFee);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(feeModelCurrentViewVISIBLEViewGONE);
            // The selected state follows current, so both fee views' state-based drawables switch
            // along with the visibility above.
            this.mboundView4.setSelected(feeModelCurrent);
            this.price.setSelected(feeModelCurrent);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringFormatServiceSerFeeFeeModelSerFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, javaLangStringFormatServiceEleFeeFeeModelEleFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, feeModelTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.total, feeModelTotal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feeModel
        flag 1 (0x2L): null
        flag 2 (0x4L): feeModel.current ? View.VISIBLE : View.GONE
        flag 3 (0x8L): feeModel.current ? View.VISIBLE : View.GONE
    flag mapping end*/
}
