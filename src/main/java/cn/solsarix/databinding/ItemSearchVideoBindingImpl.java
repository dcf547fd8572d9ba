/*
 * Binds a search-result video row. A video model supplies nickname, creation time, title, cover
 * key and uploader avatar key, which fill two images and three texts. setVideoModel, and a
 * whole-object change of the model, set bit 0x1 and request a rebind. invalidateAll sets 0x2
 * instead. executeBindings takes either bit as a reason to reread every model value and rewrite
 * all five views together. No view update is finer than the whole row.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSearchVideoBindingImpl extends ItemSearchVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all six views are located by their binding tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView nickNameView;

    public ItemSearchVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are: root at 0, cover at 1, title at 2, avatar at 3, creation-time text at
        // 4, and nickname at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 fills the base class's countSize field, which executeBindings then sets to the
        // creation time.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            );
        this.countSize.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickNameView = (android.widget.TextView) bindings[5];
        this.nickNameView.setTag(null);
        this.title.setTag(null);
        this.userIcon.setTag(null);
        setRootTag(root);
        // Runs last so that the first bind fills every view once all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 tests just like a model swap, so a full invalidate rewrites
                // all five views.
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
        // Only variable id 11, the id reported by notifyPropertyChanged for the video model, is
        // accepted. Other ids return false.
        if (11 == variableId) {
            setVideoModel((cn.solsarix.search.view.ItemVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoModel(@Nullable cn.solsarix.search.view.ItemVideoViewModel VideoModel) {
        // Slot 0 now observes the new model so that its change notifications reach onFieldChange.
        updateRegistration(0, VideoModel);
        this.mVideoModel = VideoModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoModel((cn.solsarix.search.view.ItemVideoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoModel(cn.solsarix.search.view.ItemVideoViewModel VideoModel, int fieldId) {
        // Only field id 0 marks the row dirty. Any other property notification returns false and
        // triggers no rebind.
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
            // Bits are taken and cleared under the lock, so a change arriving mid-bind schedules a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoModelNickName = null;
        java.lang.String videoModelImageKey = null;
        android.text.Spanned videoModelTitleSpanned = null;
        java.lang.String videoModelUserImageKey = null;
        cn.solsarix.search.view.ItemVideoViewModel videoModel = mVideoModel;
        java.lang.String ImageUrlUtilGetVideoUrlVideoModelImageKey = null;
        java.lang.String ImageUrlUtilGetAvatarUrlVideoModelUserImageKey = null;
        java.lang.String videoModelCreateTime = null;
        java.lang.String videoModelTitle = null;

        // Example: after setVideoModel the bits are 0x1, and 0x1 & 0x3 is non-zero, so all five
        // values are read and applied. With bits 0, both blocks are skipped and the views keep
        // their text.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, every value stays null and is still passed to the views and
                // helpers below.
                if (videoModel != null) {
                    // read videoModel.nickName
                    videoModelNickName = videoModel.getNickName();
                    // read videoModel.imageKey
                    videoModelImageKey = videoModel.getImageKey();
                    // read videoModel.title
                    videoModelTitle = videoModel.getTitle();
                    // read videoModel.userImageKey
                    videoModelUserImageKey = videoModel.getUserImageKey();
                    // read videoModel.createTime
                    videoModelCreateTime = videoModel.getCreateTime();
                }


                // read ImageUrlUtil.getVideoUrl(videoModel.imageKey)
                ImageUrlUtilGetVideoUrlVideoModelImageKey = cn.elbedor.zzkit.ImageUrlUtil.getVideoUrl(videoModelImageKey);
                // read Html.fromHtml(videoModel.title)
                videoModelTitleSpanned = android.text.Html.fromHtml(videoModelTitle);
                // read ImageUrlUtil.getAvatarUrl(videoModel.userImageKey)
                ImageUrlUtilGetAvatarUrlVideoModelUserImageKey = cn.elbedor.zzkit.ImageUrlUtil.getAvatarUrl(videoModelUserImageKey);
        }
        // This is the same test as the block above, so the views are written exactly when their
        // values were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countSize, videoModelCreateTime);
            cn.solsarix.util.ViewAttAdapter.setImage(this.icon, ImageUrlUtilGetVideoUrlVideoModelImageKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameView, videoModelNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, videoModelTitleSpanned);
            cn.solsarix.util.ViewAttAdapter.setImage(this.userIcon, ImageUrlUtilGetAvatarUrlVideoModelUserImageKey);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoModel
        flag 1 (0x2L): null
    flag mapping end*/
}
