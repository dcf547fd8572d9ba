/*
 * Exposes ten views of layout_car_owner_info as public final fields, among them a CircleImageView,
 * a RatioFrameLayout and a LinearLayout. Static inflate methods inflate the layout resource and
 * return its binding, while bind wraps a view that is already inflated. Component-less overloads
 * use DataBindingUtil's default component. A concrete subclass supplies every view through the
 * protected constructor.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutCarOwnerInfoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImageView;
    /**
     * In the subclass this is slot 0, so the field refers to the layout's root view itself.
     */
    @NonNull
    public final cn.elbedor.ui.view.RatioFrameLayout bgInfoLayout;
    @NonNull
    public final android.widget.TextView fansCountTextView;
    @NonNull
    public final android.widget.TextView focusCountTextView;
    @NonNull
    public final android.widget.TextView focusUserTextView;
    @NonNull
    public final android.widget.TextView popularCountTextView;
    @NonNull
    public final android.widget.TextView signatureTextView;
    /**
     * Exposed as a LinearLayout so that callers can add child views at run time.
     */
    @NonNull
    public final android.widget.LinearLayout userBadgeLayout;
    @NonNull
    public final android.widget.TextView userNameTextView;
    @NonNull
    public final android.widget.ImageView verifyImageView;
  /**
   * Parameters come in alphabetical order of field name and are stored unchanged. Six of them are
   * TextViews, so a swapped pair compiles without error, and the subclass must match this order by
   * hand.
   */
  protected LayoutCarOwnerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, de.hdodenhof.circleimageview.CircleImageView avatarImageView, cn.elbedor.ui.view.RatioFrameLayout bgInfoLayout, android.widget.TextView fansCountTextView, android.widget.TextView focusCountTextView, android.widget.TextView focusUserTextView, android.widget.TextView popularCountTextView, android.widget.TextView signatureTextView, android.widget.LinearLayout userBadgeLayout, android.widget.TextView userNameTextView, android.widget.ImageView verifyImageView) {
        // ViewDataBinding keeps the component and the root. _localFieldCount sizes its table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImageView = avatarImageView;
        this.bgInfoLayout = bgInfoLayout;
        this.fansCountTextView = fansCountTextView;
        this.focusCountTextView = focusCountTextView;
        this.focusUserTextView = focusUserTextView;
        this.popularCountTextView = popularCountTextView;
        this.signatureTextView = signatureTextView;
        this.userBadgeLayout = userBadgeLayout;
        this.userNameTextView = userNameTextView;
        this.verifyImageView = verifyImageView;
    }
    @NonNull
    public static LayoutCarOwnerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot act as in LayoutInflater. root gives layout params, and with true
        // it also becomes the parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCarOwnerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_car_owner_info and returns the binding created for it.
        return androidx.databinding.ViewDataBinding.<LayoutCarOwnerInfoBinding>inflateInternal(inflater, cn.solsarix.R.layout.layout_car_owner_info, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCarOwnerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCarOwnerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root's layout_ attributes are not resolved and the
        // view stays unattached.
        return androidx.databinding.ViewDataBinding.<LayoutCarOwnerInfoBinding>inflateInternal(inflater, cn.solsarix.R.layout.layout_car_owner_info, null, false, component);
    }
    public static LayoutCarOwnerInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCarOwnerInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id selects the binding class, and the cast assumes view is the root of that
        // layout.
        return (LayoutCarOwnerInfoBinding)bind(component, view, cn.solsarix.R.layout.layout_car_owner_info);
    }
}
