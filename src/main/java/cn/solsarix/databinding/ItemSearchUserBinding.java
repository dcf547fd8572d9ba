/*
 * Declares the typed binding for item_search_user. It exposes the follow button, the rounded user
 * icon and the VIP logo as fields, and holds the bindable ItemUserViewModel set through
 * setUserModel. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the item_search_user layout id. The short forms add DataBindingUtil's
 * default component.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;
import cn.solsarix.search.view.ItemUserViewModel;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemSearchUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final ImageView vipUserLogo;

  /**
   * getUserModel returns this field unchanged, so it is null until a model is stored in it.
   */
  @Bindable
  protected ItemUserViewModel mUserModel;

  /**
   * The subclass passes the three views it found in the inflated tree; _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected ItemSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFollow, RoundedImageView userIcon, ImageView vipUserLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.userIcon = userIcon;
    this.vipUserLogo = vipUserLogo;
  }

  public abstract void setUserModel(@Nullable ItemUserViewModel UserModel);

  @Nullable
  public ItemUserViewModel getUserModel() {
    return mUserModel;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component for callers without one of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchUserBinding>inflateInternal(inflater, R.layout.item_search_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchUserBinding>inflateInternal(inflater, R.layout.item_search_user, null, false, component);
  }

  /**
   * The view must come from item_search_user; the default component is used.
   */
  public static ItemSearchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSearchUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchUserBinding)bind(component, view, R.layout.item_search_user);
  }
}
