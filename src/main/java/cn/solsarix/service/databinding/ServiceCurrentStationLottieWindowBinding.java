/*
 * Wraps a layout whose root ConstraintLayout holds one Lottie animation view. inflate creates the
 * view tree and passes it to bind, which looks up lottie_view under the root and either returns a
 * holder or throws when that view is absent.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ServiceCurrentStationLottieWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  private ServiceCurrentStationLottieWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceCurrentStationLottieWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceCurrentStationLottieWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params. Attaching, if
    // requested, happens on the next line, and parent must then be non-null.
    View root = inflater.inflate(R.layout.service_current_station_lottie_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceCurrentStationLottieWindowBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break leaves id set to lottie_view, and its resource name goes into
    // the NullPointerException below.
    missingId: {
      id = R.id.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException instead
      // of returning.
      return new ServiceCurrentStationLottieWindowBinding((ConstraintLayout) rootView, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
