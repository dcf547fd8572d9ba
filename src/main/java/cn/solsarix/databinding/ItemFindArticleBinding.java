/*
 * Exposes the seventeen views of the item_find_article layout as typed public final fields, so
 * callers read them directly instead of looking them up by id. Instances come only from the static
 * inflate and bind factories, each of which passes R.layout.item_find_article to the base class.
 * The data binding library then creates the concrete binding for that layout, which finds each
 * view and passes it to the protected constructor in field order. The two deprecated overloads
 * take a component object explicitly. The others supply DataBindingUtil.getDefaultComponent() and
 * forward to them.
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

public abstract class ItemFindArticleBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentTextView;

  /**
   * Typed as ItemSpannableTextView, so callers can use its own methods without a cast.
   */
  @NonNull
  public final ItemSpannableTextView contentTextView;

  @NonNull
  public final TextView focusUserTextView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView locationTextView;

  /**
   * Held as NineGridView, so its specific API is reachable without casting.
   */
  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final TextView officialTextView;

  @NonNull
  public final LinearLayout operationLayout;

  @NonNull
  public final TextView praiseTextView;

  @NonNull
  public final TextView shareTextView;

  @NonNull
  public final TextView timeTextView;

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
   * Takes seventeen view arguments, in the same alphabetical order as the fields. Many of them are
   * TextViews, so a swapped pair would still compile but bind the wrong views. The subclass call
   * must keep exactly this order.
   */
  protected ItemFindArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentTextView, ItemSpannableTextView contentTextView, TextView focusUserTextView,
      LinearLayout infoLayout, TextView locationTextView, NineGridView nineGridView,
      TextView officialTextView, LinearLayout operationLayout, TextView praiseTextView,
      TextView shareTextView, TextView timeTextView, TextView titleTextView,
      CircleImageView userAvatarImageView, LinearLayout userBadgeLayout,
      TextView userNameTextView, ImageView vipUserLogo, TextView watchTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTextView = commentTextView;
    this.contentTextView = contentTextView;
    this.focusUserTextView = focusUserTextView;
    this.infoLayout = infoLayout;
    this.locationTextView = locationTextView;
    this.nineGridView = nineGridView;
    this.officialTextView = officialTextView;
    this.operationLayout = operationLayout;
    this.praiseTextView = praiseTextView;
    this.shareTextView = shareTextView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
    this.userAvatarImageView = userAvatarImageView;
    this.userBadgeLayout = userBadgeLayout;
    this.userNameTextView = userNameTextView;
    this.vipUserLogo = vipUserLogo;
    this.watchTextView = watchTextView;
  }

  /**
   * Inflates with the default component. When root is non-null, its layout parameters apply to the
   * new view even if attachToRoot is false.
   */
  @NonNull
  public static ItemFindArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes a component. It gives the base helper the layout id, so the
   * matching binding class is created for the inflated tree.
   */
  @Deprecated
  @NonNull
  public static ItemFindArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFindArticleBinding>inflateInternal(inflater, R.layout.item_find_article, root, attachToRoot, component);
  }

  /**
   * Form with no parent: the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemFindArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-taking deprecated overload, with the parent fixed to null and attachToRoot
   * fixed to false.
   */
  @Deprecated
  @NonNull
  public static ItemFindArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFindArticleBinding>inflateInternal(inflater, R.layout.item_find_article, null, false, component);
  }

  /**
   * Binds a view inflated elsewhere. The view must be the root of an item_find_article layout.
   */
  public static ItemFindArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id makes the library create this layout's binding, so the cast holds whenever view
   * really is that layout's root.
   */
  @Deprecated
  public static ItemFindArticleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFindArticleBinding)bind(component, view, R.layout.item_find_article);
  }
}
