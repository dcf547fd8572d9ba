package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.layout_user_info_top, holding thirteen views; its root is the FrameLayout
 * topContent.
 */
public abstract class LayoutUserInfoTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView addFriendTextView;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final TextView fansNumberTextView;

  @NonNull
  public final TextView focusNumberTextView;

  @NonNull
  public final TextView focusTextView;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final TextView praiseNumberTextView;

  @NonNull
  public final TextView signatureTextView;

  @NonNull
  public final FrameLayout topContent;

  @NonNull
  public final LinearLayout userBadgeLayout;

  @NonNull
  public final LinearLayout userOperationLayout;

  @NonNull
  public final ImageView vipUserLogo;

  protected LayoutUserInfoTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addFriendTextView, CircleImageView avatarImageView, ImageView bgImageView,
      TextView fansNumberTextView, TextView focusNumberTextView, TextView focusTextView,
      TextView nicknameTextView, TextView praiseNumberTextView, TextView signatureTextView,
      FrameLayout topContent, LinearLayout userBadgeLayout, LinearLayout userOperationLayout,
      ImageView vipUserLogo) {
    // The superclass must be initialized before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // The parameters come in alphabetical order; the Impl has to pass each bindings[] slot in
    // exactly this order.
    this.addFriendTextView = addFriendTextView;
    this.avatarImageView = avatarImageView;
    this.bgImageView = bgImageView;
    this.fansNumberTextView = fansNumberTextView;
    this.focusNumberTextView = focusNumberTextView;
    this.focusTextView = focusTextView;
    this.nicknameTextView = nicknameTextView;
    this.praiseNumberTextView = praiseNumberTextView;
    this.signatureTextView = signatureTextView;
    this.topContent = topContent;
    this.userBadgeLayout = userBadgeLayout;
    this.userOperationLayout = userOperationLayout;
    this.vipUserLogo = vipUserLogo;
  }

  @NonNull
  public static LayoutUserInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so an app-wide component also applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid resolution issues in case an app-defined DataBindingComponent
   * has idenfical methods with DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static LayoutUserInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<LayoutUserInfoTopBinding>inflateInternal(inflater, R.layout.layout_user_info_top, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserInfoTopBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view has no parent; the caller has to add binding.getRoot() to the hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid resolution issues in case an app-defined DataBindingComponent
   * has idenfical methods with DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static LayoutUserInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed at null and attachment is off.
    return ViewDataBinding.<LayoutUserInfoTopBinding>inflateInternal(inflater, R.layout.layout_user_info_top, null, false, component);
  }

  public static LayoutUserInfoTopBinding bind(@NonNull View view) {
    // The view must be the root of layout_user_info_top, or the cast below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid resolution issues in case an app-defined DataBindingComponent
   * has idenfical methods with DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#bind(Object, View, DataBindingComponent)}
   */
  @Deprecated
  public static LayoutUserInfoTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view if there is one, otherwise creates it; the
    // cast depends on the layout id.
    return (LayoutUserInfoTopBinding)bind(component, view, R.layout.layout_user_info_top);
  }
}
