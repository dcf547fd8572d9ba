/*
 * Inflates the agreement detail screen and binds its scrolling root, header image and two text
 * views. inflate builds the tree and passes the root to bind. bind looks up the three children in
 * order and breaks at the first one that is missing. It then throws with that ID's resource name,
 * so a holder is returned only when all three are found.
 */
package cn.solsarix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mine.R;

public final class MineAgreementDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  private MineAgreementDetailActivityBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgTitle, @NonNull TextView txtDesc, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAgreementDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAgreementDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result equal to the inflated root; the parent, when present,
    // supplies layout parameters and is attached to only if attachToParent is true.
    View root = inflater.inflate(R.layout.mine_agreement_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAgreementDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image, description, then title, and this order decides which ID an error
      // reports when several are missing.
      id = R.id.img_title;
      ImageView imgTitle = (ImageView) rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = (TextView) rootView.findViewById(id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so the layout's top element must be that type for binding
      // to succeed.
      return new MineAgreementDetailActivityBinding((ScrollView) rootView, imgTitle, txtDesc,
          txtTitle);
    }
    // id holds the last ID assigned before the break, which is the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
