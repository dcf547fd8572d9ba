/*
 * Binds one user row in search results. A user model supplies follow state, nickname and avatar
 * key, and the row's follow button, nickname text and avatar image are refreshed from it.
 * setUserModel and observed property changes set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then updates only the views
 * whose bits are set. Clicks on the follow button come back through _internalCallbackOnClick,
 * which calls toFollow on whatever model is current at click time.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;
import cn.solsarix.generated.callback.OnClickListener;

public class ItemSearchUserBindingImpl extends ItemSearchUserBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The VIP logo is the only view located by its id, and it lands in slot 4. Every other
        // slot is filled from the views' binding tags during mapBindings.
        sViewsWithIds.put(R.id.vipUserLogo, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView nicknameView;
    // listeners
    private final android.view.View.OnClickListener followClickCallback;

    public ItemSearchUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, user icon at 1, follow button at 2, nickname at 3, VIP logo at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSearchUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for exactly one observed object, the model that
        // setUserModel registers in slot 0. Slots 2, 1 and 4 become the base class's follow
        // button, avatar and VIP logo, while slots 0 and 3 are kept here.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Tags are cleared only after mapBindings has already used them to place each view in its
        // slot.
        this.btnFollow.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[3];
        this.nicknameView.setTag(null);
        this.userIcon.setTag(null);
        setRootTag(root);
        // listeners
        followClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still means "refresh everything": the bit passes both the 0x7
                // and 0x5 tests in executeBindings, and it is the only bit that attaches the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. The read uses the same lock
            // executeBindings uses to take the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is stored, the same id notifyPropertyChanged reports for the model.
        // Any other id leaves the binding untouched and returns false.
        if (10 == variableId) {
            setUserModel((cn.solsarix.search.view.ItemUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserModel(@Nullable cn.solsarix.search.view.ItemUserViewModel UserModel) {
        // Moves observation to the new model in slot 0, so that its property changes reach
        // onFieldChange.
        updateRegistration(0, UserModel);
        this.mUserModel = UserModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserModel((cn.solsarix.search.view.ItemUserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserModel(cn.solsarix.search.view.ItemUserViewModel UserModel, int fieldId) {
        // Field id 0 sets 0x1, the same bit a model swap sets, so every model-driven view is
        // refreshed. Id 2 sets only 0x2, the follow bit, so a follow change rebinds just the
        // button. Any other id returns false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside one lock means a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int followTextRes = 0;
        cn.solsarix.search.view.ItemUserViewModel userModel = mUserModel;
        int userModelFollow = 0;
        boolean userModelFollowFlag = false;
        android.text.Spanned userModelNickNameSpanned = null;
        java.lang.String ImageUrlUtilGetAvatarUrlUserModelImageKey = null;
        java.lang.String userModelNickName = null;
        java.lang.String userModelImageKey = null;
        java.lang.String restfollow = null;
        android.content.res.Resources btnFollowResources = null;

        // Example: a follow change gives 0x2, which passes the 0x7 test but fails 0x5 and 0x4, so
        // only the button text and selection change. A model swap gives 0x1, which passes 0x7 and
        // 0x5, so button, nickname and avatar change, but the listener is not reattached.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no model, follow stays 0, so the button gets the plain follow string and is
                // left unselected.
                if (userModel != null) {
                    // read userModel.follow
                    userModelFollow = userModel.getFollow();
                }


                // read (userModel.follow) == (1)
                userModelFollowFlag = (userModelFollow) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                if(userModelFollowFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read userModel.follow == 1 ? @string/had_follow : @string/follow
                followTextRes = ((userModelFollow) == (1)) ? (R.string.had_follow) : (R.string.follow);


                // read btnFollow.getResources()
                btnFollowResources = btnFollow.getResources();
                // read (btnFollow.getResources()).getString((userModel.follow == 1 ? @string/had_follow : @string/follow))
                restfollow = (btnFollowResources).getString(followTextRes);

            // Nickname and avatar are read only for a model swap or a full invalidate. A
            // follow-only change (0x2) skips this block.
            if((dirtyFlags & 0x5L) != 0) {
                if (userModel != null) {
                    // read userModel.nickName
                    userModelNickName = userModel.getNickName();
                    // read userModel.imageKey
                    userModelImageKey = userModel.getImageKey();
                }


                // read Html.fromHtml(userModel.nickName)
                userModelNickNameSpanned = android.text.Html.fromHtml(userModelNickName);
                // read ImageUrlUtil.getAvatarUrl(userModel.imageKey)
                ImageUrlUtilGetAvatarUrlUserModelImageKey = cn.elbedor.zzkit.ImageUrlUtil.getAvatarUrl(userModelImageKey);
            }
        }

        // The listener is attached only on a full invalidate, because followClickCallback never
        // changes after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnFollow.setOnClickListener(followClickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFollow, restfollow);
            cn.solsarix.util.ViewAttAdapter.setSelected(this.btnFollow, userModelFollowFlag);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, userModelNickNameSpanned);
            cn.solsarix.util.ViewAttAdapter.setImage(this.userIcon, ImageUrlUtilGetAvatarUrlUserModelImageKey);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // userModel != null
        boolean userModelJavaLangObjectNull = false;
        // userModel
        cn.solsarix.search.view.ItemUserViewModel userModel = mUserModel;



        // The model is read once into a local so that the null check and the toFollow call see the
        // same object. A click with no model set does nothing.
        userModelJavaLangObjectNull = (userModel) != (null);
        if (userModelJavaLangObjectNull) {


            userModel.toFollow();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userModel
        flag 1 (0x2L): userModel.follow
        flag 2 (0x4L): null
        flag 3 (0x8L): userModel.follow == 1 is false
        flag 4 (0x10L): userModel.follow == 1 is true
    flag mapping end*/
}
