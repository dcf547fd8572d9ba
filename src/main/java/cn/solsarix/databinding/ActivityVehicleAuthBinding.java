/*
 * Gives typed access to the activity_vehicle_auth form. It holds EditTexts for name, address,
 * contact phone, email and ID number, two RadioButtons for gender and a TextView for the ID type.
 * It also has two image areas, front and back, each made of an ImageView, a RatioRelativeLayout
 * and a TextView label, plus a TextView for commit. The static factories either inflate the layout
 * or wrap an existing root, and they delegate to the ViewDataBinding helpers with
 * R.layout.activity_vehicle_auth.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.elbedor.ui.view.RatioRelativeLayout;
import cn.solsarix.R;

public abstract class ActivityVehicleAuthBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressEditText;

  /**
   * The back area is exposed as three separate views (image, containing layout and label), so
   * callers can change each one alone; the front area follows the same pattern.
   */
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final RatioRelativeLayout backLayout;

  @NonNull
  public final TextView backTextView;

  @NonNull
  public final TextView commitTextView;

  @NonNull
  public final EditText contactPhoneEditText;

  @NonNull
  public final EditText emailEditText;

  /**
   * The two RadioButtons are exposed separately; any grouping that makes them exclusive comes from
   * the layout, not from this class.
   */
  @NonNull
  public final RadioButton femaleRadioButton;

  @NonNull
  public final ImageView frontImageView;

  @NonNull
  public final RatioRelativeLayout frontLayout;

  @NonNull
  public final TextView frontTextView;

  @NonNull
  public final EditText idNumEditText;

  @NonNull
  public final TextView idTypeTextView;

  @NonNull
  public final RadioButton maleRadioButton;

  @NonNull
  public final EditText nameEditText;

  /**
   * Fifteen views, taken in the alphabetical order of their field names; a subclass must keep that
   * order, because swapping two of the same type, such as two EditTexts, compiles but binds the
   * wrong fields.
   */
  protected ActivityVehicleAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressEditText, ImageView backImageView, RatioRelativeLayout backLayout,
      TextView backTextView, TextView commitTextView, EditText contactPhoneEditText,
      EditText emailEditText, RadioButton femaleRadioButton, ImageView frontImageView,
      RatioRelativeLayout frontLayout, TextView frontTextView, EditText idNumEditText,
      TextView idTypeTextView, RadioButton maleRadioButton, EditText nameEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEditText = addressEditText;
    this.backImageView = backImageView;
    this.backLayout = backLayout;
    this.backTextView = backTextView;
    this.commitTextView = commitTextView;
    this.contactPhoneEditText = contactPhoneEditText;
    this.emailEditText = emailEditText;
    this.femaleRadioButton = femaleRadioButton;
    this.frontImageView = frontImageView;
    this.frontLayout = frontLayout;
    this.frontTextView = frontTextView;
    this.idNumEditText = idNumEditText;
    this.idTypeTextView = idTypeTextView;
    this.maleRadioButton = maleRadioButton;
    this.nameEditText = nameEditText;
  }

  @NonNull
  public static ActivityVehicleAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehicleAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the other inflate that takes a component both go through inflateInternal
    // with the same layout id.
    return ViewDataBinding.<ActivityVehicleAuthBinding>inflateInternal(inflater, R.layout.activity_vehicle_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVehicleAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so it uses the default component and an unattached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehicleAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<ActivityVehicleAuthBinding>inflateInternal(inflater, R.layout.activity_vehicle_auth, null, false, component);
  }

  public static ActivityVehicleAuthBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component and delegates to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVehicleAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_vehicle_auth; the result is cast to this type.
    return (ActivityVehicleAuthBinding)bind(component, view, R.layout.activity_vehicle_auth);
  }
}
