/*
 * Binds the points header: a root ConstraintLayout containing a nested ConstraintLayout panel and
 * two TextViews. Each inflate overload passes the inflated root to bind, which finds the three
 * children in order and throws on the first one missing, else builds the binding through the
 * private constructor. Fields are final, so a binding refers to one header tree only.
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

public final class MineItemPointHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found under the root by its own ID; it is a separate view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutTopPanel;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtPointDesc;

  private MineItemPointHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTopPanel, @NonNull TextView txtPoint,
      @NonNull TextView txtPointDesc) {
    this.rootView = rootView;
    this.layoutTopPanel = layoutTopPanel;
    this.txtPoint = txtPoint;
    this.txtPointDesc = txtPointDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemPointHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemPointHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; passing false keeps the header root as the
    // returned view that bind searches.
    View root = inflater.inflate(R.layout.mine_item_point_header, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemPointHeaderBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.layout_top_panel;
      // Any view under this ID that is not a ConstraintLayout makes this assignment throw
      // ClassCastException instead of breaking out.
      ConstraintLayout layoutTopPanel = rootView.findViewById(id);
      if (layoutTopPanel == null) {
        break missingId;
      }

      id = R.id.txt_point;
      TextView txtPoint = rootView.findViewById(id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txt_point_desc;
      TextView txtPointDesc = rootView.findViewById(id);
      if (txtPointDesc == null) {
        break missingId;
      }

      // The root must also be a ConstraintLayout; another root class fails here with
      // ClassCastException.
      return new MineItemPointHeaderBinding((ConstraintLayout) rootView, layoutTopPanel, txtPoint,
          txtPointDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
