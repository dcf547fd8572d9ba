/*
 * Binds the dialog_verify_code layout, exposing a close ImageView, two TextViews named error and
 * text, and a VerifyCodeView under a ConstraintLayout root. inflate produces the tree, and bind
 * looks up the four ids in the order close, error, text, verify_code, building the binding only
 * when all are present. A missing id stops the lookups at that point and raises
 * NullPointerException with the id's resource name.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;
import cn.solsarix.car.view.VerifyCodeView;

public final class DialogVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView text;

  /**
   * The view found under verify_code must be a VerifyCodeView; any other type makes the assignment
   * in bind fail with ClassCastException.
   */
  @NonNull
  public final VerifyCodeView verifyCode;

  private DialogVerifyCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView error, @NonNull TextView text, @NonNull VerifyCodeView verifyCode) {
    this.rootView = rootView;
    this.close = close;
    this.error = error;
    this.text = text;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.verify_code;
      VerifyCodeView verifyCode = rootView.findViewById(id);
      if (verifyCode == null) {
        break missingId;
      }

      // The constructor is private, so this call, reached directly or through the inflate
      // overloads, is the only way to get an instance.
      return new DialogVerifyCodeBinding((ConstraintLayout) rootView, close, error, text,
          verifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
