/*
 * Android data-binding base type for the activity_purchase_person_config layout, exposing 21 views
 * from it. These include the colour, trim, hub and option image/text views with their dividers,
 * the config and option recycler views, the rounded logo image, the price text views, and the
 * bottom bar with previous and next buttons. The inflate overloads build the layout, and the bind
 * overloads wrap an existing view. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls ViewDataBinding.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solsarix.R;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityPurchasePersonConfigBinding extends ViewDataBinding {
  @NonNull
  public final TextView attrPriceTextView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView colorImageView;

  @NonNull
  public final LinearLayout configContainer;

  @NonNull
  public final TextView configNameTextView;

  @NonNull
  public final RecyclerView configRecyclerView;

  @NonNull
  public final View dividerHubView;

  @NonNull
  public final View dividerOptionView;

  @NonNull
  public final View dividerTrimView;

  @NonNull
  public final ImageView hubImageView;

  @NonNull
  public final TextView hubTextView;

  /**
   * Typed as RoundedImageView from the makeramen library rather than a plain ImageView, so the
   * matching layout view must be of that class or the subclass's cast fails.
   */
  @NonNull
  public final RoundedImageView logoImageView;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final View optionDivider;

  @NonNull
  public final ImageView optionImageView;

  @NonNull
  public final RecyclerView optionRecyclerView;

  @NonNull
  public final TextView optionTextView;

  @NonNull
  public final TextView previousTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView trimImageView;

  @NonNull
  public final TextView trimTextView;

  /**
   * The parameters are in the same order as the fields, and the subclass fills each one from a
   * specific bindings slot. Adding or reordering a view means changing both this signature and
   * every index in that call.
   */
  protected ActivityPurchasePersonConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attrPriceTextView, LinearLayout bottomLayout,
      ImageView colorImageView, LinearLayout configContainer, TextView configNameTextView,
      RecyclerView configRecyclerView, View dividerHubView, View dividerOptionView,
      View dividerTrimView, ImageView hubImageView, TextView hubTextView,
      RoundedImageView logoImageView, TextView nextTextView, View optionDivider,
      ImageView optionImageView, RecyclerView optionRecyclerView, TextView optionTextView,
      TextView previousTextView, TextView priceTextView, ImageView trimImageView,
      TextView trimTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attrPriceTextView = attrPriceTextView;
    this.bottomLayout = bottomLayout;
    this.colorImageView = colorImageView;
    this.configContainer = configContainer;
    this.configNameTextView = configNameTextView;
    this.configRecyclerView = configRecyclerView;
    this.dividerHubView = dividerHubView;
    this.dividerOptionView = dividerOptionView;
    this.dividerTrimView = dividerTrimView;
    this.hubImageView = hubImageView;
    this.hubTextView = hubTextView;
    this.logoImageView = logoImageView;
    this.nextTextView = nextTextView;
    this.optionDivider = optionDivider;
    this.optionImageView = optionImageView;
    this.optionRecyclerView = optionRecyclerView;
    this.optionTextView = optionTextView;
    this.previousTextView = previousTextView;
    this.priceTextView = priceTextView;
    this.trimImageView = trimImageView;
    this.trimTextView = trimTextView;
  }

  @NonNull
  public static ActivityPurchasePersonConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The no-component form; it supplies the default component and keeps root and attachToRoot as
    // given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPurchasePersonConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Routes through inflateInternal with this layout's id. Root supplies layout params, and the
    // new tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityPurchasePersonConfigBinding>inflateInternal(inflater, R.layout.activity_purchase_person_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchasePersonConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached-inflation form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPurchasePersonConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned tree has no parent, so the caller must
    // place getRoot() into the window or a container.
    return ViewDataBinding.<ActivityPurchasePersonConfigBinding>inflateInternal(inflater, R.layout.activity_purchase_person_config, null, false, component);
  }

  public static ActivityPurchasePersonConfigBinding bind(@NonNull View view) {
    // Wraps an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPurchasePersonConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or builds the binding for view through the inherited bind with this layout's id,
    // then casts it.
    return (ActivityPurchasePersonConfigBinding)bind(component, view, R.layout.activity_purchase_person_config);
  }
}
