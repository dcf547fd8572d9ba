/*
 * Binds the item_find_location layout and exposes six of its views as public final fields: three
 * TextViews, an ItemSpannableTextView, a RoundedImageView and a RatioLinearLayout. Each static
 * factory ends in a base-class call with R.layout.item_find_location. The data binding library
 * uses that id to create the concrete binding, which finds the views and passes them to the
 * protected constructor. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() before delegating.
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

import cn.elbedor.ui.view.RatioLinearLayout;
import cn.solsarix.R;
import cn.solsarix.find.ItemSpannableTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemFindLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTextView;

  /**
   * Typed as ItemSpannableTextView, so callers reach its own methods without a cast.
   */
  @NonNull
  public final ItemSpannableTextView contentTextView;

  @NonNull
  public final RoundedImageView logoImageView;

  /**
   * Held as RatioLinearLayout rather than a plain LinearLayout, so its specific API stays
   * reachable.
   */
  @NonNull
  public final RatioLinearLayout logoLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Receives the six views in alphabetical field order. Three of them are TextViews, so a swapped
   * pair would compile but bind the wrong views.
   */
  protected ItemFindLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTextView, ItemSpannableTextView contentTextView,
      RoundedImageView logoImageView, RatioLinearLayout logoLayout, TextView nameTextView,
      TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTextView = addressTextView;
    this.contentTextView = contentTextView;
    this.logoImageView = logoImageView;
    this.logoLayout = logoLayout;
    this.nameTextView = nameTextView;
    this.timeTextView = timeTextView;
  }

  /**
   * Default-component inflate. When root is non-null, its layout parameters apply to the new view
   * even if attachToRoot is false.
   */
  @NonNull
  public static ItemFindLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that passes the component and layout id straight to the base helper.
   */
  @Deprecated
  @NonNull
  public static ItemFindLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFindLocationBinding>inflateInternal(inflater, R.layout.item_find_location, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ItemFindLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-taking form, with the parent fixed to null and attachToRoot fixed to false.
   */
  @Deprecated
  @NonNull
  public static ItemFindLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFindLocationBinding>inflateInternal(inflater, R.layout.item_find_location, null, false, component);
  }

  /**
   * Binds a view inflated elsewhere. It must be the root of an item_find_location layout.
   */
  public static ItemFindLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id decides which binding class is created, so the cast holds for a matching view.
   */
  @Deprecated
  public static ItemFindLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFindLocationBinding)bind(component, view, R.layout.item_find_location);
  }
}
