/*
 * Concrete binding for activity_user_info. It declares no variables, and its only work is to keep
 * its three included bindings in step with it. The constructor maps the view tree into ten slots,
 * passes them to the parent, registers the includes as contained bindings and clears the mapping
 * tags. Each rebind clears this binding's own dirty bits and then runs any pending work in the
 * includes. The dirty bits are 0x1 for infoLayout, 0x2 for titleLayout, 0x4 for empty, and 0x8 for
 * a full invalidation.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbedor.databinding.LayoutEmptyBinding;
import com.elbedor.databinding.TitleTopBinding;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the ten binding slots, 0 to 9. Each setIncludes call names the slot of the
        // containing view, then the include's layout name, the slot its binding takes and its
        // layout id; for example, slot 1 holds layout_user_info_top, whose binding lands in slot
        // 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_user_info_top"},
            new int[] {4},
            new int[] {cn.solsarix.R.layout.layout_user_info_top});
        sIncludes.setIncludes(2, 
            new String[] {"title_top"},
            new int[] {5},
            new int[] {cn.solsarix.R.layout.title_top});
        sIncludes.setIncludes(3, 
            new String[] {"layout_empty"},
            new int[] {6},
            new int[] {cn.solsarix.R.layout.layout_empty});
        // Views that carry an id but no binding expression get fixed slots 7 to 9 through their
        // resource ids, and the constructor's casts depend on these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solsarix.R.id.appBarLayout, 7);
        sViewsWithIds.put(cn.solsarix.R.id.mToolBar, 8);
        sViewsWithIds.put(cn.solsarix.R.id.lv_normal_list, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and fills a ten-element array, using the tags and
        // the two static tables; the private constructor then reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per include, and it matches cases 0 to
        // 2 in onFieldChange; slot 0, the root, becomes listViewRefresh.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (LayoutEmptyBinding) bindings[6]
            , (LayoutUserInfoTopBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (TitleTopBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Registering an include as contained makes its rebind requests go through this binding,
        // so both update in the same pass.
        setContainedBinding(this.empty);
        setContainedBinding(this.infoLayout);
        // The tags used by mapBindings to locate views are cleared once each view has been picked
        // up.
        this.listContent.setTag(null);
        this.listViewRefresh.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.titleLayout);
        this.toolbarLayout.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding for that view
        // return this object.
        setRootTag(root);
        // Marks everything dirty so that the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough to make hasPendingBindings report true; each include
                // is invalidated on its own below.
                mDirtyFlags = 0x8L;
        }
        infoLayout.invalidateAll();
        titleLayout.invalidateAll();
        empty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, then each include in turn; the first one
            // with pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoLayout.hasPendingBindings()) {
            return true;
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (empty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, so nothing is stored, and the result is true whatever id
        // is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so any LiveData inside it follows the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        infoLayout.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        empty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order in which the includes were registered; any other id
        // returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoLayout((LayoutUserInfoTopBinding) object, fieldId);
            case 1 :
                return onChangeTitleLayout((TitleTopBinding) object, fieldId);
            case 2 :
                return onChangeEmpty((LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoLayout(LayoutUserInfoTopBinding InfoLayout, int fieldId) {
        // fieldId 0 is the library's id for "all properties", so the whole include is treated as
        // changed and bit 0x1 is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(TitleTopBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(LayoutEmptyBinding Empty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the includes run, so a change raised while they execute
            // sets fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs an include's bindings only when that include reports pending
        // work.
        executeBindingsOn(infoLayout);
        executeBindingsOn(titleLayout);
        executeBindingsOn(empty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoLayout
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): empty
        flag 3 (0x8L): null
    flag mapping end*/
}
