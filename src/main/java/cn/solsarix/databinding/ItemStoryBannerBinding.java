/*
 * Declares the view holder for a story banner item. It exposes seven views: logo, video marker,
 * title, user info container, avatar, verification mark and user name. It binds no variables, so
 * callers set the views' content themselves through these fields. The static inflate and bind
 * overloads resolve to the item_story_banner layout, and the forms without a component argument
 * delegate with the default data-binding component.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemStoryBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hasVideoImageView;

  @NonNull
  public final RoundedImageView logoImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final CircleImageView userAvatarImageView;

  @NonNull
  public final RelativeLayout userInfoLayout;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageView verifyImageView;

  /**
   * Each view argument is stored unchanged in its matching public final field. The implementation
   * supplies them from mapped slots.
   */
  protected ItemStoryBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hasVideoImageView, RoundedImageView logoImageView, TextView titleTextView,
      CircleImageView userAvatarImageView, RelativeLayout userInfoLayout, TextView userNameTextView,
      ImageView verifyImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hasVideoImageView = hasVideoImageView;
    this.logoImageView = logoImageView;
    this.titleTextView = titleTextView;
    this.userAvatarImageView = userAvatarImageView;
    this.userInfoLayout = userInfoLayout;
    this.userNameTextView = userNameTextView;
    this.verifyImageView = verifyImageView;
  }

  @NonNull
  public static ItemStoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Please consider using
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemStoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is attached to root before the binding is
    // returned.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_story_banner, root, attachToRoot, component)
        ;
  }

  @NonNull
  public static ItemStoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Please consider using
   * {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemStoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_story_banner, null, false, component)
        ;
  }

  @NonNull
  public static ItemStoryBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Please consider using
   * {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemStoryBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_story_banner layout for this cast to succeed.
    return (ItemStoryBannerBinding)bind(component, view, R.layout.item_story_banner);
  }
}
