/*
 * Gives typed access to the activity_purchase_choose_version layout: an ImageView, a FrameLayout,
 * two TextViews and a RecyclerView named for versions. A subclass constructor fills these final
 * fields when an inflate or bind method passes R.layout.activity_purchase_choose_version to
 * ViewDataBinding. The overloads without a component argument fetch DataBindingUtil's default one
 * and forward to the deprecated overloads that take one.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solsarix.R;

public abstract class ActivityPurchaseChooseVersionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTopView;

  /**
   * layoutBottom is a FrameLayout container, so its visibility also governs any child views it
   * holds.
   */
  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final TextView txtPriceTips;

  /**
   * Only a reference is kept; nothing here attaches an adapter, so the list shows no items until
   * the holder of the binding sets one.
   */
  @NonNull
  public final RecyclerView versionRecyclerView;

  /**
   * The parameters follow the field names in alphabetical order, and subclasses must pass the
   * views in that order. nextTextView and txtPriceTips are both TextViews, so swapping them would
   * compile but would mix them up.
   */
  protected ActivityPurchaseChooseVersionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgTopView, FrameLayout layoutBottom, TextView nextTextView,
      TextView txtPriceTips, RecyclerView versionRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTopView = imgTopView;
    this.layoutBottom = layoutBottom;
    this.nextTextView = nextTextView;
    this.txtPriceTips = txtPriceTips;
    this.versionRecyclerView = versionRecyclerView;
  }

  @NonNull
  public static ActivityPurchaseChooseVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseChooseVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchaseChooseVersionBinding>inflateInternal(inflater, R.layout.activity_purchase_choose_version, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseChooseVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseChooseVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the returned root view is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<ActivityPurchaseChooseVersionBinding>inflateInternal(inflater, R.layout.activity_purchase_choose_version, null, false, component);
  }

  public static ActivityPurchaseChooseVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseChooseVersionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPurchaseChooseVersionBinding)bind(component, view, R.layout.activity_purchase_choose_version);
  }
}
