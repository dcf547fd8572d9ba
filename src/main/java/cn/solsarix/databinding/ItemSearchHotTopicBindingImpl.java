/*
 * Binds a hot-topic search item to a LevelEntity. setTopicBean stores the entity, registers it for
 * change observation in local field slot 0, sets dirty bit 0x1 and requests a rebind; a change
 * reported by the entity through onFieldChange sets the same bit. invalidateAll sets bit 0x2
 * instead. executeBindings takes the pending bits and, when either is set, reads the entity's
 * resource id, image and name into the cover image, the rounded image and a formatted text view.
 */
package cn.solsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;
import cn.solsarix.search.bean.LevelEntity;

public class ItemSearchHotTopicBindingImpl extends ItemSearchHotTopicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no view in this layout is found by id; all four views come from their slot
        // positions in the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemSearchHotTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchHotTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the topic bean in slot 0; bindings[2] becomes the public cover
        // field, while slots 0, 1 and 3 are kept as private fields here.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 9 is accepted, as the topic bean; any other id returns false so the
        // caller knows the value was not applied.
        if (9 == variableId) {
            setTopicBean((LevelEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopicBean(@Nullable LevelEntity TopicBean) {
        // Moves the change observer from any previous bean to the new one, so later changes of the
        // old bean no longer mark this binding dirty.
        updateRegistration(0, TopicBean);
        this.mTopicBean = TopicBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property 9, the topic bean, now has a new value.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopicBean((LevelEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopicBean(LevelEntity TopicBean, int fieldId) {
        // Only field id 0 marks the binding dirty and returns true; any other property id returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets a
            // fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int topicBeanResId = 0;
        java.lang.String topicBeanImage = null;
        java.lang.String javaLangStringFormatSearch_theme = null;
        cn.solsarix.search.bean.LevelEntity topicBean = mTopicBean;
        java.lang.String topicBeanName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the values stay 0, null and null, so the cover receives
                // resource 0, the rounded image a null image, and the text is formatted with a
                // null name.
                if (topicBean != null) {
                    // read topicBean.resId
                    topicBeanResId = topicBean.getResId();
                    // read topicBean.image
                    topicBeanImage = topicBean.getImage();
                    // read topicBean.name
                    topicBeanName = topicBean.getName();
                }


                // read String.format(@string/search_theme, topicBean.name)
                javaLangStringFormatSearch_theme = java.lang.String.format(mboundView3.getResources().getString(R.string.search_theme), topicBeanName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both dirty bits fall in mask 0x3, so either one rewrites all three views; for
            // example dirtyFlags 0x2 after invalidateAll gives 0x2 & 0x3 = 0x2, which is nonzero.
            cn.solsarix.util.ViewAttAdapter.setImage(this.cover, topicBeanResId);
            cn.solsarix.util.ViewAttAdapter.setImage(this.mboundView1, topicBeanImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringFormatSearch_theme);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
