package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class ActivityActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView activityPrintTextView;

  @NonNull
  public final android.widget.TextView applyPrintTextView;

  @NonNull
  public final android.widget.ImageView backTextView;

  @NonNull
  public final android.widget.ImageView functionTextView;

  @NonNull
  public final android.widget.TextView praiseTextView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView printRecyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.RelativeLayout titleBarLayout;

  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final android.widget.ImageView topPraiseImageView;

  protected ActivityActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView activityPrintTextView,
      android.widget.TextView applyPrintTextView,
      android.widget.ImageView backTextView,
      android.widget.ImageView functionTextView,
      android.widget.TextView praiseTextView,
      androidx.recyclerview.widget.RecyclerView printRecyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.RelativeLayout titleBarLayout,
      android.widget.TextView titleTextView,
      android.widget.ImageView topPraiseImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPrintTextView = activityPrintTextView;
    this.applyPrintTextView = applyPrintTextView;
    this.backTextView = backTextView;
    this.functionTextView = functionTextView;
    this.praiseTextView = praiseTextView;
    this.printRecyclerView = printRecyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBarLayout = titleBarLayout;
    this.titleTextView = titleTextView;
    this.topPraiseImageView = topPraiseImageView;
  }

  @NonNull
  public static ActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActivityDetailBinding>inflateInternal(inflater, R.layout.activity_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityActivityDetailBinding>inflateInternal(inflater, R.layout.activity_activity_detail, null, false, component);
  }

  public static ActivityActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityActivityDetailBinding)bind(component, view, R.layout.activity_activity_detail);
  }
}
