/*
 * Gives typed, non-null access to eight views of the item_find_activity layout through public
 * final fields, so callers do not have to search the tree by id. Callers get an instance only
 * through the static inflate or bind factories. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand
 * R.layout.item_find_activity to ViewDataBinding.inflateInternal or bind. The concrete subclass
 * for that layout then locates the views and passes them to the protected constructor. The fields
 * never change after construction.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.elbedor.ui.view.RatioRoundImageView;
import cn.solsarix.R;

public abstract class ItemFindActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityLocationTextView;

  @NonNull
  public final RatioRoundImageView activityLogoImageView;

  @NonNull
  public final TextView activityNameTextView;

  @NonNull
  public final TextView activityTimeTextView;

  @NonNull
  public final AppCompatTextView applyCountTextView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatTextView praiseCountTextView;

  @NonNull
  public final TextView signInStatusTextView;

  /**
   * Receives the views already found in the inflated tree, in the order the fields are declared.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ItemFindActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityLocationTextView, RatioRoundImageView activityLogoImageView,
      TextView activityNameTextView, TextView activityTimeTextView,
      AppCompatTextView applyCountTextView, LinearLayout infoLayout,
      AppCompatTextView praiseCountTextView, TextView signInStatusTextView) {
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
   * Inflates with the default component. A non-null root supplies the layout parameters, and when
   * attachToRoot is true the new view is also added to root.
   */
  @NonNull
  public static ItemFindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to the base helper, which builds the view tree and the binding that
   * matches that id.
   */
  @Deprecated
  @NonNull
  public static ItemFindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFindActivityBinding>inflateInternal(inflater, R.layout.item_find_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ItemFindActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFindActivityBinding>inflateInternal(inflater, R.layout.item_find_activity, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must be the root of an item_find_activity
   * layout, because the layout id passed on selects the binding class.
   */
  public static ItemFindActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFindActivityBinding)bind(component, view, R.layout.item_find_activity);
  }
}
