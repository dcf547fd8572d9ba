/*
 * Gives typed access to item_activity_user, which holds a round avatar image, the user name, a
 * time text, a focus text and a VIP logo image. Callers either inflate a new tree or bind an
 * existing one through the static methods. Each of these passes the item_activity_user id to
 * ViewDataBinding. A concrete subclass supplies the five views to the constructor.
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

public abstract class ItemActivityUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView focusUserTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final CircleImageView userAvatarImageView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageView vipUserLogo;

  /**
   * Parameters follow field order. Three of them are TextViews, so passing those in the wrong
   * order still compiles but fills the wrong fields, for example putting the time text into
   * userNameTextView.
   */
  protected ItemActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView focusUserTextView, TextView timeTextView, CircleImageView userAvatarImageView,
      TextView userNameTextView, ImageView vipUserLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focusUserTextView = focusUserTextView;
    this.timeTextView = timeTextView;
    this.userAvatarImageView = userAvatarImageView;
    this.userNameTextView = userNameTextView;
    this.vipUserLogo = vipUserLogo;
  }

  @NonNull
  public static ItemActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. A non-null root with attachToRoot true adds the view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; this is where the shorter inflate overload ends.
    return ViewDataBinding.<ItemActivityUserBinding>inflateInternal(inflater, R.layout.item_activity_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout params.
    return ViewDataBinding.<ItemActivityUserBinding>inflateInternal(inflater, R.layout.item_activity_user, null, false, component);
  }

  @NonNull
  public static ItemActivityUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivityUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an item_activity_user layout.
    return (ItemActivityUserBinding)bind(component, view, R.layout.item_activity_user);
  }
}
