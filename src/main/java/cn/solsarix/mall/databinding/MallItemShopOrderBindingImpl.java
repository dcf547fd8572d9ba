/*
 * Binds the shop order row layout to its eight named views. The tree is mapped into nine slots:
 * slots 1 to 8 become the parent's typed fields and slot 0 is kept as the root. With no variables
 * or observed fields, a rebind only clears mDirtyFlags. Every reader and writer of that flag takes
 * this object's lock first.
 */
package cn.solsarix.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MallItemShopOrderBindingImpl extends MallItemShopOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor. goods_recyclerView
        // sits in slot 3, so the view with that id has to be a NoTouchRecyclerView or the cast
        // fails when the binding is built.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.solsarix.mall.R.id.cancel_textView, 1);
        sViewsWithIds.put(cn.solsarix.mall.R.id.contact_service_textView, 2);
        sViewsWithIds.put(cn.solsarix.mall.R.id.goods_recyclerView, 3);
        sViewsWithIds.put(cn.solsarix.mall.R.id.logistics_textView, 4);
        sViewsWithIds.put(cn.solsarix.mall.R.id.operation_textView, 5);
        sViewsWithIds.put(cn.solsarix.mall.R.id.order_time_textView, 6);
        sViewsWithIds.put(cn.solsarix.mall.R.id.state_textView, 7);
        sViewsWithIds.put(cn.solsarix.mall.R.id.total_money_textView, 8);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public MallItemShopOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MallItemShopOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (cn.elbedor.ui.view.NoTouchRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit marks a pass as due. requestRebind then schedules
                // executeBindings, and until that runs hasPendingBindings reports true.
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
        // No variable is accepted: every id returns false, telling the caller nothing was set.
        return false;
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
