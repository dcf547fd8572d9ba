/*
 * Binds the header layout, exposing its root ConstraintLayout, two ImageViews, five LinearLayout
 * panels and six TextViews as final fields. Creation runs inflate, then bind, then the private
 * constructor: bind checks thirteen child IDs in a fixed order and throws on the first one it
 * cannot find, so no half-filled binding can exist. Callers read or update the header through
 * these fields rather than calling findViewById themselves.
 */
package cn.solsarix.mine.databinding;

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

import cn.solsarix.mine.R;

public final class MineItemHeaderBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; the fields below are the children found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ImageView imgUserHead;

  @NonNull
  public final LinearLayout layoutCollectionPanel;

  @NonNull
  public final LinearLayout layoutFansPanel;

  @NonNull
  public final LinearLayout layoutFollowPanel;

  @NonNull
  public final LinearLayout layoutPublishPanel;

  @NonNull
  public final LinearLayout layoutSignInPanel;

  @NonNull
  public final TextView txtCollectionCount;

  @NonNull
  public final TextView txtFansCount;

  @NonNull
  public final TextView txtFollowCount;

  @NonNull
  public final TextView txtMood;

  @NonNull
  public final TextView txtPublishCount;

  @NonNull
  public final TextView txtUserName;

  /**
   * Receives only views that bind has already found, in the same order bind looks them up.
   */
  private MineItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnSetting,
      @NonNull ImageView imgUserHead, @NonNull LinearLayout layoutCollectionPanel,
      @NonNull LinearLayout layoutFansPanel, @NonNull LinearLayout layoutFollowPanel,
      @NonNull LinearLayout layoutPublishPanel, @NonNull LinearLayout layoutSignInPanel,
      @NonNull TextView txtCollectionCount, @NonNull TextView txtFansCount,
      @NonNull TextView txtFollowCount, @NonNull TextView txtMood, @NonNull TextView txtPublishCount,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.imgUserHead = imgUserHead;
    this.layoutCollectionPanel = layoutCollectionPanel;
    this.layoutFansPanel = layoutFansPanel;
    this.layoutFollowPanel = layoutFollowPanel;
    this.layoutPublishPanel = layoutPublishPanel;
    this.layoutSignInPanel = layoutSignInPanel;
    this.txtCollectionCount = txtCollectionCount;
    this.txtFansCount = txtFansCount;
    this.txtFollowCount = txtFollowCount;
    this.txtMood = txtMood;
    this.txtPublishCount = txtPublishCount;
    this.txtUserName = txtUserName;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root's layout_ attributes get no LayoutParams from a
   * parent; the caller must add the view itself.
   */
  @NonNull
  public static MineItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching happens below, so inflate returns
    // the header root that bind needs rather than the parent.
    View root = inflater.inflate(R.layout.mine_item_header, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a header tree inflated elsewhere, as long as its root is a ConstraintLayout and
   * it contains all thirteen IDs.
   */
  @NonNull
  public static MineItemHeaderBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookup order sets which ID is reported: if btn_setting and txt_mood are both absent, id
      // still holds btn_setting when the block is left, so that name is the one in the message.
      id = R.id.btn_setting;
      ImageView btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      // findViewById is generic, so a view with this ID that is not an ImageView throws
      // ClassCastException here instead of breaking out with the missing-ID message.
      ImageView imgUserHead = rootView.findViewById(id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.layout_collection_panel;
      LinearLayout layoutCollectionPanel = rootView.findViewById(id);
      if (layoutCollectionPanel == null) {
        break missingId;
      }

      id = R.id.layout_fans_panel;
      LinearLayout layoutFansPanel = rootView.findViewById(id);
      if (layoutFansPanel == null) {
        break missingId;
      }

      id = R.id.layout_follow_panel;
      LinearLayout layoutFollowPanel = rootView.findViewById(id);
      if (layoutFollowPanel == null) {
        break missingId;
      }

      id = R.id.layout_publish_panel;
      LinearLayout layoutPublishPanel = rootView.findViewById(id);
      if (layoutPublishPanel == null) {
        break missingId;
      }

      id = R.id.layout_sign_in_panel;
      LinearLayout layoutSignInPanel = rootView.findViewById(id);
      if (layoutSignInPanel == null) {
        break missingId;
      }

      id = R.id.txt_collection_count;
      TextView txtCollectionCount = rootView.findViewById(id);
      if (txtCollectionCount == null) {
        break missingId;
      }

      id = R.id.txt_fans_count;
      TextView txtFansCount = rootView.findViewById(id);
      if (txtFansCount == null) {
        break missingId;
      }

      id = R.id.txt_follow_count;
      TextView txtFollowCount = rootView.findViewById(id);
      if (txtFollowCount == null) {
        break missingId;
      }

      id = R.id.txt_mood;
      TextView txtMood = rootView.findViewById(id);
      if (txtMood == null) {
        break missingId;
      }

      id = R.id.txt_publish_count;
      TextView txtPublishCount = rootView.findViewById(id);
      if (txtPublishCount == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root class gets past every lookup
      // and fails here with ClassCastException.
      return new MineItemHeaderBinding((ConstraintLayout) rootView, btnSetting, imgUserHead,
          layoutCollectionPanel, layoutFansPanel, layoutFollowPanel, layoutPublishPanel,
          layoutSignInPanel, txtCollectionCount, txtFansCount, txtFollowCount, txtMood,
          txtPublishCount, txtUserName);
    }
    // Converts the int held in id into a package:type/name resource string, so the message names
    // the absent view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
