/*
 * Binds the car_config_confirm_activity layout, exposing only its ConstraintLayout root since no
 * child views are declared. inflate creates the tree, and bind wraps it without any ID lookups.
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

public final class CarConfigConfirmActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CarConfigConfirmActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarConfigConfirmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarConfigConfirmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_config_confirm_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarConfigConfirmActivityBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. It fails with the
    // parameter name instead of storing a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the top view is not a ConstraintLayout.
    return new CarConfigConfirmActivityBinding((ConstraintLayout) rootView);
  }
}
