/*
 * Holds the eight views of the finance-detail layout as public final fields, filled once by the
 * constructor a concrete subclass calls. Static inflate overloads create the binding from
 * R.layout.activity_finance_detail through ViewDataBinding.inflateInternal, and bind attaches it
 * to an already inflated view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class ActivityFinanceDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyTimeTextView;

  @NonNull
  public final TextView assessTimeTextView;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final TextView inquiryStatusTextView;

  @NonNull
  public final TextView loanBankTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView trialOrderTextView;

  /**
   * Parameters are stored as given, so the subclass picks each view. _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected ActivityFinanceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyTimeTextView, TextView assessTimeTextView, ImageView imgQrCode,
      TextView inquiryStatusTextView, TextView loanBankTextView, TextView nameTextView,
      TextView phoneTextView, TextView trialOrderTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyTimeTextView = applyTimeTextView;
    this.assessTimeTextView = assessTimeTextView;
    this.imgQrCode = imgQrCode;
    this.inquiryStatusTextView = inquiryStatusTextView;
    this.loanBankTextView = loanBankTextView;
    this.nameTextView = nameTextView;
    this.phoneTextView = phoneTextView;
    this.trialOrderTextView = trialOrderTextView;
  }

  @NonNull
  public static ActivityFinanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ActivityFinanceDetailBinding>inflateInternal(inflater, R.layout.activity_finance_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFinanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<ActivityFinanceDetailBinding>inflateInternal(inflater, R.layout.activity_finance_detail, null, false, component);
  }

  public static ActivityFinanceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFinanceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_finance_detail.
    return (ActivityFinanceDetailBinding)bind(component, view, R.layout.activity_finance_detail);
  }
}
