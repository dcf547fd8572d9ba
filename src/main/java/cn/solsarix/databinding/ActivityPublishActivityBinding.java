/*
 * Gives typed access to the activity_publish_activity layout: a MsgEditText for content, a
 * RecyclerView for images, and the addTopic, atFriend and location TextViews. A subclass
 * constructor fills these final fields when an inflate or bind method passes
 * R.layout.activity_publish_activity to ViewDataBinding. The overloads without a component
 * argument use DataBindingUtil's default one and forward to the deprecated overloads.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solsarix.R;
import cn.solsarix.find.post.MsgEditText;

public abstract class ActivityPublishActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTopicTextView;

  @NonNull
  public final TextView atFriendTextView;

  /**
   * Typed as MsgEditText, the project's own editor class, so its own methods can be called on the
   * field without a cast.
   */
  @NonNull
  public final MsgEditText contentEditText;

  /**
   * The binding stores the RecyclerView only; nothing here attaches an adapter or a layout
   * manager.
   */
  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final TextView locationTextView;

  /**
   * Subclasses pass the views in this sorted-by-name order. Three of them are TextViews, so a swap
   * among them would compile but would wire the wrong label to a field.
   */
  protected ActivityPublishActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addTopicTextView, TextView atFriendTextView,
      MsgEditText contentEditText, RecyclerView imageRecyclerView, TextView locationTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTopicTextView = addTopicTextView;
    this.atFriendTextView = atFriendTextView;
    this.contentEditText = contentEditText;
    this.imageRecyclerView = imageRecyclerView;
    this.locationTextView = locationTextView;
  }

  @NonNull
  public static ActivityPublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true the inflated view is added to root; otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityPublishActivityBinding>inflateInternal(inflater, R.layout.activity_publish_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishActivityBinding>inflateInternal(inflater, R.layout.activity_publish_activity, null, false, component);
  }

  public static ActivityPublishActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPublishActivityBinding)bind(component, view, R.layout.activity_publish_activity);
  }
}
