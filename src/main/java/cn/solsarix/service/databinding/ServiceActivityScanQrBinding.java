/*
 * Gives typed access to the seven id-carrying views of the QR scan layout, whose root is a
 * RelativeLayout. As with the other bindings, inflate hands its freshly inflated root to bind.
 * bind finds each id in a fixed order and stops at the first one that is absent, throwing an
 * exception that names it.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

/**
 * A view binding for the layout file titled R.layout.service_activity_scan_qr.
 * The binding class has properties for each View with an ID in that layout file.
 */
public final class ServiceActivityScanQrBinding implements ViewBinding {
  /**
   * bind casts its input to RelativeLayout, so the inflated or supplied root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named `back` in the layout file.
   */
  @NonNull
  public final ImageView back;

  /**
   * Named `flash_light` in the layout file.
   */
  @NonNull
  public final TextView flashLight;

  /**
   * Named `scan_frame` in the layout file.
   */
  @NonNull
  public final ImageView scanFrame;

  /**
   * Unlike the other fields, this one has no narrower widget type; bind stores the looked-up View
   * as is, with no cast.
   */
  @NonNull
  public final View scanLayerBottom;

  /**
   * Found with the same plain View lookup as scanLayerBottom, so any view class carrying this id
   * is accepted.
   */
  @NonNull
  public final View scanLayerTop;

  /**
   * Named `service_scan_effect` in the layout file.
   */
  @NonNull
  public final ImageView serviceScanEffect;

  /**
   * Named `title` in the layout file.
   */
  @NonNull
  public final TextView title;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private ServiceActivityScanQrBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView flashLight, @NonNull ImageView scanFrame, @NonNull View scanLayerBottom,
      @NonNull View scanLayerTop, @NonNull ImageView serviceScanEffect, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.flashLight = flashLight;
    this.scanFrame = scanFrame;
    this.scanLayerBottom = scanLayerBottom;
    this.scanLayerTop = scanLayerTop;
    this.serviceScanEffect = serviceScanEffect;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated layout root, not parent; attachment is done by
    // hand on the next line, and parent must then be non-null.
    View root = inflater.inflate(R.layout.service_activity_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceActivityScanQrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any lookup exits this block with id naming the view that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.flash_light;
      TextView flashLight = (TextView) rootView.findViewById(id);
      if (flashLight == null) {
        break missingId;
      }

      id = R.id.scan_frame;
      ImageView scanFrame = (ImageView) rootView.findViewById(id);
      if (scanFrame == null) {
        break missingId;
      }

      // No cast is needed for the two layer views, so for them the only failure is a missing id,
      // never a ClassCastException.
      id = R.id.scan_layer_bottom;
      View scanLayerBottom = rootView.findViewById(id);
      if (scanLayerBottom == null) {
        break missingId;
      }

      id = R.id.scan_layer_top;
      View scanLayerTop = rootView.findViewById(id);
      if (scanLayerTop == null) {
        break missingId;
      }

      id = R.id.service_scan_effect;
      ImageView serviceScanEffect = (ImageView) rootView.findViewById(id);
      if (serviceScanEffect == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The seven arguments follow the constructor's order; a non-RelativeLayout root fails here
      // with ClassCastException.
      return new ServiceActivityScanQrBinding((RelativeLayout) rootView, back, flashLight,
          scanFrame, scanLayerBottom, scanLayerTop, serviceScanEffect, title);
    }
    // Converts the failing id into its "package:id/name" form for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
