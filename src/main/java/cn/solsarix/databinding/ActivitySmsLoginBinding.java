/*
 * Holds typed references to the views of the activity_sms_login layout and provides static
 * factories that inflate that layout or wrap a root view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * Object-component twin, and only those twins call into ViewDataBinding. The view fields are
 * assigned once in the constructor and are final, so callers reach a view through the binding
 * rather than by an id lookup.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.elbedor.ui.view.ZZCountDownButton;

public abstract class ActivitySmsLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView errorTextView;

  /**
   * The six code boxes are separate fields named first to sixth; the fields and the constructor
   * parameters list them alphabetically (fifth, first, fourth, ...), so this order says nothing
   * about their order on screen.
   */
  @NonNull
  public final EditText fifthCodeTextView;

  @NonNull
  public final EditText firstCodeTextView;

  @NonNull
  public final EditText fourthCodeTextView;

  @NonNull
  public final EditText secondCodeTextView;

  @NonNull
  public final TextView sendPhoneTextView;

  @NonNull
  public final EditText sixthCodeTextView;

  @NonNull
  public final ZZCountDownButton smsCountDown;

  @NonNull
  public final EditText thirdCodeTextView;

  /**
   * Subclasses must pass the views in exactly this parameter order; swapping two EditText
   * arguments would still compile but would put the wrong box in a field.
   */
  protected ActivitySmsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editLayout, TextView errorTextView, EditText fifthCodeTextView,
      EditText firstCodeTextView, EditText fourthCodeTextView, EditText secondCodeTextView,
      TextView sendPhoneTextView, EditText sixthCodeTextView, ZZCountDownButton smsCountDown,
      EditText thirdCodeTextView) {
    // The base class records the component, the root view and the number of observed local fields
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.editLayout = editLayout;
    this.errorTextView = errorTextView;
    this.fifthCodeTextView = fifthCodeTextView;
    this.firstCodeTextView = firstCodeTextView;
    this.fourthCodeTextView = fourthCodeTextView;
    this.secondCodeTextView = secondCodeTextView;
    this.sendPhoneTextView = sendPhoneTextView;
    this.sixthCodeTextView = sixthCodeTextView;
    this.smsCountDown = smsCountDown;
    this.thirdCodeTextView = thirdCodeTextView;
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_sms_login with root supplying the layout parameters; root also becomes the
    // parent only when attachToRoot is true.
    return ViewDataBinding.<ActivitySmsLoginBinding>inflateInternal(inflater, cn.solsarix.R.layout.activity_sms_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attach is false, the root view comes back detached and
    // without parent layout parameters.
    return ViewDataBinding.<ActivitySmsLoginBinding>inflateInternal(inflater, cn.solsarix.R.layout.activity_sms_login, null, false, component);
  }

  public static ActivitySmsLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySmsLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from activity_sms_login, then narrows the
    // ViewDataBinding result to this type.
    return (ActivitySmsLoginBinding)bind(component, view, cn.solsarix.R.layout.activity_sms_login);
  }
}
