/*
 * Holds the views of the sign-in gold dialog layout: a ConstraintLayout root with the
 * txt_add_count and txt_sign_count text views. inflate builds the tree without attaching it, adds
 * it to the parent only when asked, and always passes the root to bind.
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

public final class MineSignInGoldDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtAddCount;

  @NonNull
  public final TextView txtSignCount;

  private MineSignInGoldDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtAddCount,
      @NonNull TextView txtSignCount) {
    this.rootView = rootView;
    this.txtAddCount = txtAddCount;
    this.txtSignCount = txtSignCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSignInGoldDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSignInGoldDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_sign_in_gold_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSignInGoldDialogBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in order, and a break exits with id still holding the one that was not
    // found. That id's resource name goes into the NullPointerException; if both views are
    // missing, txt_add_count is reported.
    missingId: {
      id = R.id.txt_add_count;
      TextView txtAddCount = rootView.findViewById(id);
      if (txtAddCount == null) {
        break missingId;
      }

      id = R.id.txt_sign_count;
      TextView txtSignCount = rootView.findViewById(id);
      if (txtSignCount == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new MineSignInGoldDialogBinding((ConstraintLayout) rootView, txtAddCount, txtSignCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
