/*
 * Wraps a LinearLayout password-setting screen and exposes a confirm button text view and two
 * EditText fields, one for the password and one for its confirmation. Callers inflate through
 * either overload or bind an existing root. bind looks up the three ids in turn and throws a
 * NullPointerException naming the first one absent, so a constructed binding always holds all
 * three views.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

public final class CarSetPwdActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText confirmPwdEditText;

  @NonNull
  public final EditText pwdEditText;

  private CarSetPwdActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull EditText confirmPwdEditText, @NonNull EditText pwdEditText) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.confirmPwdEditText = confirmPwdEditText;
    this.pwdEditText = pwdEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSetPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSetPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the LinearLayout root is what bind receives. The
    // manual addView follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.car_set_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSetPwdActivityBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: btn_confirm is checked before confirm_pwd_editText, then
    // pwd_editText.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.confirm_pwd_editText;
      EditText confirmPwdEditText = rootView.findViewById(id);
      if (confirmPwdEditText == null) {
        break missingId;
      }

      id = R.id.pwd_editText;
      EditText pwdEditText = rootView.findViewById(id);
      if (pwdEditText == null) {
        break missingId;
      }

      // All three lookups passed here. A root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new CarSetPwdActivityBinding((LinearLayout) rootView, btnConfirm, confirmPwdEditText,
          pwdEditText);
    }
    // id still holds the last attempted identifier, which is the missing one, because every
    // successful lookup moves on to assign the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
