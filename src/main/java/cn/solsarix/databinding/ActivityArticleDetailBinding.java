/*
 * Declares the view handles of the article-detail layout and the static entry points that create a
 * binding for it, either by inflating the layout resource or by attaching to an already inflated
 * view. Every inflate and bind overload funnels into ViewDataBinding with
 * R.layout.activity_article_detail. The overloads without a component pass DataBindingUtil's
 * default one. Subclasses supply the field values through the protected constructor.
 */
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

public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView functionTextView;

  /**
   * A binding of the included topic-info layout rather than a plain view, so its own binding cycle
   * is driven by the enclosing binding.
   */
  @NonNull
  public final cn.solsarix.databinding.LayoutTopicInfoBinding infoLayout;

  @NonNull
  public final android.widget.TextView joinCommentTextView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout listViewRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lvNormalList;

  @NonNull
  public final android.widget.TextView praiseTextView;

  @NonNull
  public final android.widget.TextView shareTextView;

  protected ActivityArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView functionTextView,
      cn.solsarix.databinding.LayoutTopicInfoBinding infoLayout,
      android.widget.TextView joinCommentTextView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout listViewRefresh,
      androidx.recyclerview.widget.RecyclerView lvNormalList,
      android.widget.TextView praiseTextView,
      android.widget.TextView shareTextView) {
    // The local field count sets how many observable slots the base class reserves; the subclass
    // chooses it.
    super(_bindingComponent, _root, _localFieldCount);
    this.functionTextView = functionTextView;
    this.infoLayout = infoLayout;
    this.joinCommentTextView = joinCommentTextView;
    this.listViewRefresh = listViewRefresh;
    this.lvNormalList = lvNormalList;
    this.praiseTextView = praiseTextView;
    this.shareTextView = shareTextView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree; the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, null, false, component);
  }

  public static ActivityArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for view; the cast assumes view is
    // the root of that layout.
    return (ActivityArticleDetailBinding)bind(component, view, R.layout.activity_article_detail);
  }
}
