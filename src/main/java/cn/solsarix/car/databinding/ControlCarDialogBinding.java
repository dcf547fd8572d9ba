/*
 * Inflates or wraps the control_car_dialog layout and exposes its FrameLayout root, its ImageView
 * and its ExoPlayer PlayerView as typed fields. Both inflate overloads end in bind, which looks up
 * each view by id once and passes them to the private constructor, so callers hold direct
 * references instead of repeating findViewById. If the layout lacks either id, bind throws rather
 * than returning a partial object.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

import com.google.android.exoplayer2.ui.PlayerView;

public final class ControlCarDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDisplay;

  @NonNull
  public final PlayerView playerView;

  private ControlCarDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDisplay,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.imgDisplay = imgDisplay;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is left to the next step, so the root is added to the parent at most once.
    View root = inflater.inflate(R.layout.control_car_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlCarDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_display;
      ImageView imgDisplay = rootView.findViewById(id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      return new ControlCarDialogBinding((FrameLayout) rootView, imgDisplay, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
