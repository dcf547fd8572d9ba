/*
 * Binds the car_gallery_fragment_preview layout, whose ConstraintLayout root holds a single
 * required ImageView. inflate creates the tree and bind checks for that one view. A successful
 * call therefore always yields a non-null imagePreview, and getRoot returns the same root that was
 * inflated or passed in.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

@SuppressWarnings("all")
public final class CarGalleryFragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePreview;

  private CarGalleryFragmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePreview) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarGalleryFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarGalleryFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters here. Attachment is left to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.car_gallery_fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static CarGalleryFragmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the failure path can only ever report image_preview.
    missingId: {
      id = R.id.image_preview;
      ImageView imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the bound root is not a ConstraintLayout.
      return new CarGalleryFragmentPreviewBinding((ConstraintLayout) rootView, imagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
