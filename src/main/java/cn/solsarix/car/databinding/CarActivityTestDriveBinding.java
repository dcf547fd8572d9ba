/*
 * Turns the test-drive screen layout, car_activity_test_drive, into an object of typed view
 * references. Either inflate overload builds the view tree and hands its root to bind. bind looks
 * up every required child by ID in a fixed order and passes them all to the private constructor.
 * Callers then reach each widget through a final field instead of repeated lookups. Binding
 * succeeds only when every looked-up view exists; the first missing one stops it with an exception
 * naming that view's resource.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Every field is assigned once in the constructor, and bind reaches the constructor only after
 * each lookup returned non-null, so no public view field is ever null.
 */
public final class CarActivityTestDriveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TextView btnCommit;

  /**
   * Not found by ID: bind fills this with the root view, so it is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View dividerCity;

  @NonNull
  public final View dividerName;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerShop;

  /**
   * Declared as TextView while the name and phone fields are EditText. findViewById's generic
   * result is cast to this type, so the layout's view must be a TextView or a subclass.
   */
  @NonNull
  public final TextView editCity;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ConstraintLayout editPanel;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView editShop;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final RelativeLayout layoutTitlePanel;

  /**
   * Only holds the ExoPlayer view found under R.id.player_ad_view; this class creates, prepares
   * and releases no player.
   */
  @NonNull
  public final PlayerView playerAdView;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtDriverTestGift;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtShop;

  private CarActivityTestDriveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull TextView btnCommit,
      @NonNull ConstraintLayout constraintLayout, @NonNull View dividerCity,
      @NonNull View dividerName, @NonNull View dividerPhone, @NonNull View dividerShop,
      @NonNull TextView editCity, @NonNull EditText editName, @NonNull ConstraintLayout editPanel,
      @NonNull EditText editPhone, @NonNull TextView editShop, @NonNull ImageView imgNext,
      @NonNull RelativeLayout layoutTitlePanel, @NonNull PlayerView playerAdView,
      @NonNull TextView txtCity, @NonNull TextView txtDriverTestGift, @NonNull TextView txtName,
      @NonNull TextView txtPhone, @NonNull TextView txtShop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCommit = btnCommit;
    this.constraintLayout = constraintLayout;
    this.dividerCity = dividerCity;
    this.dividerName = dividerName;
    this.dividerPhone = dividerPhone;
    this.dividerShop = dividerShop;
    this.editCity = editCity;
    this.editName = editName;
    this.editPanel = editPanel;
    this.editPhone = editPhone;
    this.editShop = editShop;
    this.imgNext = imgNext;
    this.layoutTitlePanel = layoutTitlePanel;
    this.playerAdView = playerAdView;
    this.txtCity = txtCity;
    this.txtDriverTestGift = txtDriverTestGift;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
    this.txtShop = txtShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarActivityTestDriveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no layout params for the root, and the caller must
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarActivityTestDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachment is requested. The parent still supplies layout
    // params, and the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.car_activity_test_drive, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing, the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static CarActivityTestDriveBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up ID, so a break reports the missing view.
    int id;
    // Each step stores the ID, looks it up and breaks out of this labelled block on null. The
    // return at the block's end is reached only when all nineteen lookups succeed. For example,
    // with btn_back found but btn_commit absent, id holds R.id.btn_commit at the break and the
    // later lookups never run.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      // The root itself fills the constraintLayout slot, so it needs no lookup or null check. This
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.divider_city;
      View dividerCity = rootView.findViewById(id);
      if (dividerCity == null) {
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

      id = R.id.divider_shop;
      View dividerShop = rootView.findViewById(id);
      if (dividerShop == null) {
        break missingId;
      }

      id = R.id.edit_city;
      TextView editCity = rootView.findViewById(id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_panel;
      ConstraintLayout editPanel = rootView.findViewById(id);
      if (editPanel == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_shop;
      TextView editShop = rootView.findViewById(id);
      if (editShop == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.layout_title_panel;
      RelativeLayout layoutTitlePanel = rootView.findViewById(id);
      if (layoutTitlePanel == null) {
        break missingId;
      }

      id = R.id.player_ad_view;
      PlayerView playerAdView = rootView.findViewById(id);
      if (playerAdView == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = rootView.findViewById(id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_driver_test_gift;
      TextView txtDriverTestGift = rootView.findViewById(id);
      if (txtDriverTestGift == null) {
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

      id = R.id.txt_shop;
      TextView txtShop = rootView.findViewById(id);
      if (txtShop == null) {
        break missingId;
      }

      // Casting the root again for rootView gives rootView and constraintLayout the same object.
      return new CarActivityTestDriveBinding((ConstraintLayout) rootView, btnBack, btnCommit,
          constraintLayout, dividerCity, dividerName, dividerPhone, dividerShop, editCity, editName,
          editPanel, editPhone, editShop, imgNext, layoutTitlePanel, playerAdView, txtCity,
          txtDriverTestGift, txtName, txtPhone, txtShop);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so in the example above the message ends in id/btn_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
