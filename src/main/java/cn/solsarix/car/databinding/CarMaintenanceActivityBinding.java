/*
 * Gives typed, final references to every view that the car_maintenance_activity layout must
 * contain, with a LinearLayout as the root. The inflate overloads create the view tree and pass
 * its root to bind. bind finds each of 24 ids in a fixed order and calls the private constructor
 * only when all of them are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

public final class CarMaintenanceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * The six divider fields are declared as plain View, so any view class under those ids passes
   * bind.
   */
  @NonNull
  public final View dividerCar;

  @NonNull
  public final View dividerName;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerService;

  @NonNull
  public final View dividerShop;

  @NonNull
  public final View dividerTime;

  /**
   * Among the edit fields, only editMark, editName and editPhone are EditText. editCar,
   * editService, editShop and editTime are TextView, and bind's assignments fix these types. If a
   * view's class changes in the layout, the field type must change to match or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView editCar;

  @NonNull
  public final EditText editMark;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView editService;

  @NonNull
  public final TextView editShop;

  @NonNull
  public final TextView editTime;

  @NonNull
  public final ImageView imgArrowCar;

  @NonNull
  public final ImageView imgArrowService;

  @NonNull
  public final ImageView imgArrowShop;

  @NonNull
  public final ImageView imgArrowTime;

  @NonNull
  public final TextView txtCar;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtService;

  @NonNull
  public final TextView txtShop;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so instances come only from bind, which has already rejected nulls. Long runs of
   * same-typed parameters (six Views, many TextViews) mean a reordered argument at the call site
   * compiles and silently binds the wrong view.
   */
  private CarMaintenanceActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull View dividerCar, @NonNull View dividerName, @NonNull View dividerPhone,
      @NonNull View dividerService, @NonNull View dividerShop, @NonNull View dividerTime,
      @NonNull TextView editCar, @NonNull EditText editMark, @NonNull EditText editName,
      @NonNull EditText editPhone, @NonNull TextView editService, @NonNull TextView editShop,
      @NonNull TextView editTime, @NonNull ImageView imgArrowCar,
      @NonNull ImageView imgArrowService, @NonNull ImageView imgArrowShop,
      @NonNull ImageView imgArrowTime, @NonNull TextView txtCar, @NonNull TextView txtName,
      @NonNull TextView txtPhone, @NonNull TextView txtService, @NonNull TextView txtShop,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.dividerCar = dividerCar;
    this.dividerName = dividerName;
    this.dividerPhone = dividerPhone;
    this.dividerService = dividerService;
    this.dividerShop = dividerShop;
    this.dividerTime = dividerTime;
    this.editCar = editCar;
    this.editMark = editMark;
    this.editName = editName;
    this.editPhone = editPhone;
    this.editService = editService;
    this.editShop = editShop;
    this.editTime = editTime;
    this.imgArrowCar = imgArrowCar;
    this.imgArrowService = imgArrowService;
    this.imgArrowShop = imgArrowShop;
    this.imgArrowTime = imgArrowTime;
    this.txtCar = txtCar;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
    this.txtService = txtService;
    this.txtShop = txtShop;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarMaintenanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent makes LayoutInflater ignore the root element's layout_* attributes,
    // and the returned LinearLayout is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarMaintenanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent. The
    // parent is still used to resolve layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.car_maintenance_activity, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView, after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarMaintenanceActivityBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it names the lookup that failed.
    int id;
    // Each step sets id, looks it up and breaks on null, skipping the constructor. Because the
    // order is fixed, only the first gap is reported: if edit_mark and txt_time are both absent,
    // the message names edit_mark.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.divider_car;
      View dividerCar = rootView.findViewById(id);
      if (dividerCar == null) {
        break missingId;
      }

      id = R.id.divider_name;
      View dividerName = rootView.findViewById(id);
      if (dividerName == null) {
        break missingId;
      }

      id = R.id.divider_phone;
      View dividerPhone = rootView.findViewById(id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = R.id.divider_service;
      View dividerService = rootView.findViewById(id);
      if (dividerService == null) {
        break missingId;
      }

      id = R.id.divider_shop;
      View dividerShop = rootView.findViewById(id);
      if (dividerShop == null) {
        break missingId;
      }

      id = R.id.divider_time;
      View dividerTime = rootView.findViewById(id);
      if (dividerTime == null) {
        break missingId;
      }

      id = R.id.edit_car;
      TextView editCar = rootView.findViewById(id);
      if (editCar == null) {
        break missingId;
      }

      id = R.id.edit_mark;
      EditText editMark = rootView.findViewById(id);
      if (editMark == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_service;
      TextView editService = rootView.findViewById(id);
      if (editService == null) {
        break missingId;
      }

      id = R.id.edit_shop;
      TextView editShop = rootView.findViewById(id);
      if (editShop == null) {
        break missingId;
      }

      id = R.id.edit_time;
      TextView editTime = rootView.findViewById(id);
      if (editTime == null) {
        break missingId;
      }

      id = R.id.img_arrow_car;
      ImageView imgArrowCar = rootView.findViewById(id);
      if (imgArrowCar == null) {
        break missingId;
      }

      id = R.id.img_arrow_service;
      ImageView imgArrowService = rootView.findViewById(id);
      if (imgArrowService == null) {
        break missingId;
      }

      id = R.id.img_arrow_shop;
      ImageView imgArrowShop = rootView.findViewById(id);
      if (imgArrowShop == null) {
        break missingId;
      }

      id = R.id.img_arrow_time;
      ImageView imgArrowTime = rootView.findViewById(id);
      if (imgArrowTime == null) {
        break missingId;
      }

      id = R.id.txt_car;
      TextView txtCar = rootView.findViewById(id);
      if (txtCar == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = rootView.findViewById(id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_service;
      TextView txtService = rootView.findViewById(id);
      if (txtService == null) {
        break missingId;
      }

      id = R.id.txt_shop;
      TextView txtShop = rootView.findViewById(id);
      if (txtShop == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The root cast to LinearLayout happens here,
      // last, so a different top-level view class surfaces as a ClassCastException rather than as
      // a missing id.
      return new CarMaintenanceActivityBinding((LinearLayout) rootView, btnSubmit, dividerCar,
          dividerName, dividerPhone, dividerService, dividerShop, dividerTime, editCar, editMark,
          editName, editPhone, editService, editShop, editTime, imgArrowCar, imgArrowService,
          imgArrowShop, imgArrowTime, txtCar, txtName, txtPhone, txtService, txtShop, txtTime);
    }
    // getResourceName yields the package:id/entry form of the failed id. The thrown
    // NullPointerException carries that name, and no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
