/*
 * Inflates one agreement item layout and binds its constraint-layout root, a nested list and a
 * text view. inflate builds the tree and forwards the root to bind. bind finds both children by ID
 * and throws with the resource name of the first one that is missing. A caller can also call bind
 * directly on a view it already inflated.
 */
package cn.solsarix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mine.R;

public final class MineAgreementItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final TextView txtOrderNum;

  private MineAgreementItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemRecyclerView, @NonNull TextView txtOrderNum) {
    this.rootView = rootView;
    this.itemRecyclerView = itemRecyclerView;
    this.txtOrderNum = txtOrderNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAgreementItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAgreementItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A caller may pass a parent only for layout parameters and keep false to leave attaching to
    // someone else; the returned holder then wraps an unattached root.
    View root = inflater.inflate(R.layout.mine_agreement_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAgreementItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before txt_order_num, so if both are missing the error names item_recycler_view.
      id = R.id.item_recycler_view;
      RecyclerView itemRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_order_num;
      TextView txtOrderNum = (TextView) rootView.findViewById(id);
      if (txtOrderNum == null) {
        break missingId;
      }

      return new MineAgreementItemLayoutBinding((ConstraintLayout) rootView, itemRecyclerView,
          txtOrderNum);
    }
    // Converts the failing numeric ID to its resource name for the exception text; id is still set
    // from the lookup that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
