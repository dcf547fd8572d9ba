/*
 * Exposes eleven views of the item_experience_center layout as public final fields. Eight are
 * TextViews, one is a RoundedImageView logo, one is a plain ImageView and one is a CircleImageView
 * avatar. Static factories either inflate that layout or wrap an existing root. The overloads
 * without a component forward DataBindingUtil's default component to deprecated overloads, which
 * pass the item_experience_center layout id to ViewDataBinding. A concrete subclass resolves the
 * views and hands them to the protected constructor.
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

import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemExperienceCenterBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressTextView;

    @NonNull
    public final TextView btnTestDrive;

    @NonNull
    public final TextView distanceTextView;

    @NonNull
    public final RoundedImageView logoImageView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView navigationTextView;

    @NonNull
    public final ImageView phoneImageView;

    @NonNull
    public final TextView timeTextView;

    @NonNull
    public final CircleImageView userAvatarImageView;

    @NonNull
    public final TextView userNameTextView;

    @NonNull
    public final TextView userNoteTextView;

    /**
     * The view parameters follow alphabetical field-name order (address, btnTestDrive, distance,
     * logo, name, navigation, phone, time, avatar, user name, user note). This differs from the
     * layout's slot numbering, so a subclass must reorder its resolved views to match.
     */
    protected ItemExperienceCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull TextView addressTextView
        , @NonNull TextView btnTestDrive
        , @NonNull TextView distanceTextView
        , @NonNull RoundedImageView logoImageView
        , @NonNull TextView nameTextView
        , @NonNull TextView navigationTextView
        , @NonNull ImageView phoneImageView
        , @NonNull TextView timeTextView
        , @NonNull CircleImageView userAvatarImageView
        , @NonNull TextView userNameTextView
        , @NonNull TextView userNoteTextView
        ) {
        // The local field count is handed to ViewDataBinding before any view field is assigned;
        // each field is final and set exactly once below.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressTextView = addressTextView;
        this.btnTestDrive = btnTestDrive;
        this.distanceTextView = distanceTextView;
        this.logoImageView = logoImageView;
        this.nameTextView = nameTextView;
        this.navigationTextView = navigationTextView;
        this.phoneImageView = phoneImageView;
        this.timeTextView = timeTextView;
        this.userAvatarImageView = userAvatarImageView;
        this.userNameTextView = userNameTextView;
        this.userNoteTextView = userNoteTextView;
    }

    @NonNull
    public static ItemExperienceCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that supplies DataBindingUtil's default component, looked up on every
        // call.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExperienceCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is detached and any layout
        // params it declares are not resolved against a container.
        return ViewDataBinding.<ItemExperienceCenterBinding>inflateInternal(inflater, R.layout.item_experience_center, null, false, component);
    }
    @NonNull
    public static ItemExperienceCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup root,
                                                      boolean attachToRoot) {
        // Forwards the parent and attach flag unchanged and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExperienceCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup root,
                                                      boolean attachToRoot,
                                                      @Nullable Object component) {
        // When attachToRoot is true the inflated tree joins root immediately; otherwise root only
        // supplies layout params and the caller attaches the view later.
        return ViewDataBinding.<ItemExperienceCenterBinding>inflateInternal(inflater, R.layout.item_experience_center, root, attachToRoot, component);
    }
    @NonNull
    public static ItemExperienceCenterBinding bind(@NonNull View view) {
        // Wraps a root that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExperienceCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_experience_center layout; the general result of
        // ViewDataBinding.bind is cast to this class.
        return (ItemExperienceCenterBinding)bind(component, view, R.layout.item_experience_center);
    }
}
