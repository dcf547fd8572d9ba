/*
 * Holds the eight views of the recommended-activity item layout: a logo image, a LinearLayout for
 * the info block, and six text views for name, time, location, apply count, praise count and
 * sign-in status. Callers get an instance by inflating item_find_recommend_activity, with or
 * without a parent, or by binding a view already inflated from it. Each overload that takes no
 * component passes DataBindingUtil.getDefaultComponent() to the deprecated overload that does, and
 * those pass the layout id to ViewDataBinding.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.elbedor.ui.view.RatioRoundImageView;
import cn.solsarix.R;

public abstract class ItemFindRecommendActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityLocationTextView;

  @NonNull
  public final RatioRoundImageView activityLogoImageView;

  @NonNull
  public final TextView activityNameTextView;

  @NonNull
  public final TextView activityTimeTextView;

  @NonNull
  public final TextView applyCountTextView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView praiseCountTextView;

  @NonNull
  public final TextView signInStatusTextView;

  /**
   * Parameters follow alphabetical field order, not layout order, so a subclass must match each
   * view to its parameter by type and position.
   */
  protected ItemFindRecommendActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activityLocationTextView,
      RatioRoundImageView activityLogoImageView, TextView activityNameTextView,
      TextView activityTimeTextView, TextView applyCountTextView, LinearLayout infoLayout,
      TextView praiseCountTextView, TextView signInStatusTextView) {
    // _localFieldCount sizes the parent's observable field tracking before the view fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLocationTextView = activityLocationTextView;
    this.activityLogoImageView = activityLogoImageView;
    this.activityNameTextView = activityNameTextView;
    this.activityTimeTextView = activityTimeTextView;
    this.applyCountTextView = applyCountTextView;
    this.infoLayout = infoLayout;
    this.praiseCountTextView = praiseCountTextView;
    this.signInStatusTextView = signInStatusTextView;
  }

  /**
   * Passing a parent with attachToRoot false lets the item take the parent's layout params without
   * being added, which suits list adapters.
   */
  @NonNull
  public static ItemFindRecommendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindRecommendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_find_recommend_activity fixes which layout is inflated and which binding class
    // the library returns.
    return ViewDataBinding.<ItemFindRecommendActivityBinding>inflateInternal(inflater, R.layout.item_find_recommend_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindRecommendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindRecommendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view gets no layout params from a container.
    return ViewDataBinding.<ItemFindRecommendActivityBinding>inflateInternal(inflater, R.layout.item_find_recommend_activity, null, false, component);
  }

  /**
   * The view must be the root of an item_find_recommend_activity layout for the library to return
   * this type.
   */
  public static ItemFindRecommendActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindRecommendActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed here maps to this binding type.
    return (ItemFindRecommendActivityBinding)bind(component, view, R.layout.item_find_recommend_activity);
  }
}
