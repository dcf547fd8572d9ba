/*
 * Holds typed references to the views of the base_activity_layout resource, so callers avoid
 * repeated lookups. A caller gets an instance from inflate, or calls bind on a root that is
 * already inflated. inflate inflates the layout detached, adds it to a parent only on request, and
 * then passes it to bind. bind looks up nine required child IDs in turn; if any lookup returns
 * null, it throws an exception naming the first missing ID. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package cn.solsarix.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.baselibrary.R;

public final class BaseActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TextView btnRightFunction;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout layoutTitleFunction;

  @NonNull
  public final RelativeLayout layoutTitleView;

  @NonNull
  public final TextView txtActivityTitle;

  @NonNull
  public final TextView txtEmpty;

  private BaseActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull TextView btnRightFunction,
      @NonNull FrameLayout contentView, @NonNull RelativeLayout emptyView,
      @NonNull ImageView imgEmpty, @NonNull LinearLayout layoutTitleFunction,
      @NonNull RelativeLayout layoutTitleView, @NonNull TextView txtActivityTitle,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRightFunction = btnRightFunction;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.imgEmpty = imgEmpty;
    this.layoutTitleFunction = layoutTitleFunction;
    this.layoutTitleView = layoutTitleView;
    this.txtActivityTitle = txtActivityTitle;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the inflater can build fitting layout
    // params without adding the view yet.
    View root = inflater.inflate(R.layout.base_activity_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup jumps past this block while id still holds the ID that was not found. For
    // example, if btn_back is found but btn_right_function is not, the message names
    // btn_right_function.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_right_function;
      TextView btnRightFunction = rootView.findViewById(id);
      if (btnRightFunction == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.layout_title_function;
      LinearLayout layoutTitleFunction = rootView.findViewById(id);
      if (layoutTitleFunction == null) {
        break missingId;
      }

      id = R.id.layout_title_view;
      RelativeLayout layoutTitleView = rootView.findViewById(id);
      if (layoutTitleView == null) {
        break missingId;
      }

      id = R.id.txt_activity_title;
      TextView txtActivityTitle = rootView.findViewById(id);
      if (txtActivityTitle == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new BaseActivityLayoutBinding((ConstraintLayout) rootView, btnBack, btnRightFunction,
          contentView, emptyView, imgEmpty, layoutTitleFunction, layoutTitleView,
          txtActivityTitle, txtEmpty);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
