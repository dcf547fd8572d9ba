/*
 * Binds one commodity grid cell, whose root is a ShadowLayout from the com.lihang library, to two
 * ImageViews and four TextViews: the commodity image, the imgEmpty image, and the name, original
 * price, points and txtPrince texts. inflate makes the cell detached, adds it to the parent only
 * when asked, and calls bind. bind looks up the six ids in a fixed order and builds the binding
 * only if all are present. Otherwise it throws a NullPointerException with the first missing id's
 * resource name.
 */
package cn.solsarix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mall.R;

import com.lihang.ShadowLayout;

public final class MallCommodityGridItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView imgCommodity;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView txtCommodityName;

  @NonNull
  public final TextView txtOriginalPrice;

  @NonNull
  public final TextView txtPoints;

  @NonNull
  public final TextView txtPrince;

  private MallCommodityGridItemBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView imgCommodity, @NonNull ImageView imgEmpty,
      @NonNull TextView txtCommodityName, @NonNull TextView txtOriginalPrice,
      @NonNull TextView txtPoints, @NonNull TextView txtPrince) {
    this.rootView = rootView;
    this.imgCommodity = imgCommodity;
    this.imgEmpty = imgEmpty;
    this.txtCommodityName = txtCommodityName;
    this.txtOriginalPrice = txtOriginalPrice;
    this.txtPoints = txtPoints;
    this.txtPrince = txtPrince;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallCommodityGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Makes a cell with no parent, so it stays detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallCommodityGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false; when attachToParent is true the cell is added here, so parent
    // must not be null.
    View root = inflater.inflate(R.layout.mall_commodity_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallCommodityGridItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after an early exit, it names the view that was not
    // found.
    int id;
    // The first null lookup breaks out of the block; the remaining ids are never searched.
    missingId: {
      id = R.id.img_commodity;
      ImageView imgCommodity = rootView.findViewById(id);
      if (imgCommodity == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.txt_commodity_name;
      TextView txtCommodityName = rootView.findViewById(id);
      if (txtCommodityName == null) {
        break missingId;
      }

      id = R.id.txt_original_price;
      TextView txtOriginalPrice = rootView.findViewById(id);
      if (txtOriginalPrice == null) {
        break missingId;
      }

      id = R.id.txt_points;
      TextView txtPoints = rootView.findViewById(id);
      if (txtPoints == null) {
        break missingId;
      }

      id = R.id.txt_prince;
      TextView txtPrince = rootView.findViewById(id);
      if (txtPrince == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded; a root that is not a ShadowLayout makes this
      // cast throw ClassCastException.
      return new MallCommodityGridItemBinding((ShadowLayout) rootView, imgCommodity, imgEmpty,
          txtCommodityName, txtOriginalPrice, txtPoints, txtPrince);
    }
    // Example: if txt_original_price is missing, id equals R.id.txt_original_price when the block
    // exits. The message carries that resource name, and txt_points and txt_prince go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
