/*
 * Gives typed, final references to the forty-one identified views of the purchase order layout.
 * These cover form inputs for name, phone, ID card and suggested contact, the gender and payment
 * radio groups and their buttons, price and agreement text views, recycler views, and sections
 * such as the store, hand-over and pay-way areas. The inflate overloads build the tree from
 * R.layout.activity_purchase_order, and the bind overloads wrap a tree that already exists. The
 * non-deprecated overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which call the ViewDataBinding entry points. A subclass passes every view into
 * the protected constructor, so each field is set once and never changes.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.elbedor.ui.view.NoTouchRecyclerView;
import cn.solsarix.R;
import cn.solsarix.view.InterestsView;

/**
 * Abstract, so instances come only from inflate or bind; the subclass fills the fields.
 */
public abstract class ActivityPurchaseOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bigLayout;

  @NonNull
  public final CheckBox boxExpendInterest;

  @NonNull
  public final TextView buyWayTitle;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final TextView configDescribeTextView;

  /**
   * Held alongside genderRadioGroup, so callers can read or set this button directly as well as
   * through the group.
   */
  @NonNull
  public final RadioButton femaleRadioButton;

  /**
   * fullRadioButton and loanRadioButton are likewise held next to payWayRadioGroup as separate
   * fields.
   */
  @NonNull
  public final RadioButton fullRadioButton;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final LinearLayout handOverLayout;

  @NonNull
  public final TextView handOverTextView;

  @NonNull
  public final EditText idCardEditText;

  @NonNull
  public final TextView idTypeTextView;

  /**
   * Typed as TextView, so only TextView methods are reachable through this field; the view at this
   * id must be a TextView or a subclass for the cast in the binding constructor to succeed.
   */
  @NonNull
  public final TextView intentionAgreementCheckBox;

  @NonNull
  public final TextView intentionPriceTextView;

  /**
   * Held as NoTouchRecyclerView, so the layout must use exactly that class, or a subclass of it,
   * at this id and at the official list id.
   */
  @NonNull
  public final NoTouchRecyclerView intentionRecyclerView;

  /**
   * A plain RecyclerView, so any RecyclerView placed at this id satisfies the cast.
   */
  @NonNull
  public final RecyclerView interestsDetailRecyclerVew;

  @NonNull
  public final InterestsView interestsView;

  @NonNull
  public final LinearLayout laMore;

  @NonNull
  public final RadioButton loanRadioButton;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final RadioButton maleRadioButton;

  @NonNull
  public final EditText nameEditText;

  /**
   * Like the intention agreement field, this is typed as TextView, so only TextView methods are
   * available through it.
   */
  @NonNull
  public final TextView officialAgreementCheckBox;

  @NonNull
  public final TextView officialPriceTextView;

  @NonNull
  public final NoTouchRecyclerView officialRecyclerView;

  @NonNull
  public final ImageView optionalImg;

  @NonNull
  public final LinearLayout optionalMoreLa;

  @NonNull
  public final TextView optionalTextView;

  @NonNull
  public final TextView payTextView;

  /**
   * Typed only as View, so any widget at this id satisfies the cast; the same holds for
   * storeDivider.
   */
  @NonNull
  public final View payWayDivider;

  @NonNull
  public final LinearLayout payWayLayout;

  @NonNull
  public final RadioGroup payWayRadioGroup;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final LinearLayout smallLayout;

  @NonNull
  public final View storeDivider;

  @NonNull
  public final LinearLayout storeLayout;

  @NonNull
  public final TextView storeTextView;

  @NonNull
  public final EditText suggestNameEditText;

  @NonNull
  public final EditText suggestPhoneEditText;

  @NonNull
  public final TextView txtFifthInterest;

  @NonNull
  public final TextView versionTextView;

  /**
   * Takes all forty-one views in the alphabetical order of the field names; with many parameters
   * of the same type, such as the TextViews and EditTexts, a view passed in the wrong position
   * still compiles and lands in the wrong field.
   */
  protected ActivityPurchaseOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bigLayout, CheckBox boxExpendInterest, TextView buyWayTitle,
      TextView cityTextView, TextView configDescribeTextView, RadioButton femaleRadioButton,
      RadioButton fullRadioButton, RadioGroup genderRadioGroup, LinearLayout handOverLayout,
      TextView handOverTextView, EditText idCardEditText, TextView idTypeTextView,
      TextView intentionAgreementCheckBox, TextView intentionPriceTextView,
      NoTouchRecyclerView intentionRecyclerView, RecyclerView interestsDetailRecyclerVew,
      InterestsView interestsView, LinearLayout laMore, RadioButton loanRadioButton,
      ImageView logoImageView, RadioButton maleRadioButton, EditText nameEditText,
      TextView officialAgreementCheckBox, TextView officialPriceTextView,
      NoTouchRecyclerView officialRecyclerView, ImageView optionalImg,
      LinearLayout optionalMoreLa, TextView optionalTextView, TextView payTextView, View payWayDivider,
      LinearLayout payWayLayout, RadioGroup payWayRadioGroup, EditText phoneEditText,
      LinearLayout smallLayout, View storeDivider, LinearLayout storeLayout,
      TextView storeTextView, EditText suggestNameEditText, EditText suggestPhoneEditText,
      TextView txtFifthInterest, TextView versionTextView) {
    // Superclass setup runs first, so the base binding has its root and component before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bigLayout = bigLayout;
    this.boxExpendInterest = boxExpendInterest;
    this.buyWayTitle = buyWayTitle;
    this.cityTextView = cityTextView;
    this.configDescribeTextView = configDescribeTextView;
    this.femaleRadioButton = femaleRadioButton;
    this.fullRadioButton = fullRadioButton;
    this.genderRadioGroup = genderRadioGroup;
    this.handOverLayout = handOverLayout;
    this.handOverTextView = handOverTextView;
    this.idCardEditText = idCardEditText;
    this.idTypeTextView = idTypeTextView;
    this.intentionAgreementCheckBox = intentionAgreementCheckBox;
    this.intentionPriceTextView = intentionPriceTextView;
    this.intentionRecyclerView = intentionRecyclerView;
    this.interestsDetailRecyclerVew = interestsDetailRecyclerVew;
    this.interestsView = interestsView;
    this.laMore = laMore;
    this.loanRadioButton = loanRadioButton;
    this.logoImageView = logoImageView;
    this.maleRadioButton = maleRadioButton;
    this.nameEditText = nameEditText;
    this.officialAgreementCheckBox = officialAgreementCheckBox;
    this.officialPriceTextView = officialPriceTextView;
    this.officialRecyclerView = officialRecyclerView;
    this.optionalImg = optionalImg;
    this.optionalMoreLa = optionalMoreLa;
    this.optionalTextView = optionalTextView;
    this.payTextView = payTextView;
    this.payWayDivider = payWayDivider;
    this.payWayLayout = payWayLayout;
    this.payWayRadioGroup = payWayRadioGroup;
    this.phoneEditText = phoneEditText;
    this.smallLayout = smallLayout;
    this.storeDivider = storeDivider;
    this.storeLayout = storeLayout;
    this.storeTextView = storeTextView;
    this.suggestNameEditText = suggestNameEditText;
    this.suggestPhoneEditText = suggestPhoneEditText;
    this.txtFifthInterest = txtFifthInterest;
    this.versionTextView = versionTextView;
  }

  @NonNull
  public static ActivityPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root provides layout parameters, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use the other {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * to use the default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends at this fixed layout id, so each builds the same tree.
    return ViewDataBinding.<ActivityPurchaseOrderBinding>inflateInternal(inflater, R.layout.activity_purchase_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is attached to nothing and the caller must place
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use the other {@link #inflate(LayoutInflater)}
   * to use the default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Reached from the single-argument overload; null and false leave the inflated root detached.
    return ViewDataBinding.<ActivityPurchaseOrderBinding>inflateInternal(inflater, R.layout.activity_purchase_order, null, false, component);
  }

  @NonNull
  public static ActivityPurchaseOrderBinding bind(@NonNull View view) {
    // Wraps an already inflated tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use the other {@link #bind(View)}
   * to use the default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPurchaseOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding creates the binding for this layout, then downcasts
    // the result.
    return (ActivityPurchaseOrderBinding)bind(component, view, R.layout.activity_purchase_order);
  }
}
