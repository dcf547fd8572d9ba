/*
 * Binds the car_gallery_preview_activity layout: a ConstraintLayout root with a title bar holding
 * back, save and share controls, an index label, a divider view and a ViewPager2. inflate always
 * inflates detached and then hands the tree to bind. bind resolves the seven views in a fixed
 * order and returns an instance only when all of them exist; otherwise it throws with the name of
 * the first missing ID.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.solsarix.car.R;

@SuppressWarnings("all")
public final class CarGalleryPreviewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final View lineHor;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView txtIndex;

  @NonNull
  public final ViewPager2 viewPager;

  private CarGalleryPreviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnSave, @NonNull TextView btnShare,
      @NonNull View lineHor, @NonNull RelativeLayout titleBar, @NonNull TextView txtIndex,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.lineHor = lineHor;
    this.titleBar = titleBar;
    this.txtIndex = txtIndex;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarGalleryPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must place getRoot into a container or pass
    // it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarGalleryPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded to false. The attachToParent flag is honoured by the explicit
    // addView, so parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.car_gallery_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static CarGalleryPreviewActivityBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being looked up at each step, so the break leaves it pointing at the view
    // that was not found.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      // Any TextView subclass with this ID, a Button for example, satisfies the lookup. Other view
      // classes fail the assignment with a ClassCastException.
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.line_hor;
      View lineHor = rootView.findViewById(id);
      if (lineHor == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_index;
      TextView txtIndex = rootView.findViewById(id);
      if (txtIndex == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // This is the androidx ViewPager2. A view of another class under view_pager fails the
      // assignment rather than the null check.
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up, so binding a view that is not a ConstraintLayout throws a
      // ClassCastException.
      return new CarGalleryPreviewActivityBinding((ConstraintLayout) rootView, btnBack, btnSave,
          btnShare, lineHor, titleBar, txtIndex, viewPager);
    }
    // getResourceName gives the full resource name, so a missing pager produces a message ending
    // in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
