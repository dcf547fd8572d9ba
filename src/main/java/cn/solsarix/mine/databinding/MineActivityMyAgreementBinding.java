/*
 * Holds the root LinearLayout of the agreement list layout and its RecyclerView. inflate creates
 * the layout and passes it to bind. bind looks up rv_agreement_list and throws naming that id if
 * it is absent, so the returned binding always has a non-null list.
 */
package cn.solsarix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mine.R;

public final class MineActivityMyAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAgreementList;

  private MineActivityMyAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAgreementList) {
    this.rootView = rootView;
    this.rvAgreementList = rvAgreementList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies LayoutParams; addView below attaches only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.mine_activity_my_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMyAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_agreement_list;
      RecyclerView rvAgreementList = rootView.findViewById(id);
      if (rvAgreementList == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even after the list was
      // found.
      return new MineActivityMyAgreementBinding((LinearLayout) rootView, rvAgreementList);
    }
    // With one lookup, this message can only end in id/rv_agreement_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
