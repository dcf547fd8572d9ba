/*
 * Exposes five views of the item_video_group layout as public final fields and offers static
 * factories for them. The inflate overloads inflate that layout resource and bind the result. The
 * bind overloads wrap a view that was already inflated. Overloads without a component argument use
 * DataBindingUtil's default component, while the deprecated ones take it explicitly. A subclass
 * fills the fields through the protected constructor.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemVideoGroupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView nameTextView;
    @NonNull
    public final android.widget.TextView playTimesTextView;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView userAvatarImageView;
    @NonNull
    public final android.widget.TextView userNameTextView;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView videoCoverImageView;
  /**
   * Parameters come in alphabetical order of field name, and each is stored unchanged. Because
   * three of them are TextViews, a subclass that swaps two of those still compiles, so the order
   * must be kept by hand. _localFieldCount is handed to ViewDataBinding for its table of observed
   * fields.
   */
  protected ItemVideoGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView nameTextView, android.widget.TextView playTimesTextView, de.hdodenhof.circleimageview.CircleImageView userAvatarImageView, android.widget.TextView userNameTextView, com.makeramen.roundedimageview.RoundedImageView videoCoverImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTextView = nameTextView;
        this.playTimesTextView = playTimesTextView;
        this.userAvatarImageView = userAvatarImageView;
        this.userNameTextView = userNameTextView;
        this.videoCoverImageView = videoCoverImageView;
    }
    @NonNull
    public static ItemVideoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater. root supplies layout params, and when
        // attachToRoot is true it also becomes the parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVideoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout item_video_group and returns the binding built for it,
        // cast to this type.
        return androidx.databinding.ViewDataBinding.<ItemVideoGroupBinding>inflateInternal(inflater, cn.solsarix.R.layout.item_video_group, root, attachToRoot, component);
    }
    @NonNull
    public static ItemVideoGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating without a parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVideoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the layout root's layout_ attributes have no parent to resolve
        // against, and the returned view is not attached anywhere.
        return androidx.databinding.ViewDataBinding.<ItemVideoGroupBinding>inflateInternal(inflater, cn.solsarix.R.layout.item_video_group, null, false, component);
    }
    public static ItemVideoGroupBinding bind(@NonNull android.view.View view) {
        // For a view that was inflated elsewhere, for example through plain LayoutInflater.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVideoGroupBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id selects which binding is built, and the cast assumes view is the root of
        // an item_video_group inflation.
        return (ItemVideoGroupBinding)bind(component, view, cn.solsarix.R.layout.item_video_group);
    }
}
