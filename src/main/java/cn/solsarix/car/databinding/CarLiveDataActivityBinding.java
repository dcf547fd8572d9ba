/*
 * Holds typed, non-null references to every view that the car_live_data_activity layout must
 * contain, with a ScrollView as the root, so callers can use fields instead of repeated lookups.
 * The two inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required id in a fixed order and calls the private constructor only when all of them are found.
 * If any id is absent, bind throws a NullPointerException naming that id's resource. An instance
 * holds only these final references, which are set once at construction.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.elbedor.ui.view.StatusBarView;
import cn.solsarix.car.R;
import cn.solsarix.car.view.NumberAnimTextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 车辆实时数据页
 * */

public final class CarLiveDataActivityBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ScrollView there. The cast runs only after all
   * lookups succeed, so a layout whose top-level view is not a ScrollView fails with a
   * ClassCastException at that point.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout btnFinish;

  @NonNull
  public final TextView btnPhysical;

  /**
   * Each pressure corner (top or bottom, left or right) has four bound views: this warning image,
   * a label, a unit text and a value view. All four must exist for bind to succeed.
   */
  @NonNull
  public final ImageView imgPressureBottomLeftWarning;

  @NonNull
  public final ImageView imgPressureBottomRightWarning;

  @NonNull
  public final ImageView imgPressureTopLeftWarning;

  @NonNull
  public final ImageView imgPressureTopRightWarning;

  @NonNull
  public final ImageView imgTopBg;

  @NonNull
  public final LinearLayout layoutHandbrake;

  @NonNull
  public final LinearLayout layoutWindow;

  @NonNull
  public final LottieAnimationView lottieCar;

  @NonNull
  public final LottieAnimationView lottieCarBack;

  @NonNull
  public final LottieAnimationView lottieElectricity;

  @NonNull
  public final LottieAnimationView lottieOil;

  /**
   * Declared as plain View, so whatever view class carries space_top in the layout passes bind.
   */
  @NonNull
  public final View spaceTop;

  @NonNull
  public final TextView txtElectricTitle;

  @NonNull
  public final TextView txtElectricTitle100km;

  /**
   * The declared type fixes the cast in bind. The view with this id must be a NumberAnimTextView
   * or a subclass, otherwise the assignment in bind throws ClassCastException before the null
   * check runs. The same holds for the other value fields and txtTotalKilo.
   */
  @NonNull
  public final NumberAnimTextView txtElectricValue;

  @NonNull
  public final TextView txtHandbrakeStatus;

  @NonNull
  public final TextView txtKiloTitle;

  @NonNull
  public final TextView txtKm;

  @NonNull
  public final TextView txtOilTitle;

  @NonNull
  public final TextView txtOilTitle100km;

  @NonNull
  public final NumberAnimTextView txtOilValue;

  @NonNull
  public final TextView txtPressureBottomLeft;

  @NonNull
  public final TextView txtPressureBottomLeftKpa;

  @NonNull
  public final NumberAnimTextView txtPressureBottomLeftValue;

  @NonNull
  public final TextView txtPressureBottomRight;

  @NonNull
  public final TextView txtPressureBottomRightKpa;

  @NonNull
  public final NumberAnimTextView txtPressureBottomRightValue;

  @NonNull
  public final TextView txtPressureTopLeft;

  @NonNull
  public final TextView txtPressureTopLeftKpa;

  @NonNull
  public final NumberAnimTextView txtPressureTopLeftValue;

  @NonNull
  public final TextView txtPressureTopRight;

  @NonNull
  public final TextView txtPressureTopRightKpa;

  @NonNull
  public final NumberAnimTextView txtPressureTopRightValue;

  @NonNull
  public final NumberAnimTextView txtTotalKilo;

  @NonNull
  public final TextView txtWindowOpenList;

  @NonNull
  public final TextView txtWindowStatus;

  @NonNull
  public final StatusBarView viewStatusBar;

  private CarLiveDataActivityBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout btnFinish,
      @NonNull TextView btnPhysical, @NonNull ImageView imgPressureBottomLeftWarning,
      @NonNull ImageView imgPressureBottomRightWarning,
      @NonNull ImageView imgPressureTopLeftWarning,
      @NonNull ImageView imgPressureTopRightWarning, @NonNull ImageView imgTopBg,
      @NonNull LinearLayout layoutHandbrake, @NonNull LinearLayout layoutWindow,
      @NonNull LottieAnimationView lottieCar, @NonNull LottieAnimationView lottieCarBack,
      @NonNull LottieAnimationView lottieElectricity, @NonNull LottieAnimationView lottieOil,
      @NonNull View spaceTop, @NonNull TextView txtElectricTitle,
      @NonNull TextView txtElectricTitle100km, @NonNull NumberAnimTextView txtElectricValue,
      @NonNull TextView txtHandbrakeStatus, @NonNull TextView txtKiloTitle, @NonNull TextView txtKm,
      @NonNull TextView txtOilTitle, @NonNull TextView txtOilTitle100km,
      @NonNull NumberAnimTextView txtOilValue, @NonNull TextView txtPressureBottomLeft,
      @NonNull TextView txtPressureBottomLeftKpa,
      @NonNull NumberAnimTextView txtPressureBottomLeftValue,
      @NonNull TextView txtPressureBottomRight, @NonNull TextView txtPressureBottomRightKpa,
      @NonNull NumberAnimTextView txtPressureBottomRightValue, @NonNull TextView txtPressureTopLeft,
      @NonNull TextView txtPressureTopLeftKpa, @NonNull NumberAnimTextView txtPressureTopLeftValue,
      @NonNull TextView txtPressureTopRight, @NonNull TextView txtPressureTopRightKpa,
      @NonNull NumberAnimTextView txtPressureTopRightValue,
      @NonNull NumberAnimTextView txtTotalKilo, @NonNull TextView txtWindowOpenList,
      @NonNull TextView txtWindowStatus, @NonNull StatusBarView viewStatusBar) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnPhysical = btnPhysical;
    this.imgPressureBottomLeftWarning = imgPressureBottomLeftWarning;
    this.imgPressureBottomRightWarning = imgPressureBottomRightWarning;
    this.imgPressureTopLeftWarning = imgPressureTopLeftWarning;
    this.imgPressureTopRightWarning = imgPressureTopRightWarning;
    this.imgTopBg = imgTopBg;
    this.layoutHandbrake = layoutHandbrake;
    this.layoutWindow = layoutWindow;
    this.lottieCar = lottieCar;
    this.lottieCarBack = lottieCarBack;
    this.lottieElectricity = lottieElectricity;
    this.lottieOil = lottieOil;
    this.spaceTop = spaceTop;
    this.txtElectricTitle = txtElectricTitle;
    this.txtElectricTitle100km = txtElectricTitle100km;
    this.txtElectricValue = txtElectricValue;
    this.txtHandbrakeStatus = txtHandbrakeStatus;
    this.txtKiloTitle = txtKiloTitle;
    this.txtKm = txtKm;
    this.txtOilTitle = txtOilTitle;
    this.txtOilTitle100km = txtOilTitle100km;
    this.txtOilValue = txtOilValue;
    this.txtPressureBottomLeft = txtPressureBottomLeft;
    this.txtPressureBottomLeftKpa = txtPressureBottomLeftKpa;
    this.txtPressureBottomLeftValue = txtPressureBottomLeftValue;
    this.txtPressureBottomRight = txtPressureBottomRight;
    this.txtPressureBottomRightKpa = txtPressureBottomRightKpa;
    this.txtPressureBottomRightValue = txtPressureBottomRightValue;
    this.txtPressureTopLeft = txtPressureTopLeft;
    this.txtPressureTopLeftKpa = txtPressureTopLeftKpa;
    this.txtPressureTopLeftValue = txtPressureTopLeftValue;
    this.txtPressureTopRight = txtPressureTopRight;
    this.txtPressureTopRightKpa = txtPressureTopRightKpa;
    this.txtPressureTopRightValue = txtPressureTopRightValue;
    this.txtTotalKilo = txtTotalKilo;
    this.txtWindowOpenList = txtWindowOpenList;
    this.txtWindowStatus = txtWindowStatus;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received, narrowed to ScrollView. It
   * returns the same object on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the layout_* attributes on the root element. The
   * caller gets a detached ScrollView whose size is settled wherever it is added later.
   */
  @NonNull
  public static CarLiveDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarLiveDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is always passed so the root's layout params are resolved against it, but
    // attachToRoot is always false. With true, LayoutInflater would return the parent instead of
    // the inflated view, and bind needs the inflated view, so attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.car_live_data_activity, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent, addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so missing-view checks behave the same whether or not the root was
    // attached.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, not only one produced by inflate.
   * findViewById checks rootView itself and all its descendants, and if an id appears more than
   * once the first match in traversal order is bound.
   */
  @NonNull
  public static CarLiveDataActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the code after the block turns into the error message.
    int id;
    // Every step writes id before calling findViewById. A break leaves the block, skips the
    // constructor call and lands on the throw. Lookups run in the fixed order below, so only the
    // first missing view is reported: if btn_physical and img_top_bg are both absent, the message
    // names btn_physical.
    missingId: {
      id = R.id.btn_finish;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // under btn_finish that is not a RelativeLayout throws ClassCastException here instead of
      // reaching the null check.
      RelativeLayout btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_physical;
      TextView btnPhysical = rootView.findViewById(id);
      if (btnPhysical == null) {
        break missingId;
      }

      id = R.id.img_pressure_bottom_left_warning;
      ImageView imgPressureBottomLeftWarning = rootView.findViewById(id);
      if (imgPressureBottomLeftWarning == null) {
        break missingId;
      }

      id = R.id.img_pressure_bottom_right_warning;
      ImageView imgPressureBottomRightWarning = rootView.findViewById(id);
      if (imgPressureBottomRightWarning == null) {
        break missingId;
      }

      id = R.id.img_pressure_top_left_warning;
      ImageView imgPressureTopLeftWarning = rootView.findViewById(id);
      if (imgPressureTopLeftWarning == null) {
        break missingId;
      }

      id = R.id.img_pressure_top_right_warning;
      ImageView imgPressureTopRightWarning = rootView.findViewById(id);
      if (imgPressureTopRightWarning == null) {
        break missingId;
      }

      id = R.id.img_top_bg;
      ImageView imgTopBg = rootView.findViewById(id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.layout_handbrake;
      LinearLayout layoutHandbrake = rootView.findViewById(id);
      if (layoutHandbrake == null) {
        break missingId;
      }

      id = R.id.layout_window;
      LinearLayout layoutWindow = rootView.findViewById(id);
      if (layoutWindow == null) {
        break missingId;
      }

      id = R.id.lottie_car;
      LottieAnimationView lottieCar = rootView.findViewById(id);
      if (lottieCar == null) {
        break missingId;
      }

      id = R.id.lottie_car_back;
      LottieAnimationView lottieCarBack = rootView.findViewById(id);
      if (lottieCarBack == null) {
        break missingId;
      }

      id = R.id.lottie_electricity;
      LottieAnimationView lottieElectricity = rootView.findViewById(id);
      if (lottieElectricity == null) {
        break missingId;
      }

      id = R.id.lottie_oil;
      LottieAnimationView lottieOil = rootView.findViewById(id);
      if (lottieOil == null) {
        break missingId;
      }

      id = R.id.space_top;
      View spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.txt_electric_title;
      TextView txtElectricTitle = rootView.findViewById(id);
      if (txtElectricTitle == null) {
        break missingId;
      }

      id = R.id.txt_electric_title_100km;
      TextView txtElectricTitle100km = rootView.findViewById(id);
      if (txtElectricTitle100km == null) {
        break missingId;
      }

      id = R.id.txt_electric_value;
      NumberAnimTextView txtElectricValue = rootView.findViewById(id);
      if (txtElectricValue == null) {
        break missingId;
      }

      id = R.id.txt_handbrake_status;
      TextView txtHandbrakeStatus = rootView.findViewById(id);
      if (txtHandbrakeStatus == null) {
        break missingId;
      }

      id = R.id.txt_kilo_title;
      TextView txtKiloTitle = rootView.findViewById(id);
      if (txtKiloTitle == null) {
        break missingId;
      }

      id = R.id.txt_km;
      TextView txtKm = rootView.findViewById(id);
      if (txtKm == null) {
        break missingId;
      }

      id = R.id.txt_oil_title;
      TextView txtOilTitle = rootView.findViewById(id);
      if (txtOilTitle == null) {
        break missingId;
      }

      id = R.id.txt_oil_title_100km;
      TextView txtOilTitle100km = rootView.findViewById(id);
      if (txtOilTitle100km == null) {
        break missingId;
      }

      id = R.id.txt_oil_value;
      NumberAnimTextView txtOilValue = rootView.findViewById(id);
      if (txtOilValue == null) {
        break missingId;
      }

      id = R.id.txt_pressure_bottom_left;
      TextView txtPressureBottomLeft = rootView.findViewById(id);
      if (txtPressureBottomLeft == null) {
        break missingId;
      }

      id = R.id.txt_pressure_bottom_left_kpa;
      TextView txtPressureBottomLeftKpa = rootView.findViewById(id);
      if (txtPressureBottomLeftKpa == null) {
        break missingId;
      }

      id = R.id.txt_pressure_bottom_left_value;
      NumberAnimTextView txtPressureBottomLeftValue = rootView.findViewById(id);
      if (txtPressureBottomLeftValue == null) {
        break missingId;
      }

      id = R.id.txt_pressure_bottom_right;
      TextView txtPressureBottomRight = rootView.findViewById(id);
      if (txtPressureBottomRight == null) {
        break missingId;
      }

      id = R.id.txt_pressure_bottom_right_kpa;
      TextView txtPressureBottomRightKpa = rootView.findViewById(id);
      if (txtPressureBottomRightKpa == null) {
        break missingId;
      }

      id = R.id.txt_pressure_bottom_right_value;
      NumberAnimTextView txtPressureBottomRightValue = rootView.findViewById(id);
      if (txtPressureBottomRightValue == null) {
        break missingId;
      }

      id = R.id.txt_pressure_top_left;
      TextView txtPressureTopLeft = rootView.findViewById(id);
      if (txtPressureTopLeft == null) {
        break missingId;
      }

      id = R.id.txt_pressure_top_left_kpa;
      TextView txtPressureTopLeftKpa = rootView.findViewById(id);
      if (txtPressureTopLeftKpa == null) {
        break missingId;
      }

      id = R.id.txt_pressure_top_left_value;
      NumberAnimTextView txtPressureTopLeftValue = rootView.findViewById(id);
      if (txtPressureTopLeftValue == null) {
        break missingId;
      }

      id = R.id.txt_pressure_top_right;
      TextView txtPressureTopRight = rootView.findViewById(id);
      if (txtPressureTopRight == null) {
        break missingId;
      }

      id = R.id.txt_pressure_top_right_kpa;
      TextView txtPressureTopRightKpa = rootView.findViewById(id);
      if (txtPressureTopRightKpa == null) {
        break missingId;
      }

      id = R.id.txt_pressure_top_right_value;
      NumberAnimTextView txtPressureTopRightValue = rootView.findViewById(id);
      if (txtPressureTopRightValue == null) {
        break missingId;
      }

      id = R.id.txt_total_kilo;
      NumberAnimTextView txtTotalKilo = rootView.findViewById(id);
      if (txtTotalKilo == null) {
        break missingId;
      }

      id = R.id.txt_window_open_list;
      TextView txtWindowOpenList = rootView.findViewById(id);
      if (txtWindowOpenList == null) {
        break missingId;
      }

      id = R.id.txt_window_status;
      TextView txtWindowStatus = rootView.findViewById(id);
      if (txtWindowStatus == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      StatusBarView viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null. The argument order must follow the
      // constructor's parameter order exactly, because type checking alone does not catch swaps
      // among same-typed views.
      return new CarLiveDataActivityBinding((ScrollView) rootView, btnFinish, btnPhysical,
          imgPressureBottomLeftWarning, imgPressureBottomRightWarning, imgPressureTopLeftWarning,
          imgPressureTopRightWarning, imgTopBg, layoutHandbrake, layoutWindow, lottieCar,
          lottieCarBack, lottieElectricity, lottieOil, spaceTop, txtElectricTitle,
          txtElectricTitle100km, txtElectricValue, txtHandbrakeStatus, txtKiloTitle, txtKm,
          txtOilTitle, txtOilTitle100km, txtOilValue, txtPressureBottomLeft,
          txtPressureBottomLeftKpa, txtPressureBottomLeftValue, txtPressureBottomRight,
          txtPressureBottomRightKpa, txtPressureBottomRightValue, txtPressureTopLeft,
          txtPressureTopLeftKpa, txtPressureTopLeftValue, txtPressureTopRight,
          txtPressureTopRightKpa, txtPressureTopRightValue, txtTotalKilo, txtWindowOpenList,
          txtWindowStatus, viewStatusBar);
    }
    // getResourceName turns the numeric id into its full resource name in the package:id/entry
    // form, so the message identifies the view by its layout name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract, and callers never receive
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
