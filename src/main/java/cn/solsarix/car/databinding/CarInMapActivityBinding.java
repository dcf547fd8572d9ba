/*
 * Binds the car_in_map_activity layout: a ConstraintLayout root holding a map view, an address
 * label, a guide button container, a location image and a bottom view. Both inflate overloads
 * delegate to bind. bind checks the five views in order and returns an instance only when every
 * one exists. The binding just holds references: bind does nothing to the map beyond finding it.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

import com.amap.api.maps.MapView;

@SuppressWarnings("all")
public final class CarInMapActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final LinearLayout btnGuide;

  @NonNull
  public final ImageView imgTextLocation;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView txtAddress;

  private CarInMapActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull LinearLayout btnGuide, @NonNull ImageView imgTextLocation,
      @NonNull MapView mapView, @NonNull TextView txtAddress) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnGuide = btnGuide;
    this.imgTextLocation = imgTextLocation;
    this.mapView = mapView;
    this.txtAddress = txtAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarInMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Placing the root is then up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarInMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends its layout parameter type here. Attachment happens in the
    // addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.car_in_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static CarInMapActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found.
    missingId: {
      id = R.id.bottom;
      // bottom is typed as a plain View, so any view class with this ID passes.
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_guide;
      LinearLayout btnGuide = rootView.findViewById(id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.img_text_location;
      ImageView imgTextLocation = rootView.findViewById(id);
      if (imgTextLocation == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The view under this ID must be the map library's MapView or a subclass, or the assignment
      // throws a ClassCastException.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException when the bound view is not a ConstraintLayout.
      return new CarInMapActivityBinding((ConstraintLayout) rootView, bottom, btnGuide,
          imgTextLocation, mapView, txtAddress);
    }
    // getResourceName turns the missing ID into its full resource name. For example, a layout
    // lacking the address label produces a message ending in id/txt_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
