/*
 * Binds the car_item_gallery_inner_item layout, a CardView root holding a single ImageView.
 * inflate builds the layout and calls bind, which returns the binding or throws when img_item is
 * absent.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;
import cn.solsarix.car.R;

public final class CarItemGalleryInnerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgItem;

  /**
   * Keeps the card and its image together; only bind constructs it, after the image lookup has
   * succeeded.
   */
  private CarItemGalleryInnerItemBinding(@NonNull CardView rootView, @NonNull ImageView imgItem) {
    this.rootView = rootView;
    this.imgItem = imgItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarItemGalleryInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarItemGalleryInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the caller's flag below.
    View root = inflater.inflate(R.layout.car_item_gallery_inner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarItemGalleryInnerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so this is the sole lookup that can fail.
      id = R.id.img_item;
      ImageView imgItem = rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      // The root must itself be a CardView; the cast throws ClassCastException otherwise.
      return new CarItemGalleryInnerItemBinding((CardView) rootView, imgItem);
    }
    // Reports the missing ID by resource name, for example cn.solsarix.car:id/img_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
