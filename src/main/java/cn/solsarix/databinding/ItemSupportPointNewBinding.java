/*
 * Holds typed references to the eight views of the item_support_point_new layout. Besides name,
 * address and opening-time text and a rounded logo, it exposes a TagFlowLayout (llFlowTag), a
 * LinearLayout (layoutClick) and two RelativeLayouts for navigation and phone call.
 * ItemSupportPointNewBindingImpl extends this class and fills the fields from the view slots it
 * looks up. The static inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal with this layout's id. The bind overloads attach a binding to a
 * tree that already exists. Every path that omits a component uses
 * DataBindingUtil.getDefaultComponent().
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ItemSupportPointNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final LinearLayout layoutClick;

  @NonNull
  public final TagFlowLayout llFlowTag;

  @NonNull
  public final RelativeLayout navigationLayout;

  @NonNull
  public final TextView openTimeTextView;

  @NonNull
  public final RelativeLayout phoneCallLayout;

  @NonNull
  public final RoundedImageView pointLogoImageView;

  @NonNull
  public final TextView pointNameTextView;

  /**
   * The parameter order here is alphabetical by field and does not follow the slot order used by
   * the subclass. Callers must match it argument by argument, because several parameters share a
   * type (three TextViews, two RelativeLayouts) and a swap would still compile.
   */
  protected ItemSupportPointNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTextView, LinearLayout layoutClick, TagFlowLayout llFlowTag,
      RelativeLayout navigationLayout, TextView openTimeTextView, RelativeLayout phoneCallLayout,
      RoundedImageView pointLogoImageView, TextView pointNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTextView = addressTextView;
    this.layoutClick = layoutClick;
    this.llFlowTag = llFlowTag;
    this.navigationLayout = navigationLayout;
    this.openTimeTextView = openTimeTextView;
    this.phoneCallLayout = phoneCallLayout;
    this.pointLogoImageView = pointLogoImageView;
    this.pointNameTextView = pointNameTextView;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated view is added to root;
   * otherwise root only provides layout parameters.
   */
  @NonNull
  public static ItemSupportPointNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The component may be null and becomes the binding's component.
   */
  @NonNull
  @Deprecated
  public static ItemSupportPointNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSupportPointNewBinding>inflateInternal(inflater, R.layout.item_support_point_new, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: the returned root has no container layout parameters yet.
   */
  @NonNull
  public static ItemSupportPointNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemSupportPointNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSupportPointNewBinding>inflateInternal(inflater, R.layout.item_support_point_new, null, false, component);
  }

  /**
   * For a view already inflated from item_support_point_new, for example one that a list adapter
   * recycles, so the views are found without inflating again.
   */
  public static ItemSupportPointNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The inherited bind returns ViewDataBinding, hence the cast.
   */
  @Deprecated
  public static ItemSupportPointNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSupportPointNewBinding)bind(component, view, R.layout.item_support_point_new);
  }
}
