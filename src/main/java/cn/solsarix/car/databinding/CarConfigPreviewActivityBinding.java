/*
 * Binds the car_config_preview_activity layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which finds 26 views by ID and passes them, with the LinearLayout root,
 * to the private constructor. The lookups run in a fixed order and stop at the first ID not found
 * by throwing NullPointerException, so a binding never exists with only some of its views. Once
 * built, every field refers to a view in the tree returned by getRoot, and none is reassigned.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.elbedor.ui.view.StatusBarView;
import cn.solsarix.car.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class CarConfigPreviewActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts whatever root it receives to this class, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnChangeExterior;

  @NonNull
  public final TextView btnChangeInterior;

  @NonNull
  public final TextView btnChangeWheel;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView colorPriceTextView;

  @NonNull
  public final TextView hubPriceTextView;

  /**
   * imgExterior, imgInterior and imgWheel are RoundedImageView, while imgHead and imgPreview are
   * plain ImageView. bind assigns each lookup to the declared class, so changing an element's
   * class in the layout without changing it here throws ClassCastException in bind.
   */
  @NonNull
  public final RoundedImageView imgExterior;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final RoundedImageView imgInterior;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final RoundedImageView imgWheel;

  /**
   * A ConstraintLayout in this layout. The fragment binding declares its layoutBottom as
   * LinearLayout, so the two layouts are not interchangeable for this field.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutConfig;

  @NonNull
  public final LinearLayout layoutOptionContainer;

  @NonNull
  public final RelativeLayout layoutTitleView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView trimPriceTextView;

  @NonNull
  public final TextView txtActivityTitle;

  @NonNull
  public final TextView txtExteriorName;

  @NonNull
  public final TextView txtInteriorName;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final TextView txtWheelName;

  @NonNull
  public final TextView versionTextView;

  /**
   * Takes the root and 26 views by position. Many neighbouring parameters share the TextView type,
   * so swapping two of them here or in the call in bind still compiles but wires fields to the
   * wrong views.
   */
  private CarConfigPreviewActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnChangeExterior, @NonNull TextView btnChangeInterior,
      @NonNull TextView btnChangeWheel, @NonNull ImageView btnShare, @NonNull TextView btnSubmit,
      @NonNull TextView colorPriceTextView, @NonNull TextView hubPriceTextView,
      @NonNull RoundedImageView imgExterior, @NonNull ImageView imgHead,
      @NonNull RoundedImageView imgInterior, @NonNull ImageView imgPreview,
      @NonNull RoundedImageView imgWheel, @NonNull ConstraintLayout layoutBottom,
      @NonNull LinearLayout layoutConfig, @NonNull LinearLayout layoutOptionContainer,
      @NonNull RelativeLayout layoutTitleView, @NonNull TextView priceTextView,
      @NonNull StatusBarView statusBarView, @NonNull TextView trimPriceTextView,
      @NonNull TextView txtActivityTitle, @NonNull TextView txtExteriorName,
      @NonNull TextView txtInteriorName, @NonNull TextView txtTips, @NonNull TextView txtWheelName,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeExterior = btnChangeExterior;
    this.btnChangeInterior = btnChangeInterior;
    this.btnChangeWheel = btnChangeWheel;
    this.btnShare = btnShare;
    this.btnSubmit = btnSubmit;
    this.colorPriceTextView = colorPriceTextView;
    this.hubPriceTextView = hubPriceTextView;
    this.imgExterior = imgExterior;
    this.imgHead = imgHead;
    this.imgInterior = imgInterior;
    this.imgPreview = imgPreview;
    this.imgWheel = imgWheel;
    this.layoutBottom = layoutBottom;
    this.layoutConfig = layoutConfig;
    this.layoutOptionContainer = layoutOptionContainer;
    this.layoutTitleView = layoutTitleView;
    this.priceTextView = priceTextView;
    this.statusBarView = statusBarView;
    this.trimPriceTextView = trimPriceTextView;
    this.txtActivityTitle = txtActivityTitle;
    this.txtExteriorName = txtExteriorName;
    this.txtInteriorName = txtInteriorName;
    this.txtTips = txtTips;
    this.txtWheelName = txtWheelName;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarConfigPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarConfigPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag fixed to false, inflate returns the layout's own root instead of
    // parent, and parent serves only to build layout params for it.
    View root = inflater.inflate(R.layout.car_config_preview_activity, parent, false);
    // Adding the view here keeps root pointing at the inflated layout. parent must be non-null
    // whenever attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing ID, root has already been added to parent when attachToParent
    // was true.
    return bind(root);
  }

  @NonNull
  public static CarConfigPreviewActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and landing on the
    // error code, with id still holding the ID just tried. For example, if btn_share is absent,
    // btn_back and the three btn_change lookups succeed, id becomes R.id.btn_share, the break
    // fires and the message ends in id/btn_share. When several IDs are absent, the one earliest in
    // this order is named.
    missingId: {
      id = R.id.btn_back;
      // findViewById searches rootView and all its descendants. A view of another class at this ID
      // throws ClassCastException on this assignment rather than yielding null.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_change_exterior;
      TextView btnChangeExterior = rootView.findViewById(id);
      if (btnChangeExterior == null) {
        break missingId;
      }

      id = R.id.btn_change_interior;
      TextView btnChangeInterior = rootView.findViewById(id);
      if (btnChangeInterior == null) {
        break missingId;
      }

      id = R.id.btn_change_wheel;
      TextView btnChangeWheel = rootView.findViewById(id);
      if (btnChangeWheel == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.color_price_textView;
      TextView colorPriceTextView = rootView.findViewById(id);
      if (colorPriceTextView == null) {
        break missingId;
      }

      id = R.id.hub_price_textView;
      TextView hubPriceTextView = rootView.findViewById(id);
      if (hubPriceTextView == null) {
        break missingId;
      }

      id = R.id.img_exterior;
      RoundedImageView imgExterior = rootView.findViewById(id);
      if (imgExterior == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_interior;
      RoundedImageView imgInterior = rootView.findViewById(id);
      if (imgInterior == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = rootView.findViewById(id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.img_wheel;
      RoundedImageView imgWheel = rootView.findViewById(id);
      if (imgWheel == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_config;
      LinearLayout layoutConfig = rootView.findViewById(id);
      if (layoutConfig == null) {
        break missingId;
      }

      id = R.id.layout_option_container;
      LinearLayout layoutOptionContainer = rootView.findViewById(id);
      if (layoutOptionContainer == null) {
        break missingId;
      }

      id = R.id.layout_title_view;
      RelativeLayout layoutTitleView = rootView.findViewById(id);
      if (layoutTitleView == null) {
        break missingId;
      }

      id = R.id.price_textView;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      StatusBarView statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.trim_price_textView;
      TextView trimPriceTextView = rootView.findViewById(id);
      if (trimPriceTextView == null) {
        break missingId;
      }

      id = R.id.txt_activity_title;
      TextView txtActivityTitle = rootView.findViewById(id);
      if (txtActivityTitle == null) {
        break missingId;
      }

      id = R.id.txt_exterior_name;
      TextView txtExteriorName = rootView.findViewById(id);
      if (txtExteriorName == null) {
        break missingId;
      }

      id = R.id.txt_interior_name;
      TextView txtInteriorName = rootView.findViewById(id);
      if (txtInteriorName == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      TextView txtTips = rootView.findViewById(id);
      if (txtTips == null) {
        break missingId;
      }

      id = R.id.txt_wheel_name;
      TextView txtWheelName = rootView.findViewById(id);
      if (txtWheelName == null) {
        break missingId;
      }

      id = R.id.version_textView;
      TextView versionTextView = rootView.findViewById(id);
      if (versionTextView == null) {
        break missingId;
      }

      // Reached only after all 26 lookups found a view. The cast of rootView comes last, so a root
      // that is not a LinearLayout fails only once every ID is present.
      return new CarConfigPreviewActivityBinding((LinearLayout) rootView, btnBack,
          btnChangeExterior, btnChangeInterior, btnChangeWheel, btnShare, btnSubmit,
          colorPriceTextView, hubPriceTextView, imgExterior, imgHead, imgInterior, imgPreview,
          imgWheel, layoutBottom, layoutConfig, layoutOptionContainer, layoutTitleView,
          priceTextView, statusBarView, trimPriceTextView, txtActivityTitle, txtExteriorName,
          txtInteriorName, txtTips, txtWheelName, versionTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, not later as a null field in code that relies on the
    // @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
