/*
 * Binds one row of the points list: a root ConstraintLayout with three TextViews. inflate produces
 * the tree and bind resolves the three children by ID in order, throwing a NullPointerException
 * that names the first absent ID, or passing them to the private constructor. The resulting fields
 * are final and never null.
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

public final class MineItemMyPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtAddCount;

  @NonNull
  public final TextView txtTime;

  private MineItemMyPointBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtAction,
      @NonNull TextView txtAddCount, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txtAction = txtAction;
    this.txtAddCount = txtAddCount;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMyPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams and the row
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives LayoutParams from the parent while
    // returning the row root, which bind searches.
    View root = inflater.inflate(R.layout.mine_item_my_point, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMyPointBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // If txt_action and txt_time are both absent, id still holds txt_action at the break, so
      // txt_action is the name in the message.
      id = R.id.txt_action;
      TextView txtAction = rootView.findViewById(id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txt_add_count;
      TextView txtAddCount = rootView.findViewById(id);
      if (txtAddCount == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the row root is not a ConstraintLayout.
      return new MineItemMyPointBinding((ConstraintLayout) rootView, txtAction, txtAddCount,
          txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
