/*
 * Gives typed access to header_recommend_story, which holds a banner view and the indicator paired
 * with it. The static inflate overloads build a new tree, and the bind overloads wrap an existing
 * view. All of them go through ViewDataBinding with the header_recommend_story id. A concrete
 * subclass passes both views into the protected constructor.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

import com.github.belvirel.tkbanner.TKBanner;
import com.github.belvirel.tkbanner.indicator.CuteIndicator;

public abstract class HeaderRecommendStoryBinding extends ViewDataBinding {
  @NonNull
  public final CuteIndicator indicator;

  @NonNull
  public final TKBanner storyBanner;

  /**
   * The indicator comes first and the banner second, in field order. The two types differ, so
   * passing them swapped does not compile.
   */
  protected HeaderRecommendStoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CuteIndicator indicator, TKBanner storyBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.storyBanner = storyBanner;
  }

  @NonNull
  public static HeaderRecommendStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When root is null, attachToRoot has no parent to
    // attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderRecommendStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the overload without a component forwards here.
    return ViewDataBinding.<HeaderRecommendStoryBinding>inflateInternal(inflater, R.layout.header_recommend_story, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderRecommendStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderRecommendStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: no parent and no attaching.
    return ViewDataBinding.<HeaderRecommendStoryBinding>inflateInternal(inflater, R.layout.header_recommend_story, null, false, component);
  }

  @NonNull
  public static HeaderRecommendStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderRecommendStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated rather than creating a new one.
    return (HeaderRecommendStoryBinding)bind(component, view, R.layout.header_recommend_story);
  }
}
