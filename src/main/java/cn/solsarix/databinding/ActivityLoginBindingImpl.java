/*
 * Concrete binding for the login layout, which includes a title_top layout inside the LinearLayout
 * at slot 1. That included binding sits at slot 2, is registered as a contained binding and is
 * watched as local field 0. The dirty flags use two bits: 0x2 from invalidateAll and 0x1 when the
 * included binding reports a full change. Invalidation, the pending check, the lifecycle owner and
 * binding execution are all forwarded to titleLayout, so parent and child stay in step.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 slots are the root, the LinearLayout, the included binding and six mapped ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Declares that the view at slot 1 contains the title_top include and that its binding
        // goes in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"title_top"},
            new int[] {2},
            new int[] {cn.solsarix.R.layout.title_top});
        sViewsWithIds = new android.util.SparseIntArray();
        // Mapped ids start at 3 because slots 0 to 2 are already taken by the root, the container
        // and the include.
        sViewsWithIds.put(R.id.bg_login_imageView, 3);
        sViewsWithIds.put(R.id.phone_editText, 4);
        sViewsWithIds.put(R.id.send_sms_textView, 5);
        sViewsWithIds.put(R.id.agreement_checkBox, 6);
        sViewsWithIds.put(R.id.agreement_textView, 7);
        sViewsWithIds.put(R.id.wechat_login_textView, 8);
    }

    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, the included title binding watched as field 0. Slot 2 holds a binding
        // object rather than a view, hence the cast to TitleTopBinding.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.elbedor.databinding.TitleTopBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the parent of titleLayout, so the included layout's rebind requests
        // go through this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, a bit separate from the 0x1 set by onChangeTitleLayout. The included
                // binding is invalidated too, so both refresh on the next pass.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here even when this binding's own
        // flags are clear.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included layout observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only tracked field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.elbedor.databinding.TitleTopBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field id 0, after setting bit 0x1. Any other field id leaves the flags
     * untouched.
     */
    private boolean onChangeTitleLayout(com.elbedor.databinding.TitleTopBinding TitleLayout, int fieldId) {
        // field id 0 means every field of the included title binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps an earlier bit. For example, flags of 0x2 become 0x3 rather than
                    // being overwritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's flags are cleared.
        executeBindingsOn(titleLayout);
    }
}
