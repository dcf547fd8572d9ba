/*
 * Gives typed, final references to the five identified views of the purchase option detail layout:
 * a text view named btnAdd, a rounded option image, an item container, a total price text view and
 * a WebView. The inflate overloads build the tree from R.layout.activity_purchase_option_detail,
 * and the bind overloads wrap a tree that already exists. The non-deprecated ones supply
 * DataBindingUtil's default component and forward to the deprecated ones, which call the
 * ViewDataBinding entry points with the fixed layout id.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityPurchaseOptionDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  /**
   * RoundedImageView draws its image with rounded corners or as an oval, as its own attributes
   * set.
   */
  @NonNull
  public final RoundedImageView imgOption;

  @NonNull
  public final LinearLayout layoutItemContainer;

  @NonNull
  public final TextView txtTotalPrice;

  /**
   * Only the reference is held; this binding loads no content into the WebView.
   */
  @NonNull
  public final WebView webView;

  /**
   * Views arrive in the alphabetical order of the field names, so a subclass must pass each one in
   * exactly this position; the TextView and LinearLayout slots are not interchangeable at runtime.
   */
  protected ActivityPurchaseOptionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAdd, RoundedImageView imgOption,
      LinearLayout layoutItemContainer, TextView txtTotalPrice, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.imgOption = imgOption;
    this.layoutItemContainer = layoutItemContainer;
    this.txtTotalPrice = txtTotalPrice;
    this.webView = webView;
  }

  @NonNull
  public static ActivityPurchaseOptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root supplies layout parameters, and attachToRoot decides
    // whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use the other {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * to use the default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPurchaseOptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout id, so all of them build the same view
    // tree.
    return ViewDataBinding.<ActivityPurchaseOptionDetailBinding>inflateInternal(inflater, R.layout.activity_purchase_option_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseOptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is attached nowhere and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use the other {@link #inflate(LayoutInflater)}
   * to use the default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPurchaseOptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchaseOptionDetailBinding>inflateInternal(inflater, R.layout.activity_purchase_option_detail, null, false, component);
  }

  @NonNull
  public static ActivityPurchaseOptionDetailBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use the other {@link #bind(View)}
   * to use the default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPurchaseOptionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding for the view; the ViewDataBinding result is downcast to
    // this type.
    return (ActivityPurchaseOptionDetailBinding)bind(component, view, R.layout.activity_purchase_option_detail);
  }
}
