/*
 * Binds the car_item_gallery_list layout, a ConstraintLayout root with a ratio-sized panel, a
 * SpeedRecyclerView and a title label. inflate creates the tree and bind resolves the three
 * children by ID in order, throwing on the first that is absent. Otherwise it returns one object
 * holding them all, with getRoot giving the top layout.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.elbedor.ui.view.RatioRelativeLayout;
import cn.solsarix.car.R;
import cn.solsarix.car.R;
import cn.solsarix.car.moudle.gallery.library.SpeedRecyclerView;

public final class CarItemGalleryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatioRelativeLayout itemPanel;

  /**
   * Typed as the app's SpeedRecyclerView, so the layout element must be that class or a subclass;
   * the findViewById result is cast on assignment.
   */
  @NonNull
  public final SpeedRecyclerView itemRecyclerView;

  @NonNull
  public final TextView txtTitle;

  private CarItemGalleryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioRelativeLayout itemPanel, @NonNull SpeedRecyclerView itemRecyclerView,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.itemPanel = itemPanel;
    this.itemRecyclerView = itemRecyclerView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarItemGalleryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarItemGalleryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params for that
    // container; this matters when the parent is a RecyclerView, which adds item views itself.
    View root = inflater.inflate(R.layout.car_item_gallery_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarItemGalleryListBinding bind(@NonNull View rootView) {
    // When a lookup fails, this is left holding the failed ID for the error message.
    int id;
    // Lookups go item_panel, item_recycler_view, then txt_title; the first null breaks out and
    // later IDs are not tried.
    missingId: {
      id = R.id.item_panel;
      RatioRelativeLayout itemPanel = rootView.findViewById(id);
      if (itemPanel == null) {
        break missingId;
      }

      id = R.id.item_recycler_view;
      SpeedRecyclerView itemRecyclerView = rootView.findViewById(id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // All three children were found; the root is cast, so it must be a ConstraintLayout.
      return new CarItemGalleryListBinding((ConstraintLayout) rootView, itemPanel,
          itemRecyclerView, txtTitle);
    }
    // The resource name makes the NullPointerException say which of the three views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
