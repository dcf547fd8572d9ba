/*
 * Wraps one inflated agreement list item so callers hold direct references to its root
 * ConstraintLayout, two ImageViews and two TextViews instead of repeating lookups. Both inflate
 * overloads end in bind, which resolves each child by ID under the given root and either builds an
 * instance through the private constructor or throws. The fields are final, so a binding stays
 * tied to the one view tree it was built from.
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

public final class MineAgreementListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView txtAgreementTime;

  @NonNull
  public final TextView txtAgreementTitle;

  /**
   * Private so that every instance comes from bind, which has already confirmed that none of these
   * views is null.
   */
  private MineAgreementListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLogo, @NonNull ImageView imgRight,
      @NonNull TextView txtAgreementTime, @NonNull TextView txtAgreementTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgRight = imgRight;
    this.txtAgreementTime = txtAgreementTime;
    this.txtAgreementTitle = txtAgreementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAgreementListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAgreementListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams for the item
    // root from the parent, yet still returns the item's own root rather than the parent, which is
    // the view bind must search.
    View root = inflater.inflate(R.layout.mine_agreement_list_item_layout, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException, so
    // attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAgreementListItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.txt_agreement_time;
      TextView txtAgreementTime = rootView.findViewById(id);
      if (txtAgreementTime == null) {
        break missingId;
      }

      id = R.id.txt_agreement_title;
      TextView txtAgreementTitle = rootView.findViewById(id);
      if (txtAgreementTitle == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; a root of another class
      // passes every lookup and then fails here with ClassCastException.
      return new MineAgreementListItemLayoutBinding((ConstraintLayout) rootView, imgLogo, imgRight,
          txtAgreementTime, txtAgreementTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
