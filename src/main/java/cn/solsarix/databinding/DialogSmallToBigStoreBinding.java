/*
 * Collects final references to the views of the dialog_small_to_big_store layout, among them a
 * payment-way radio group with two radio buttons, so callers reach them without findViewById.
 * Static inflate overloads create the layout, and bind overloads wrap an existing root. The
 * convenience versions supply DataBindingUtil's default component and forward to the deprecated
 * ones. A concrete subclass finds the views and passes them to the protected constructor, which
 * only stores them.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class DialogSmallToBigStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final RadioButton fullRadioButton;

  @NonNull
  public final TextView handOverTextView;

  @NonNull
  public final RadioButton loanRadioButton;

  @NonNull
  public final LinearLayout payWayLayout;

  @NonNull
  public final RadioGroup payWayRadioGroup;

  @NonNull
  public final TextView storeTextView;

  @NonNull
  public final TextView upgradeTextView;

  /**
   * Parameters follow field order by name, not position in the layout. Three are TextViews and two
   * are RadioButtons, so a subclass that swaps two of the same type still compiles but binds the
   * wrong view.
   */
  protected DialogSmallToBigStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImageView, RadioButton fullRadioButton,
      TextView handOverTextView, RadioButton loanRadioButton, LinearLayout payWayLayout,
      RadioGroup payWayRadioGroup, TextView storeTextView, TextView upgradeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.fullRadioButton = fullRadioButton;
    this.handOverTextView = handOverTextView;
    this.loanRadioButton = loanRadioButton;
    this.payWayLayout = payWayLayout;
    this.payWayRadioGroup = payWayRadioGroup;
    this.storeTextView = storeTextView;
    this.upgradeTextView = upgradeTextView;
  }

  @NonNull
  public static DialogSmallToBigStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new hierarchy is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogSmallToBigStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id and attach choice go straight to inflateInternal, which builds the concrete
    // binding for this layout.
    return ViewDataBinding.<DialogSmallToBigStoreBinding>inflateInternal(inflater, R.layout.dialog_small_to_big_store, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSmallToBigStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogSmallToBigStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument inflate with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogSmallToBigStoreBinding>inflateInternal(inflater, R.layout.dialog_small_to_big_store, null, false, component);
  }

  public static DialogSmallToBigStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogSmallToBigStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from dialog_small_to_big_store; the layout id tells
    // ViewDataBinding which binding to build for it.
    return (DialogSmallToBigStoreBinding)bind(component, view, R.layout.dialog_small_to_big_store);
  }
}
