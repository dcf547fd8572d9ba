/*
 * Holds typed references to the views of the control_car_light_activity layout under a
 * ConstraintLayout root: two TextViews named for high and low lights, two display images (one an
 * AlphaImageView), a LinearLayout panel, a Space and two temperature text views. inflate builds
 * the view tree and delegates to bind, which resolves all eight ids in a fixed order before the
 * constructor runs. The binding is never half-built: either every reference is set or bind throws.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;
import cn.solsarix.car.view.AlphaImageView;

public final class ControlCarLightActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cbHighLight;

  @NonNull
  public final TextView cbLowLight;

  @NonNull
  public final ImageView imgDisplay;

  @NonNull
  public final AlphaImageView imgDisplayOpenHolder;

  @NonNull
  public final LinearLayout layoutControlPanel;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView txtCarTemperature;

  @NonNull
  public final TextView txtCarTemperatureTips;

  private ControlCarLightActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cbHighLight, @NonNull TextView cbLowLight, @NonNull ImageView imgDisplay,
      @NonNull AlphaImageView imgDisplayOpenHolder, @NonNull LinearLayout layoutControlPanel,
      @NonNull Space space, @NonNull TextView txtCarTemperature,
      @NonNull TextView txtCarTemperatureTips) {
    this.rootView = rootView;
    this.cbHighLight = cbHighLight;
    this.cbLowLight = cbLowLight;
    this.imgDisplay = imgDisplay;
    this.imgDisplayOpenHolder = imgDisplayOpenHolder;
    this.layoutControlPanel = layoutControlPanel;
    this.space = space;
    this.txtCarTemperature = txtCarTemperature;
    this.txtCarTemperatureTips = txtCarTemperatureTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCarLightActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCarLightActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_car_light_activity, parent, false);
    // When attachToParent is true the parent must be non-null; a null parent here makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlCarLightActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor call while id still
    // holds the id just tried. For example, if cb_high_light and cb_low_light resolve but
    // img_display does not, id ends as R.id.img_display and the exception names that view.
    missingId: {
      id = R.id.cb_high_light;
      TextView cbHighLight = rootView.findViewById(id);
      if (cbHighLight == null) {
        break missingId;
      }

      id = R.id.cb_low_light;
      TextView cbLowLight = rootView.findViewById(id);
      if (cbLowLight == null) {
        break missingId;
      }

      id = R.id.img_display;
      ImageView imgDisplay = rootView.findViewById(id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.img_display_open_holder;
      AlphaImageView imgDisplayOpenHolder = rootView.findViewById(id);
      if (imgDisplayOpenHolder == null) {
        break missingId;
      }

      id = R.id.layout_control_panel;
      LinearLayout layoutControlPanel = rootView.findViewById(id);
      if (layoutControlPanel == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txt_car_temperature;
      TextView txtCarTemperature = rootView.findViewById(id);
      if (txtCarTemperature == null) {
        break missingId;
      }

      id = R.id.txt_car_temperature_tips;
      TextView txtCarTemperatureTips = rootView.findViewById(id);
      if (txtCarTemperatureTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Binding any other root view that
      // happens to contain these ids fails here with ClassCastException.
      return new ControlCarLightActivityBinding((ConstraintLayout) rootView, cbHighLight, cbLowLight,
          imgDisplay, imgDisplayOpenHolder, layoutControlPanel, space, txtCarTemperature,
          txtCarTemperatureTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
