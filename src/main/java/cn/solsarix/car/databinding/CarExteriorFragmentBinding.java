/*
 * Binds the car_exterior_fragment layout, exposing its ConstraintLayout root and twelve descendant
 * views, including a RotateImageView and a StatusBarView, as final public fields. Both inflate
 * overloads end in bind. bind looks up each view by ID in a fixed order and stops at the first one
 * that is absent. A returned instance therefore never holds a null field, and its references stay
 * tied to the one inflated tree for the instance's lifetime.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.elbedor.ui.view.StatusBarView;
import cn.solsarix.car.R;
import cn.solsarix.car.view.RotateImageView;

@SuppressWarnings("all")
public final class CarExteriorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnInterior;

  @NonNull
  public final RadioGroup groupColor;

  @NonNull
  public final ImageView img360;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgInterior;

  @NonNull
  public final ImageView imgWheel;

  @NonNull
  public final RotateImageView rotateView;

  @NonNull
  public final View space;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView txtExteriorName;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWheelName;

  private CarExteriorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnInterior, @NonNull RadioGroup groupColor, @NonNull ImageView img360,
      @NonNull ImageView imgHead, @NonNull ImageView imgInterior, @NonNull ImageView imgWheel,
      @NonNull RotateImageView rotateView, @NonNull View space,
      @NonNull StatusBarView statusBarView, @NonNull TextView txtExteriorName,
      @NonNull TextView txtTitle, @NonNull TextView txtWheelName) {
    this.rootView = rootView;
    this.btnInterior = btnInterior;
    this.groupColor = groupColor;
    this.img360 = img360;
    this.imgHead = imgHead;
    this.imgInterior = imgInterior;
    this.imgWheel = imgWheel;
    this.rotateView = rotateView;
    this.space = space;
    this.statusBarView = statusBarView;
    this.txtExteriorName = txtExteriorName;
    this.txtTitle = txtTitle;
    this.txtWheelName = txtWheelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarExteriorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarExteriorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams of
    // the parent's type but leaves the view unattached. The explicit addView below then attaches
    // it, and it throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.car_exterior_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static CarExteriorFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still names the view
    // whose lookup failed, and the exception message reports that view.
    int id;
    missingId: {
      // Lookups run in this order. If several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.btn_interior;
      // findViewById searches the root and all its descendants. A view with this ID that is not a
      // LinearLayout fails the assignment with a ClassCastException, not with the missing-view
      // error.
      LinearLayout btnInterior = rootView.findViewById(id);
      if (btnInterior == null) {
        break missingId;
      }

      id = R.id.group_color;
      RadioGroup groupColor = rootView.findViewById(id);
      if (groupColor == null) {
        break missingId;
      }

      id = R.id.img_360;
      ImageView img360 = rootView.findViewById(id);
      if (img360 == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_interior;
      ImageView imgInterior = rootView.findViewById(id);
      if (imgInterior == null) {
        break missingId;
      }

      id = R.id.img_wheel;
      ImageView imgWheel = rootView.findViewById(id);
      if (imgWheel == null) {
        break missingId;
      }

      id = R.id.rotate_view;
      RotateImageView rotateView = rootView.findViewById(id);
      if (rotateView == null) {
        break missingId;
      }

      // This field is typed as a plain View, so a view of any class with this ID satisfies the
      // lookup.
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

      id = R.id.txt_exterior_name;
      TextView txtExteriorName = rootView.findViewById(id);
      if (txtExteriorName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_wheel_name;
      TextView txtWheelName = rootView.findViewById(id);
      if (txtWheelName == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, so bind throws a ClassCastException when handed
      // a view that is not a ConstraintLayout.
      return new CarExteriorFragmentBinding((ConstraintLayout) rootView, btnInterior, groupColor,
          img360, imgHead, imgInterior, imgWheel, rotateView, space, statusBarView, txtExteriorName,
          txtTitle, txtWheelName);
    }
    // This point is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form. For example, a missing title text gives a message ending in
    // id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
