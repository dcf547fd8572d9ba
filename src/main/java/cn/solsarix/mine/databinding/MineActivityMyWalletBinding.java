/*
 * Inflates the wallet screen and binds its scroll container plus seven child views to final
 * fields. inflate builds the tree and passes its root to bind. bind resolves each child by ID in a
 * fixed order and stops at the first lookup that returns null. It then throws with that ID's
 * resource name, so a holder exists only when every view is present. Each cast assumes the layout
 * declares that widget type; a mismatch fails with a cast error instead of a null.
 */
package cn.solsarix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mine.R;

public final class MineActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnCashOut;

  @NonNull
  public final CheckBox checkPrivacy;

  @NonNull
  public final ImageView imgWalletCard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtWalletNum;

  @NonNull
  public final TextView txtWalletTitle;

  private MineActivityMyWalletBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnCashOut, @NonNull CheckBox checkPrivacy,
      @NonNull ImageView imgWalletCard, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtEmpty, @NonNull TextView txtWalletNum,
      @NonNull TextView txtWalletTitle) {
    this.rootView = rootView;
    this.btnCashOut = btnCashOut;
    this.checkPrivacy = checkPrivacy;
    this.imgWalletCard = imgWalletCard;
    this.recyclerView = recyclerView;
    this.txtEmpty = txtEmpty;
    this.txtWalletNum = txtWalletNum;
    this.txtWalletTitle = txtWalletTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here; adding it to the parent is left
    // to the attachToParent check so the root view is what gets bound.
    View root = inflater.inflate(R.layout.mine_activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMyWalletBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it names the view that failed rather
    // than an earlier one.
    int id;
    missingId: {
      id = R.id.btn_cash_out;
      TextView btnCashOut = (TextView) rootView.findViewById(id);
      if (btnCashOut == null) {
        break missingId;
      }

      // The lookups run in field order, so if both check_privacy and txt_empty are missing, the
      // message reports check_privacy, because that check comes first and ends the block.
      id = R.id.check_privacy;
      CheckBox checkPrivacy = (CheckBox) rootView.findViewById(id);
      if (checkPrivacy == null) {
        break missingId;
      }

      id = R.id.img_wallet_card;
      ImageView imgWalletCard = (ImageView) rootView.findViewById(id);
      if (imgWalletCard == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = (TextView) rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_wallet_num;
      TextView txtWalletNum = (TextView) rootView.findViewById(id);
      if (txtWalletNum == null) {
        break missingId;
      }

      id = R.id.txt_wallet_title;
      TextView txtWalletTitle = (TextView) rootView.findViewById(id);
      if (txtWalletTitle == null) {
        break missingId;
      }

      // The root must itself be a NestedScrollView; any other root type fails this cast even when
      // all seven children were found.
      return new MineActivityMyWalletBinding((NestedScrollView) rootView, btnCashOut, checkPrivacy,
          imgWalletCard, recyclerView, txtEmpty, txtWalletNum, txtWalletTitle);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the error
    // text points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
