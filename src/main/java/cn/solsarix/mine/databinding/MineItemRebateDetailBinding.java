/*
 * Binds one row of the rebate detail list: a root ConstraintLayout with one ImageView and four
 * TextViews. inflate builds the tree and hands its root to bind, which looks up the five children
 * by ID in a fixed order; the first absent one ends the search with a NullPointerException naming
 * it, otherwise the views reach the private constructor. Every public field is therefore non-null
 * and fixed once the binding exists.
 */
package cn.solsarix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mine.R;

public final class MineItemRebateDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtCurrentBalance;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtRebateNum;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that instances come only from bind, after all five views have been found.
   */
  private MineItemRebateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView txtCurrentBalance, @NonNull TextView txtDate,
      @NonNull TextView txtRebateNum, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtCurrentBalance = txtCurrentBalance;
    this.txtDate = txtDate;
    this.txtRebateNum = txtRebateNum;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemRebateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row root gets no LayoutParams from a parent and remains unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemRebateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attachToRoot false gives the row LayoutParams from the parent but
    // returns the row root itself, which bind needs.
    View root = inflater.inflate(R.layout.mine_item_rebate_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemRebateDetailBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // If img_icon and txt_title are both absent, id still holds img_icon when the block is left,
      // so img_icon is reported.
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_current_balance;
      TextView txtCurrentBalance = rootView.findViewById(id);
      if (txtCurrentBalance == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_rebate_num;
      TextView txtRebateNum = rootView.findViewById(id);
      if (txtRebateNum == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException when the row root is not a ConstraintLayout, after all
      // lookups have succeeded.
      return new MineItemRebateDetailBinding((ConstraintLayout) rootView, imgIcon,
          txtCurrentBalance, txtDate, txtRebateNum, txtTitle);
    }
    // Turns the int in id into a package:type/name string so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
