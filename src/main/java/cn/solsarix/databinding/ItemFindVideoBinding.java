/*
 * Exposes the nine views of the video list item layout, including a CornersFrameLayout container,
 * an ImageView button, a CircleImageView avatar and six text views for title, user name, duration,
 * comment, praise and share counts. Instances come from inflating item_find_video or binding a
 * view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on, and the deprecated overloads that take one hand the
 * layout id to ViewDataBinding.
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

import cn.elbedor.ui.view.CornersFrameLayout;
import cn.solsarix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemFindVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final ImageView listItemBtn;

  @NonNull
  public final CornersFrameLayout listItemContainer;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView praiseTextView;

  @NonNull
  public final TextView shareTextView;

  @NonNull
  public final CircleImageView userAvatarImageView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final TextView videoDurationTextView;

  /**
   * Views arrive in alphabetical field order; a subclass must supply each in that exact position,
   * since types such as TextView repeat and a swap would compile.
   */
  protected ItemFindVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentTextView, ImageView listItemBtn, CornersFrameLayout listItemContainer,
      TextView nameTextView, TextView praiseTextView, TextView shareTextView,
      CircleImageView userAvatarImageView, TextView userNameTextView,
      TextView videoDurationTextView) {
    // The local field count is passed on before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTextView = commentTextView;
    this.listItemBtn = listItemBtn;
    this.listItemContainer = listItemContainer;
    this.nameTextView = nameTextView;
    this.praiseTextView = praiseTextView;
    this.shareTextView = shareTextView;
    this.userAvatarImageView = userAvatarImageView;
    this.userNameTextView = userNameTextView;
    this.videoDurationTextView = videoDurationTextView;
  }

  /**
   * With attachToRoot false, root only provides layout params; true also adds the item to root.
   */
  @NonNull
  public static ItemFindVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_find_video selects both the layout and the binding type the library returns.
    return ViewDataBinding.<ItemFindVideoBinding>inflateInternal(inflater, R.layout.item_find_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the view unattached and without container layout params.
    return ViewDataBinding.<ItemFindVideoBinding>inflateInternal(inflater, R.layout.item_find_video, null, false, component);
  }

  /**
   * The view must come from item_find_video for the library to produce this type.
   */
  public static ItemFindVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (ItemFindVideoBinding)bind(component, view, R.layout.item_find_video);
  }
}
