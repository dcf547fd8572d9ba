/*
 * Inflates the settings screen and binds nine child views under a LinearLayout root into final
 * fields. inflate creates the tree and passes the root to bind. bind resolves each child by ID,
 * casting to TextView or LinearLayout as declared. At the first missing ID it breaks out and
 * throws an exception naming that ID, so a returned holder has every field filled. Row containers
 * such as the update, cache and env entries are typed LinearLayout, so click handling on them
 * targets the whole row.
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

public final class MineActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnQuitApp;

  @NonNull
  public final LinearLayout layoutCheckUpdate;

  @NonNull
  public final LinearLayout layoutClearCache;

  /**
   * Typed as a LinearLayout, not a toggle widget, so the lookup below casts to LinearLayout and
   * the layout must declare that type for this ID.
   */
  @NonNull
  public final LinearLayout switchEnv;

  @NonNull
  public final TextView tvEnv;

  @NonNull
  public final TextView txtCacheSize;

  @NonNull
  public final TextView txtNewVersion;

  @NonNull
  public final TextView txtVersion;

  private MineActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFeedback, @NonNull TextView btnQuitApp,
      @NonNull LinearLayout layoutCheckUpdate, @NonNull LinearLayout layoutClearCache,
      @NonNull LinearLayout switchEnv, @NonNull TextView tvEnv, @NonNull TextView txtCacheSize,
      @NonNull TextView txtNewVersion, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnQuitApp = btnQuitApp;
    this.layoutCheckUpdate = layoutCheckUpdate;
    this.layoutClearCache = layoutClearCache;
    this.switchEnv = switchEnv;
    this.tvEnv = tvEnv;
    this.txtCacheSize = txtCacheSize;
    this.txtNewVersion = txtNewVersion;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the check below and keeps the returned view equal to the layout's
    // own root, which bind expects.
    View root = inflater.inflate(R.layout.mine_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySettingBinding bind(@NonNull View rootView) {
    // Updated before each findViewById so the failure path knows which lookup stopped the block.
    int id;
    missingId: {
      id = R.id.btn_feedback;
      TextView btnFeedback = (TextView) rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_quit_app;
      TextView btnQuitApp = (TextView) rootView.findViewById(id);
      if (btnQuitApp == null) {
        break missingId;
      }

      id = R.id.layout_check_update;
      LinearLayout layoutCheckUpdate = (LinearLayout) rootView.findViewById(id);
      if (layoutCheckUpdate == null) {
        break missingId;
      }

      id = R.id.layout_clear_cache;
      LinearLayout layoutClearCache = (LinearLayout) rootView.findViewById(id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.switch_env;
      // findViewById searches rootView and its descendants, and the cast fails if the view with
      // this ID is not a LinearLayout.
      LinearLayout switchEnv = (LinearLayout) rootView.findViewById(id);
      if (switchEnv == null) {
        break missingId;
      }

      id = R.id.tv_env;
      TextView tvEnv = (TextView) rootView.findViewById(id);
      if (tvEnv == null) {
        break missingId;
      }

      id = R.id.txt_cache_size;
      TextView txtCacheSize = (TextView) rootView.findViewById(id);
      if (txtCacheSize == null) {
        break missingId;
      }

      id = R.id.txt_new_version;
      TextView txtNewVersion = (TextView) rootView.findViewById(id);
      if (txtNewVersion == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = (TextView) rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      // Every lookup above has passed by here. The root itself is cast, so a layout whose top
      // element is not a LinearLayout fails at this point.
      return new MineActivitySettingBinding((LinearLayout) rootView, btnFeedback, btnQuitApp,
          layoutCheckUpdate, layoutClearCache, switchEnv, tvEnv, txtCacheSize, txtNewVersion,
          txtVersion);
    }
    // If btn_feedback and txt_version were both missing, this reports btn_feedback, since it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
