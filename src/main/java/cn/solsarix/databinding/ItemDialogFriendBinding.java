/*
 * Exposes the three views of the item_dialog_friend layout as public final fields: an avatar
 * image, a name label and a logo image. Static factories either inflate that layout or wrap a root
 * that is already inflated. Each factory without a component argument forwards to its deprecated
 * twin, passing DataBindingUtil's default component. That twin then calls into ViewDataBinding
 * with the layout id, and the concrete subclass fills the fields.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemDialogFriendBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView userAvatarImageView;

    @NonNull
    public final TextView userNameTextView;

    @NonNull
    public final ImageView vipUserLogo;

    /**
     * Subclasses pass the views in this fixed order (avatar, name, logo) after resolving them from
     * the layout; the local field count goes straight to ViewDataBinding.
     */
    protected ItemDialogFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull CircleImageView userAvatarImageView
        , @NonNull TextView userNameTextView
        , @NonNull ImageView vipUserLogo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userAvatarImageView = userAvatarImageView;
        this.userNameTextView = userNameTextView;
        this.vipUserLogo = vipUserLogo;
    }

    @NonNull
    public static ItemDialogFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDialogFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Inflates with no parent and with attachToRoot false, so the returned root is detached
        // and the caller must add it to a container.
        return ViewDataBinding.<ItemDialogFriendBinding>inflateInternal(inflater, R.layout.item_dialog_friend, null, false, component);
    }
    @NonNull
    public static ItemDialogFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDialogFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup root,
                                                  boolean attachToRoot,
                                                  @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root at once; either way root
        // supplies the layout params for the new view.
        return ViewDataBinding.<ItemDialogFriendBinding>inflateInternal(inflater, R.layout.item_dialog_friend, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDialogFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDialogFriendBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_dialog_friend layout; the cast narrows the general
        // ViewDataBinding result to this type.
        return (ItemDialogFriendBinding)bind(component, view, R.layout.item_dialog_friend);
    }
}
