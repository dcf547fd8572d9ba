/*
 * Exposes the views of the activity_bind_phone layout as typed final fields: a check box, a
 * circular avatar image, two text views, and an edit text. Instances come from the static
 * factories. inflate creates a fresh tree from the layout id, and bind attaches to a tree that is
 * already inflated. Overloads that take no component fill in DataBindingUtil's default component
 * and forward to the deprecated overloads, which defer to ViewDataBinding.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final TextView confirmTextView;

  /**
   * This field is typed as TextView, so callers only get TextView methods here unless they cast
   * it.
   */
  @NonNull
  public final TextView nicknameEditText;

  @NonNull
  public final EditText phoneEditText;

  /**
   * The subclass passes in the views it located, in this parameter order, and they are stored once
   * as final references.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreementCheckBox, CircleImageView avatarImageView, TextView confirmTextView,
      TextView nicknameEditText, EditText phoneEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheckBox = agreementCheckBox;
    this.avatarImageView = avatarImageView;
    this.confirmTextView = confirmTextView;
    this.nicknameEditText = nicknameEditText;
    this.phoneEditText = phoneEditText;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_bind_phone under root, and attaches it there only when attachToRoot is
    // true.
    return (ActivityBindPhoneBinding)ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, cn.solsarix.R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller has to add the returned root view
    // to a container itself.
    return (ActivityBindPhoneBinding)ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, cn.solsarix.R.layout.activity_bind_phone, null, false, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the layout the view was inflated from.
    return (ActivityBindPhoneBinding)bind(component, view, cn.solsarix.R.layout.activity_bind_phone);
  }
}
