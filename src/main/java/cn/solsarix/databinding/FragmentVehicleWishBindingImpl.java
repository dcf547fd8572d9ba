/*
 * Binds fragment_vehicle_wish by mapping seven views by id into an eight-slot array, with the root
 * at slot 0. The private constructor casts slots 1 to 7 into the parent's fields, tags the root
 * and calls invalidateAll. No variables, observed fields or includes exist, so each pass only
 * clears the single dirty bit.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentVehicleWishBindingImpl extends FragmentVehicleWishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.solsarix.R.id.btn_interior, 1);
        sViewsWithIds.put(cn.solsarix.R.id.describe_textView, 2);
        sViewsWithIds.put(cn.solsarix.R.id.operation_imageView, 3);
        sViewsWithIds.put(cn.solsarix.R.id.price_textView, 4);
        sViewsWithIds.put(cn.solsarix.R.id.rotate_view, 5);
        sViewsWithIds.put(cn.solsarix.R.id.to_buy_textView, 6);
        // Slots follow alphabetical id order, 1 for btn_interior through 7 for version_textView.
        sViewsWithIds.put(cn.solsarix.R.id.version_textView, 7);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public FragmentVehicleWishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root plus seven id slots; it must grow with any new id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVehicleWishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is cast to RotateImageView; if the view with id rotate_view has another type,
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (cn.solsarix.car.view.RotateImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first scheduled pass runs against a fully built binding.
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
            // Non-zero means a pass is still due; executeBindings sets it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so every id is refused with false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind from here.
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
