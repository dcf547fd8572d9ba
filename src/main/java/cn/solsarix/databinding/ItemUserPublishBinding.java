/*
 * Holds typed references to the seventeen views of the item_user_publish layout. These include
 * user name, avatar, badge and vip logo, title and content text, a NineGridView, location and
 * time, praise, comment and watch counters, and focus and delete actions. The static factories
 * create the binding in two ways: the inflate overloads build the tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that is already inflated.
 * Overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so a subclass finds the views and
 * passes them to the protected constructor, and the final fields keep them for the binding's
 * lifetime.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;
import cn.solsarix.find.ItemSpannableTextView;

import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemUserPublishBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final ItemSpannableTextView contentTextView;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final TextView focusUserTextView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final TextView officialTextView;

  @NonNull
  public final TextView praiseTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Despite its name, titleLayout is typed as a TextView, not a layout container.
   */
  @NonNull
  public final TextView titleLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final CircleImageView userAvatarImageView;

  @NonNull
  public final LinearLayout userBadgeLayout;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageView vipUserLogo;

  @NonNull
  public final TextView watchTextView;

  /**
   * Of the seventeen parameters, eleven are plain TextViews, and they are ordered alphabetically
   * by field. Any reordering must be matched exactly by the subclass, because a swap of two
   * TextViews still compiles.
   */
  protected ItemUserPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentTextView, ItemSpannableTextView contentTextView, TextView deleteTextView,
      TextView focusUserTextView, LinearLayout infoLayout, TextView locationTextView,
      NineGridView nineGridView, TextView officialTextView, TextView praiseTextView,
      TextView timeTextView, TextView titleLayout, TextView titleTextView,
      CircleImageView userAvatarImageView, LinearLayout userBadgeLayout, TextView userNameTextView,
      ImageView vipUserLogo, TextView watchTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTextView = commentTextView;
    this.contentTextView = contentTextView;
    this.deleteTextView = deleteTextView;
    this.focusUserTextView = focusUserTextView;
    this.infoLayout = infoLayout;
    this.locationTextView = locationTextView;
    this.nineGridView = nineGridView;
    this.officialTextView = officialTextView;
    this.praiseTextView = praiseTextView;
    this.timeTextView = timeTextView;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
    this.userAvatarImageView = userAvatarImageView;
    this.userBadgeLayout = userBadgeLayout;
    this.userNameTextView = userNameTextView;
    this.vipUserLogo = vipUserLogo;
    this.watchTextView = watchTextView;
  }

  /**
   * attachToRoot true adds the new view to root; false only uses root for layout parameters.
   */
  @NonNull
  public static ItemUserPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. A null component is accepted.
   */
  @NonNull
  @Deprecated
  public static ItemUserPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserPublishBinding>inflateInternal(inflater, R.layout.item_user_publish, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root has no container layout parameters.
   */
  @NonNull
  public static ItemUserPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The four-argument path with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemUserPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserPublishBinding>inflateInternal(inflater, R.layout.item_user_publish, null, false, component);
  }

  /**
   * The view must come from item_user_publish, because that id selects the binding class.
   */
  public static ItemUserPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inherited bind returns ViewDataBinding, so the result is cast.
   */
  @Deprecated
  public static ItemUserPublishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserPublishBinding)bind(component, view, R.layout.item_user_publish);
  }
}
