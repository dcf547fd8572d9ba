/*
 * Binds the article-detail layout, which holds six id'd views plus one included topic-info layout,
 * and forwards each step of the binding cycle to that nested binding. The static tables describe
 * where the include sits and which slot each view takes. The constructor maps the tree, registers
 * the nested binding as contained, and marks everything dirty. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding first and then on the nested one.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root, six id'd views and the include; the include inside the root
        // (index 0) goes to slot 7 and is inflated from layout_topic_info.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"layout_topic_info"},
            new int[] {7},
            new int[] {cn.solsarix.R.layout.layout_topic_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.solsarix.R.id.function_textView, 1);
        sViewsWithIds.put(cn.solsarix.R.id.join_comment_textView, 2);
        sViewsWithIds.put(cn.solsarix.R.id.list_view_refresh, 3);
        sViewsWithIds.put(cn.solsarix.R.id.lv_normal_list, 4);
        sViewsWithIds.put(cn.solsarix.R.id.praise_textView, 5);
        sViewsWithIds.put(cn.solsarix.R.id.share_textView, 6);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityArticleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved even though onFieldChange ignores every change; slot 7
        // arrives as a binding, not a view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (cn.solsarix.databinding.LayoutTopicInfoBinding) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Registers infoLayout as a child of this binding before invalidateAll below reaches it.
        setContainedBinding(this.infoLayout);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        infoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the nested binding has any.
        if (infoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        infoLayout.setLifecycleOwner(lifecycleOwner);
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
        // Runs the nested binding's pending work after clearing this flag, so nested changes are
        // applied in the same pass.
        executeBindingsOn(infoLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
