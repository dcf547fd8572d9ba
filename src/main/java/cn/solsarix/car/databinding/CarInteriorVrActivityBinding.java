/*
 * Gives typed access to the views of the car_interior_vr_activity layout: a back image, three
 * TextView buttons, two seat radio buttons in their groups, the panorama view and a function
 * label. inflate builds the tree from the layout and bind resolves each child by ID in a fixed
 * order. If any child is missing, bind throws on the first one not found. Only when all ten are
 * present is an instance built, and getRoot returns its top ConstraintLayout.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;
import cn.solsarix.car.R;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

public final class CarInteriorVrActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBlackRed;

  @NonNull
  public final TextView btnBlackWhite;

  @NonNull
  public final RadioButton btnSeatBack;

  @NonNull
  public final RadioButton btnSeatFront;

  @NonNull
  public final TextView btnWhiteGray;

  @NonNull
  public final RadioGroup groupColor;

  @NonNull
  public final RadioGroup groupSeat;

  /**
   * Its layout ID is R.id.mVrPanoramaView, so the field name copies the ID exactly instead of
   * following the snake_case-to-camelCase pattern of the other fields.
   */
  @NonNull
  public final VrPanoramaView mVrPanoramaView;

  @NonNull
  public final TextView txtFunction;

  private CarInteriorVrActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnBlackRed, @NonNull TextView btnBlackWhite,
      @NonNull RadioButton btnSeatBack, @NonNull RadioButton btnSeatFront,
      @NonNull TextView btnWhiteGray, @NonNull RadioGroup groupColor, @NonNull RadioGroup groupSeat,
      @NonNull VrPanoramaView mVrPanoramaView, @NonNull TextView txtFunction) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBlackRed = btnBlackRed;
    this.btnBlackWhite = btnBlackWhite;
    this.btnSeatBack = btnSeatBack;
    this.btnSeatFront = btnSeatFront;
    this.btnWhiteGray = btnWhiteGray;
    this.groupColor = groupColor;
    this.groupSeat = groupSeat;
    this.mVrPanoramaView = mVrPanoramaView;
    this.txtFunction = txtFunction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, which leaves a detached root with no parent layout
   * params.
   */
  @NonNull
  public static CarInteriorVrActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarInteriorVrActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container, while the literal
    // false keeps the inflater from attaching it.
    View root = inflater.inflate(R.layout.car_interior_vr_activity, parent, false);
    // Attaching here requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarInteriorVrActivityBinding bind(@NonNull View rootView) {
    // Still holds the last ID tried when the block is left, so the message names the failing
    // lookup.
    int id;
    // Lookups run in the order below; a null result breaks out at once, so later IDs are not
    // checked once one is missing.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_black_red;
      TextView btnBlackRed = rootView.findViewById(id);
      if (btnBlackRed == null) {
        break missingId;
      }

      id = R.id.btn_black_white;
      TextView btnBlackWhite = rootView.findViewById(id);
      if (btnBlackWhite == null) {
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

      id = R.id.btn_white_gray;
      TextView btnWhiteGray = rootView.findViewById(id);
      if (btnWhiteGray == null) {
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

      id = R.id.mVrPanoramaView;
      VrPanoramaView mVrPanoramaView = rootView.findViewById(id);
      if (mVrPanoramaView == null) {
        break missingId;
      }

      id = R.id.txt_function;
      TextView txtFunction = rootView.findViewById(id);
      if (txtFunction == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CarInteriorVrActivityBinding((ConstraintLayout) rootView, btnBack, btnBlackRed,
          btnBlackWhite, btnSeatBack, btnSeatFront, btnWhiteGray, groupColor, groupSeat,
          mVrPanoramaView, txtFunction);
    }
    // getResourceName maps the integer ID to a package:type/name string, making the
    // NullPointerException message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
