/*
 * Gives typed access to the thirteen child views of the dialog_app_update layout, whose root is a
 * ConstraintLayout. Callers get an instance through inflate, or by calling bind on a root they
 * already hold. inflate inflates the layout without attaching it, adds it to parent only when
 * asked, and then binds it. bind must find every child ID; the first one findViewById cannot
 * locate stops binding with a NullPointerException naming it, and no partial binding is returned.
 */
package cn.solsarix.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.baselibrary.R;
import cn.solsarix.baselibrary.view.SeresLoadingView;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout beforeUpdatePanel;

  @NonNull
  public final TextView btnBackDownload;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ConstraintLayout downloadingPanel;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final SeresLoadingView loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private DialogAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout beforeUpdatePanel, @NonNull TextView btnBackDownload,
      @NonNull TextView btnCancel, @NonNull TextView btnUpdate,
      @NonNull ConstraintLayout downloadingPanel, @NonNull ImageView imgTop,
      @NonNull FrameLayout layoutBottom, @NonNull SeresLoadingView loadingView,
      @NonNull ProgressBar progressBar, @NonNull TextView txtNote, @NonNull TextView txtProgress,
      @NonNull TextView txtTitle, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.beforeUpdatePanel = beforeUpdatePanel;
    this.btnBackDownload = btnBackDownload;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.downloadingPanel = downloadingPanel;
    this.imgTop = imgTop;
    this.layoutBottom = layoutBottom;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.txtNote = txtNote;
    this.txtProgress = txtProgress;
    this.txtTitle = txtTitle;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; attaching waits for
    // the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and id always holds the ID just tried. So for a layout lacking
    // both loading_view and txt_title, binding stops at loading_view and the message names it.
    missingId: {
      id = R.id.before_update_panel;
      ConstraintLayout beforeUpdatePanel = rootView.findViewById(id);
      if (beforeUpdatePanel == null) {
        break missingId;
      }

      id = R.id.btn_back_download;
      TextView btnBackDownload = rootView.findViewById(id);
      if (btnBackDownload == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.downloading_panel;
      ConstraintLayout downloadingPanel = rootView.findViewById(id);
      if (downloadingPanel == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // SeresLoadingView is found by ID like the standard widgets; a view of another class at
      // loading_view would fail the implicit cast with ClassCastException.
      SeresLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = rootView.findViewById(id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = rootView.findViewById(id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogAppUpdateBinding((ConstraintLayout) rootView, beforeUpdatePanel,
          btnBackDownload, btnCancel, btnUpdate, downloadingPanel, imgTop, layoutBottom,
          loadingView, progressBar, txtNote, txtProgress, txtTitle, txtVersion);
    }
    // Resolves the numeric ID to its resource name; getResourceName throws
    // Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
