/*
 * Holds typed references to the child views of the car_interior_fragment layout, so callers look
 * each view up only once. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind finds each required child by ID, stops at the first one that is absent, and
 * otherwise hands all of them to the private constructor. Every reference is final, and getRoot
 * exposes the top ConstraintLayout for the caller to attach or show.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.elbedor.ui.view.StatusBarView;
import cn.solsarix.car.R;
import cn.solsarix.car.R;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

public final class CarInteriorFragmentBinding implements ViewBinding {
  /**
   * bind casts the passed-in root to ConstraintLayout and keeps it privately, exposing it only
   * through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnExterior;

  @NonNull
  public final ImageView btnFullVr;

  @NonNull
  public final RadioButton btnSeatBack;

  @NonNull
  public final RadioButton btnSeatFront;

  @NonNull
  public final RadioGroup groupColor;

  @NonNull
  public final RadioGroup groupSeat;

  @NonNull
  public final ImageView imgExterior;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final View space;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView txtInteriorName;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final VrPanoramaView vrPanoramaView;

  private CarInteriorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnExterior, @NonNull ImageView btnFullVr,
      @NonNull RadioButton btnSeatBack, @NonNull RadioButton btnSeatFront,
      @NonNull RadioGroup groupColor, @NonNull RadioGroup groupSeat, @NonNull ImageView imgExterior,
      @NonNull ConstraintLayout layoutBottom, @NonNull View space,
      @NonNull StatusBarView statusBarView, @NonNull TextView txtInteriorName,
      @NonNull TextView txtTitle, @NonNull VrPanoramaView vrPanoramaView) {
    this.rootView = rootView;
    this.btnExterior = btnExterior;
    this.btnFullVr = btnFullVr;
    this.btnSeatBack = btnSeatBack;
    this.btnSeatFront = btnSeatFront;
    this.groupColor = groupColor;
    this.groupSeat = groupSeat;
    this.imgExterior = imgExterior;
    this.layoutBottom = layoutBottom;
    this.space = space;
    this.statusBarView = statusBarView;
    this.txtInteriorName = txtInteriorName;
    this.txtTitle = txtTitle;
    this.vrPanoramaView = vrPanoramaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static CarInteriorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarInteriorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are resolved against it; attachment is
    // never done by the inflater but left to the check below.
    View root = inflater.inflate(R.layout.car_interior_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarInteriorFragmentBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up; after a break it still holds the missing view's ID,
    // which the error path below needs.
    int id;
    // Each lookup either succeeds and moves on or leaves this labeled block early; reaching the
    // constructor call means all thirteen child views were found.
    missingId: {
      id = R.id.btn_exterior;
      LinearLayout btnExterior = rootView.findViewById(id);
      if (btnExterior == null) {
        break missingId;
      }

      id = R.id.btn_full_vr;
      ImageView btnFullVr = rootView.findViewById(id);
      if (btnFullVr == null) {
        break missingId;
      }

      id = R.id.btn_seat_back;
      RadioButton btnSeatBack = rootView.findViewById(id);
      if (btnSeatBack == null) {
        break missingId;
      }

      id = R.id.btn_seat_front;
      RadioButton btnSeatFront = rootView.findViewById(id);
      if (btnSeatFront == null) {
        break missingId;
      }

      id = R.id.group_color;
      RadioGroup groupColor = rootView.findViewById(id);
      if (groupColor == null) {
        break missingId;
      }

      id = R.id.group_seat;
      RadioGroup groupSeat = rootView.findViewById(id);
      if (groupSeat == null) {
        break missingId;
      }

      id = R.id.img_exterior;
      ImageView imgExterior = rootView.findViewById(id);
      if (imgExterior == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      StatusBarView statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.txt_interior_name;
      TextView txtInteriorName = rootView.findViewById(id);
      if (txtInteriorName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.vr_panorama_view;
      VrPanoramaView vrPanoramaView = rootView.findViewById(id);
      if (vrPanoramaView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new CarInteriorFragmentBinding((ConstraintLayout) rootView, btnExterior, btnFullVr,
          btnSeatBack, btnSeatFront, groupColor, groupSeat, imgExterior, layoutBottom, space,
          statusBarView, txtInteriorName, txtTitle, vrPanoramaView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name such
    // as cn.solsarix.car:id/btn_full_vr, so the exception names the absent view. Only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
