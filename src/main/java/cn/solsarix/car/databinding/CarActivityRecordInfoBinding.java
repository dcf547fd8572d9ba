/*
 * View binding for the record-info screen. bind resolves fifteen child views of a ConstraintLayout
 * root by id, among them a map view, text views and image views, and stores them in final fields
 * for direct access. inflate builds the layout and delegates to bind, so both entry points yield
 * the same checked binding. Every field is non-null once construction succeeds, because a missing
 * view aborts bind with an exception before the constructor runs.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

import com.amap.api.maps.MapView;

public final class CarActivityRecordInfoBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBg;

  @NonNull
  public final TextView bottomCurrent;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final View line1;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView mi;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final View round1;

  @NonNull
  public final View round2;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView time;

  private CarActivityRecordInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBg, @NonNull TextView bottomCurrent,
      @NonNull AppCompatImageView btnBack, @NonNull TextView date, @NonNull TextView end,
      @NonNull TextView errorText, @NonNull View line1, @NonNull MapView mapView,
      @NonNull TextView mi, @NonNull AppCompatImageView play, @NonNull View round1,
      @NonNull View round2, @NonNull TextView speed, @NonNull TextView start,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.bottomCurrent = bottomCurrent;
    this.btnBack = btnBack;
    this.date = date;
    this.end = end;
    this.errorText = errorText;
    this.line1 = line1;
    this.mapView = mapView;
    this.mi = mi;
    this.play = play;
    this.round1 = round1;
    this.round2 = round2;
    this.speed = speed;
    this.start = start;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarActivityRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarActivityRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout's own root, while a given
    // parent still supplies the layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.car_activity_record_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarActivityRecordInfoBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in a fixed order, bottomBg first and time last. The first one findViewById
    // cannot locate is the one reported, because the break leaves id set to it. For example, if
    // both R.id.play and R.id.speed were absent, the message would name play.
    missingId: {
      id = R.id.bottomBg;
      ConstraintLayout bottomBg = rootView.findViewById(id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.bottomCurrent;
      TextView bottomCurrent = rootView.findViewById(id);
      if (bottomCurrent == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mi;
      TextView mi = rootView.findViewById(id);
      if (mi == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // The resource ids contain underscores (round_1, round_2) while the fields drop them, so
      // search by the id name when editing the layout.
      id = R.id.round_1;
      View round1 = rootView.findViewById(id);
      if (round1 == null) {
        break missingId;
      }

      id = R.id.round_2;
      View round2 = rootView.findViewById(id);
      if (round2 == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new CarActivityRecordInfoBinding((ConstraintLayout) rootView, bottomBg, bottomCurrent,
          btnBack, date, end, errorText, line1, mapView, mi, play, round1, round2, speed, start,
          time);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
