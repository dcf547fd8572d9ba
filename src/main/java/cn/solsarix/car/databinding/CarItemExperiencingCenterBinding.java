/*
 * Binds the car_item_experiencing_center layout, keeping typed references to its two TextView
 * buttons, display image, round head image, contact panel and six text labels. A caller inflates
 * the layout, or passes an existing root to bind, and gets back one object holding all eleven
 * children. bind walks the IDs in a fixed order and throws on the first one that is absent, so a
 * binding is only ever built with every view present. getRoot returns the ConstraintLayout that
 * contains them.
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

import cn.solsarix.car.R;
import cn.solsarix.car.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CarItemExperiencingCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNavigation;

  @NonNull
  public final TextView btnTestDrive;

  @NonNull
  public final ImageView imgDisplay;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view with ID img_user_head must
   * be that class or a subclass. Otherwise the assignment from findViewById fails with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imgUserHead;

  @NonNull
  public final LinearLayout layoutContactPanel;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtFromYou;

  @NonNull
  public final TextView txtOpenTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserNote;

  /**
   * Only bind calls this, after each view has been found non-null.
   */
  private CarItemExperiencingCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNavigation, @NonNull TextView btnTestDrive,
      @NonNull ImageView imgDisplay, @NonNull CircleImageView imgUserHead,
      @NonNull LinearLayout layoutContactPanel, @NonNull TextView txtAddress,
      @NonNull TextView txtFromYou, @NonNull TextView txtOpenTime, @NonNull TextView txtTitle,
      @NonNull TextView txtUserName, @NonNull TextView txtUserNote) {
    this.rootView = rootView;
    this.btnNavigation = btnNavigation;
    this.btnTestDrive = btnTestDrive;
    this.imgDisplay = imgDisplay;
    this.imgUserHead = imgUserHead;
    this.layoutContactPanel = layoutContactPanel;
    this.txtAddress = txtAddress;
    this.txtFromYou = txtFromYou;
    this.txtOpenTime = txtOpenTime;
    this.txtTitle = txtTitle;
    this.txtUserName = txtUserName;
    this.txtUserNote = txtUserNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, for callers that place the root themselves.
   */
  @NonNull
  public static CarItemExperiencingCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarItemExperiencingCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachToRoot false gives the root the parent's layout params
    // without adding it. This matters when the parent decides child placement, such as a
    // RecyclerView.
    View root = inflater.inflate(R.layout.car_item_experiencing_center, parent, false);
    // With attachToParent true, a null parent would make addView throw, so a parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarItemExperiencingCenterBinding bind(@NonNull View rootView) {
    // After a break this still names the view that was not found.
    int id;
    // Each successful lookup falls through to the next; any null leaves the block and skips the
    // constructor entirely.
    missingId: {
      id = R.id.btn_navigation;
      TextView btnNavigation = rootView.findViewById(id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.btn_test_drive;
      TextView btnTestDrive = rootView.findViewById(id);
      if (btnTestDrive == null) {
        break missingId;
      }

      id = R.id.img_display;
      ImageView imgDisplay = rootView.findViewById(id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      CircleImageView imgUserHead = rootView.findViewById(id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.layout_contact_panel;
      LinearLayout layoutContactPanel = rootView.findViewById(id);
      if (layoutContactPanel == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_from_you;
      TextView txtFromYou = rootView.findViewById(id);
      if (txtFromYou == null) {
        break missingId;
      }

      id = R.id.txt_open_time;
      TextView txtOpenTime = rootView.findViewById(id);
      if (txtOpenTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_user_note;
      TextView txtUserNote = rootView.findViewById(id);
      if (txtUserNote == null) {
        break missingId;
      }

      // All eleven lookups succeeded; casting the root assumes the layout's top element is a
      // ConstraintLayout.
      return new CarItemExperiencingCenterBinding((ConstraintLayout) rootView, btnNavigation,
          btnTestDrive, imgDisplay, imgUserHead, layoutContactPanel, txtAddress, txtFromYou,
          txtOpenTime, txtTitle, txtUserName, txtUserNote);
    }
    // Turns the failing ID into its resource entry name, so the exception identifies the absent
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
