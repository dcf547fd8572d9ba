/*
 * Holds typed references to the sixteen parts of the activity_video_detail layout: a
 * DanmakuVideoPlayer, a SmartRefreshLayout, a RecyclerView, three FrameLayout and TextView pairs,
 * further text views and a LinearLayout, and the holder of an included item_title_comment layout.
 * Static factories create such a holder or attach one to an existing view. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. The short forms fill in DataBindingUtil.getDefaultComponent(). The
 * concrete subclass finds the views and keeps the nested holder in step with this one.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solsarix.R;
import cn.solsarix.find.video.DanmakuVideoPlayer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView backTextView;

  @NonNull
  public final RecyclerView commentRecyclerView;

  /**
   * Not a view but the holder of the included layout, so its views are reached through it. The
   * concrete class forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final ItemTitleCommentBinding commentTitleLayout;

  /**
   * Typed as the project's own player class, so the cast that fills it fails if the layout element
   * has a different type.
   */
  @NonNull
  public final DanmakuVideoPlayer detailPlayer;

  @NonNull
  public final TextView joinCommentTextView;

  @NonNull
  public final TextView moreVideoTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final FrameLayout praiseLayout;

  @NonNull
  public final TextView praiseTextView;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final TextView shareTextView;

  @NonNull
  public final FrameLayout storeLayout;

  @NonNull
  public final TextView storeTextView;

  @NonNull
  public final TextView videoCountTextView;

  @NonNull
  public final LinearLayout videoListLayout;

  /**
   * A refresh container from the SmartRefreshLayout library. Its cast likewise requires the layout
   * element to be that class.
   */
  @NonNull
  public final SmartRefreshLayout videoRefreshLayout;

  /**
   * The subclass passes the found views in this parameter order. The superclass keeps the
   * component, the root and the number of observed fields, which is 1 here, for the included
   * holder.
   */
  protected ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backTextView, RecyclerView commentRecyclerView,
      ItemTitleCommentBinding commentTitleLayout, DanmakuVideoPlayer detailPlayer,
      TextView joinCommentTextView, TextView moreVideoTextView, TextView nameTextView,
      FrameLayout praiseLayout, TextView praiseTextView, FrameLayout shareLayout,
      TextView shareTextView, FrameLayout storeLayout, TextView storeTextView,
      TextView videoCountTextView, LinearLayout videoListLayout,
      SmartRefreshLayout videoRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTextView = backTextView;
    this.commentRecyclerView = commentRecyclerView;
    this.commentTitleLayout = commentTitleLayout;
    this.detailPlayer = detailPlayer;
    this.joinCommentTextView = joinCommentTextView;
    this.moreVideoTextView = moreVideoTextView;
    this.nameTextView = nameTextView;
    this.praiseLayout = praiseLayout;
    this.praiseTextView = praiseTextView;
    this.shareLayout = shareLayout;
    this.shareTextView = shareTextView;
    this.storeLayout = storeLayout;
    this.storeTextView = storeTextView;
    this.videoCountTextView = videoCountTextView;
    this.videoListLayout = videoListLayout;
    this.videoRefreshLayout = videoRefreshLayout;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Both the parent and attachToRoot go straight on to inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_video_detail and builds the holder for it, including the
    // nested item_title_comment holder.
    return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form passes no parent, so the result is detached, ready for setContentView or a
    // manual add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means no parent layout parameters and no attachment.
    return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, null, false, component);
  }

  public static ActivityVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of an inflated activity_video_detail layout for the cast to
    // hold.
    return (ActivityVideoDetailBinding)bind(component, view, R.layout.activity_video_detail);
  }
}
