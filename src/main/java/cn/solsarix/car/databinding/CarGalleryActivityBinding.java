/*
 * Binds the car_gallery_activity layout: a ConstraintLayout root with a title bar, a back button,
 * four colour RadioButtons, their RadioGroup, a RecyclerView, a RotateImageView and several
 * images. inflate produces the tree, and bind fills thirteen final fields by ID, giving up at the
 * first absent view with a NullPointerException that names it. Callers work with the fields
 * directly after a successful bind. getRoot hands back the same root for use with setContentView
 * or a parent container.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;
import cn.solsarix.car.view.RotateImageView;

@SuppressWarnings("all")
public final class CarGalleryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Each colour button is kept as its own field even though the RadioGroup is bound too. This lets
   * callers check or listen to a specific colour without searching the group's children.
   */
  @NonNull
  public final RadioButton btnCarBlack;

  @NonNull
  public final RadioButton btnCarBlue;

  @NonNull
  public final RadioButton btnCarGray;

  @NonNull
  public final RadioButton btnCarWhite;

  @NonNull
  public final ImageView btnInterior;

  @NonNull
  public final RadioGroup groupColor;

  @NonNull
  public final ImageView img360;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RotateImageView rotateView;

  @NonNull
  public final View space;

  @NonNull
  public final RelativeLayout titleBar;

  private CarGalleryActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull RadioButton btnCarBlack, @NonNull RadioButton btnCarBlue,
      @NonNull RadioButton btnCarGray, @NonNull RadioButton btnCarWhite,
      @NonNull ImageView btnInterior, @NonNull RadioGroup groupColor, @NonNull ImageView img360,
      @NonNull ImageView imgHead, @NonNull RecyclerView recyclerView,
      @NonNull RotateImageView rotateView, @NonNull View space, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCarBlack = btnCarBlack;
    this.btnCarBlue = btnCarBlue;
    this.btnCarGray = btnCarGray;
    this.btnCarWhite = btnCarWhite;
    this.btnInterior = btnInterior;
    this.groupColor = groupColor;
    this.img360 = img360;
    this.imgHead = imgHead;
    this.recyclerView = recyclerView;
    this.rotateView = rotateView;
    this.space = space;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarGalleryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This form is meant for a standalone root. Without a parent, the XML layout attributes on the
    // root element have no parent type to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarGalleryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false here, so the inflater never attaches the view itself. When
    // attachToParent is true, the addView below does it, and a null parent then throws.
    View root = inflater.inflate(R.layout.car_gallery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static CarGalleryActivityBinding bind(@NonNull View rootView) {
    // Each lookup below first stores its ID in id, so the failure path after the block knows which
    // view was missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // findViewById searches the whole subtree. The colour buttons are found whether or not they
      // sit inside group_color.
      id = R.id.btn_car_black;
      RadioButton btnCarBlack = rootView.findViewById(id);
      if (btnCarBlack == null) {
        break missingId;
      }

      id = R.id.btn_car_blue;
      RadioButton btnCarBlue = rootView.findViewById(id);
      if (btnCarBlue == null) {
        break missingId;
      }

      id = R.id.btn_car_gray;
      RadioButton btnCarGray = rootView.findViewById(id);
      if (btnCarGray == null) {
        break missingId;
      }

      id = R.id.btn_car_white;
      RadioButton btnCarWhite = rootView.findViewById(id);
      if (btnCarWhite == null) {
        break missingId;
      }

      // In this layout btn_interior is read as an ImageView. If the view with that ID has another
      // class, the assignment throws a ClassCastException.
      id = R.id.btn_interior;
      ImageView btnInterior = rootView.findViewById(id);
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rotate_view;
      RotateImageView rotateView = rootView.findViewById(id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws a ClassCastException here.
      return new CarGalleryActivityBinding((ConstraintLayout) rootView, btnBack, btnCarBlack,
          btnCarBlue, btnCarGray, btnCarWhite, btnInterior, groupColor, img360, imgHead,
          recyclerView, rotateView, space, titleBar);
    }
    // getResourceName yields the full resource name, for example a name ending in id/recycler_view
    // when the list is absent. The message then points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
