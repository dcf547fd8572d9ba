/*
 * Wraps only the root ConstraintLayout of the main layout; no child views are referenced, so bind
 * only checks and casts the root.
 */
package cn.solsarix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mine.R;

public final class MineActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MineActivityMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMainBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected by name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MineActivityMainBinding((ConstraintLayout) rootView);
  }
}
