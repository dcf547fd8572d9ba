/*
 * Holds direct references to the views of the about screen layout, whose root is a
 * ConstraintLayout. inflate creates the layout and passes it to bind. bind looks up every required
 * child by id and fails with the missing id's resource name if any child is absent. A built
 * instance therefore always has all six child views.
 */
package cn.solsarix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mine.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class MineActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgLogo;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final LinearLayout layoutUserAgreement;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtVersion;

  private MineActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgLogo, @NonNull LinearLayout layoutAgreement,
      @NonNull LinearLayout layoutUserAgreement, @NonNull View line1,
      @NonNull TextView txtAppName, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.layoutAgreement = layoutAgreement;
    this.layoutUserAgreement = layoutUserAgreement;
    this.line1 = line1;
    this.txtAppName = txtAppName;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams are built for the root, but attaching is left to
    // the next step; when attachToParent is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.mine_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being checked, so a break reports the first absent view; lookups go
    // in declaration order, from the image to the version text.
    missingId: {
      id = R.id.img_logo;
      RoundedImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      LinearLayout layoutAgreement = rootView.findViewById(id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.layout_user_agreement;
      LinearLayout layoutUserAgreement = rootView.findViewById(id);
      if (layoutUserAgreement == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.txt_app_name;
      TextView txtAppName = rootView.findViewById(id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new MineActivityAboutBinding((ConstraintLayout) rootView, imgLogo, layoutAgreement,
          layoutUserAgreement, line1, txtAppName, txtVersion);
    }
    // getResourceName gives the package:type/name form, so a missing txt_version yields a message
    // ending in id/txt_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
