/*
 * Holds the views of the pay privacy dialog layout: a ConstraintLayout root with the btn_ok and
 * txt_context text views. Both inflate overloads end in bind, which looks up each required child
 * and throws if one is absent.
 */
package cn.solsarix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mine.R;

public final class MinePayPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView txtContext;

  private MinePayPrivacyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView txtContext) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtContext = txtContext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePayPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePayPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching is done by hand afterwards, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.mine_pay_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePayPrivacyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view not
    // found. With both views missing, the message names btn_ok.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txt_context;
      TextView txtContext = rootView.findViewById(id);
      if (txtContext == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other kind of view throws.
      return new MinePayPrivacyDialogBinding((ConstraintLayout) rootView, btnOk, txtContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
