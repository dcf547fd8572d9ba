/*
 * Wraps a ConstraintLayout layout that exposes no child views, only its root. Both inflate
 * overloads end in bind, which does no id lookups and just checks and casts the root.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

public final class ControlActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ControlActivityMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlActivityMainBinding bind(@NonNull View rootView) {
    // No child views exist to look up, so a null root is the only case rejected, and it raises
    // NullPointerException directly rather than one naming a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a ConstraintLayout fails here with ClassCastException.
    return new ControlActivityMainBinding((ConstraintLayout) rootView);
  }
}
