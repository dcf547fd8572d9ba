/*
 * Binds one row of the follow list: a root LinearLayout with a follow Button, a CircleImageView
 * avatar and two TextViews. Both inflate overloads pass the inflated root to bind, which finds the
 * four children by ID in a fixed order and throws on the first one missing. Only complete lookups
 * reach the private constructor, so each public field is non-null afterward.
 */
package cn.solsarix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineItemMyFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the layout must place a Button or subclass under btn_follow, otherwise
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button btnFollow;

  @NonNull
  public final CircleImageView imgUserHead;

  @NonNull
  public final TextView txtUserMood;

  @NonNull
  public final TextView txtUserName;

  private MineItemMyFollowBinding(@NonNull LinearLayout rootView, @NonNull Button btnFollow,
      @NonNull CircleImageView imgUserHead, @NonNull TextView txtUserMood,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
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
  public static MineItemMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a parent and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams; passing false keeps the returned view as the row
    // root, which is what bind must search.
    View root = inflater.inflate(R.layout.mine_item_my_follow, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMyFollowBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // When btn_follow and txt_user_name are both absent, id is left at btn_follow, so that is
      // the name reported.
      id = R.id.btn_follow;
      Button btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout, even though all four children
      // were found.
      return new MineItemMyFollowBinding((LinearLayout) rootView, btnFollow, imgUserHead, txtUserMood,
          txtUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
