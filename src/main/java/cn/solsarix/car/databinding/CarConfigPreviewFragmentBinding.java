/*
 * Binds the car_config_preview_fragment layout. inflate builds the tree and passes its root to
 * bind, which looks up 21 views by ID and hands them, with the ConstraintLayout root, to the
 * private constructor. Lookups run in a fixed order and stop at the first ID not found, which is
 * named in a thrown NullPointerException, so no binding exists with a partial set of views. The
 * view set overlaps CarConfigPreviewActivityBinding but has no back, share, title or tips views.
 * Its root is a ConstraintLayout and its layoutBottom a LinearLayout, so each layout's element
 * classes must match its own binding.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.elbedor.ui.view.StatusBarView;
import cn.solsarix.car.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class CarConfigPreviewFragmentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its root to this class once all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnChangeExterior;

  @NonNull
  public final TextView btnChangeInterior;

  @NonNull
  public final TextView btnChangeWheel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView colorPriceTextView;

  @NonNull
  public final TextView hubPriceTextView;

  /**
   * imgExterior, imgInterior and imgWheel must be RoundedImageView elements in the layout, while
   * imgHead and imgPreview can be any ImageView. A class mismatch throws ClassCastException in
   * bind.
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
   * A LinearLayout here, whereas the activity binding's field of the same name is a
   * ConstraintLayout. The layout_bottom element in this layout must match this class.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutConfig;

  @NonNull
  public final LinearLayout layoutOptionContainer;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView trimPriceTextView;

  @NonNull
  public final TextView txtExteriorName;

  @NonNull
  public final TextView txtInteriorName;

  @NonNull
  public final TextView txtWheelName;

  @NonNull
  public final TextView versionTextView;

  /**
   * Takes the root and 21 views by position. Adjacent parameters often share the TextView type, so
   * a swapped argument here or in bind's call still compiles but binds a field to the wrong view.
   */
  private CarConfigPreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChangeExterior, @NonNull TextView btnChangeInterior,
      @NonNull TextView btnChangeWheel, @NonNull TextView btnSubmit,
      @NonNull TextView colorPriceTextView, @NonNull TextView hubPriceTextView,
      @NonNull RoundedImageView imgExterior, @NonNull ImageView imgHead,
      @NonNull RoundedImageView imgInterior, @NonNull ImageView imgPreview,
      @NonNull RoundedImageView imgWheel, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutConfig, @NonNull LinearLayout layoutOptionContainer,
      @NonNull TextView priceTextView, @NonNull StatusBarView statusBarView,
      @NonNull TextView trimPriceTextView, @NonNull TextView txtExteriorName,
      @NonNull TextView txtInteriorName, @NonNull TextView txtWheelName,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.btnChangeExterior = btnChangeExterior;
    this.btnChangeInterior = btnChangeInterior;
    this.btnChangeWheel = btnChangeWheel;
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
    this.priceTextView = priceTextView;
    this.statusBarView = statusBarView;
    this.trimPriceTextView = trimPriceTextView;
    this.txtExteriorName = txtExteriorName;
    this.txtInteriorName = txtInteriorName;
    this.txtWheelName = txtWheelName;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarConfigPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarConfigPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false, so root is the layout's own top view and parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.car_config_preview_fragment, parent, false);
    // Attaching here keeps root as the inflated view. parent must be non-null when attachToParent
    // is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarConfigPreviewFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks to the code after this block with id holding the ID that failed.
    // For example, if layout_config is absent, the first twelve lookups succeed, id becomes
    // R.id.layout_config, the return is skipped and the message ends in id/layout_config. If
    // several are absent, the earliest in this order is reported.
    missingId: {
      id = R.id.btn_change_exterior;
      // findViewById searches the whole subtree of rootView. A view of the wrong class at this ID
      // throws ClassCastException here instead of reaching the null check.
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
      LinearLayout layoutBottom = rootView.findViewById(id);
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

      // Reached only when every lookup found a view. The ConstraintLayout cast runs last, so a
      // root of another class fails only after all IDs were found.
      return new CarConfigPreviewFragmentBinding((ConstraintLayout) rootView, btnChangeExterior,
          btnChangeInterior, btnChangeWheel, btnSubmit, colorPriceTextView, hubPriceTextView,
          imgExterior, imgHead, imgInterior, imgPreview, imgWheel, layoutBottom, layoutConfig,
          layoutOptionContainer, priceTextView, statusBarView, trimPriceTextView, txtExteriorName,
          txtInteriorName, txtWheelName, versionTextView);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message names the
    // missing view rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
