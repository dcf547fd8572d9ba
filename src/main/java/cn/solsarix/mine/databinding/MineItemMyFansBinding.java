/*
 * Binds one row of the fans list: a root LinearLayout holding a TextView under the follow ID, a
 * CircleImageView avatar and two TextViews. inflate builds the view tree and passes its root to
 * bind, which checks four child IDs in order and either constructs the binding or throws a
 * NullPointerException naming the first absent ID. The fields are final and set once, so the
 * binding stays tied to one row's views.
 */
package cn.solsarix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineItemMyFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, not a Button, so only TextView behavior is available here without casting.
   */
  @NonNull
  public final TextView checkFollowBtn;

  /**
   * The img_user_head ID also appears in other bindings with other view types; bind searches only
   * under this row's root, so those layouts do not clash.
   */
  @NonNull
  public final CircleImageView imgUserHead;

  @NonNull
  public final TextView txtUserMood;

  @NonNull
  public final TextView txtUserName;

  private MineItemMyFansBinding(@NonNull LinearLayout rootView, @NonNull TextView checkFollowBtn,
      @NonNull CircleImageView imgUserHead, @NonNull TextView txtUserMood,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.checkFollowBtn = checkFollowBtn;
    this.imgUserHead = imgUserHead;
    this.txtUserMood = txtUserMood;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's root layout_ attributes produce no LayoutParams and the row
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the row root,
    // which bind needs to search.
    View root = inflater.inflate(R.layout.mine_item_my_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMyFansBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.check_follow_btn;
      TextView checkFollowBtn = rootView.findViewById(id);
      if (checkFollowBtn == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      CircleImageView imgUserHead = rootView.findViewById(id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.txt_user_mood;
      TextView txtUserMood = rootView.findViewById(id);
      if (txtUserMood == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      // The row root must be a LinearLayout; any other root class ends in ClassCastException after
      // the lookups succeed.
      return new MineItemMyFansBinding((LinearLayout) rootView, checkFollowBtn, imgUserHead,
          txtUserMood, txtUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
