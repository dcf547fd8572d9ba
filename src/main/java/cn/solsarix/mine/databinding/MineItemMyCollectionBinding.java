/*
 * Binds the collection list item, exposing a root ConstraintLayout, a TextView used under the
 * delete ID, a RoundedImageView and two further TextViews. Each inflate overload ends in bind,
 * which finds the four children under the root in a fixed order and throws as soon as one is
 * absent. Successful lookups feed the private constructor, so each public field is non-null for
 * the life of the binding.
 */
package cn.solsarix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mine.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class MineItemMyCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the layout must use a TextView or a subclass under btn_delete; any
   * other class makes bind throw ClassCastException rather than the missing-ID exception.
   */
  @NonNull
  public final TextView btnDelete;

  /**
   * Typed as the third-party RoundedImageView, so the img_first view in the layout must be that
   * class or a subclass of it.
   */
  @NonNull
  public final RoundedImageView imgFirst;

  @NonNull
  public final TextView txtSignature;

  @NonNull
  public final TextView txtTitle;

  private MineItemMyCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDelete, @NonNull RoundedImageView imgFirst,
      @NonNull TextView txtSignature, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgFirst = imgFirst;
    this.txtSignature = txtSignature;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false for attachToRoot gives the root LayoutParams from
    // the parent but returns the item root itself, which bind then searches.
    View root = inflater.inflate(R.layout.mine_item_my_collection, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMyCollectionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.img_first;
      RoundedImageView imgFirst = rootView.findViewById(id);
      if (imgFirst == null) {
        break missingId;
      }

      id = R.id.txt_signature;
      TextView txtSignature = rootView.findViewById(id);
      if (txtSignature == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout, even when
      // every child was found.
      return new MineItemMyCollectionBinding((ConstraintLayout) rootView, btnDelete, imgFirst,
          txtSignature, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
