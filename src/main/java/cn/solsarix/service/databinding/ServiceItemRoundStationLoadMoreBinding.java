/*
 * Binds a load-more row with a single text view under a FrameLayout root. Its lookup uses the same
 * txt_no_more_tips id as the no-more row. inflate builds the layout and then calls bind, which
 * finds that child or throws with its resource name.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

public final class ServiceItemRoundStationLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtNoMoreTips;

  private ServiceItemRoundStationLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtNoMoreTips) {
    this.rootView = rootView;
    this.txtNoMoreTips = txtNoMoreTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemRoundStationLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemRoundStationLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root, not parent, so bind gets the FrameLayout. Attaching is
    // done below only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.service_item_round_station_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemRoundStationLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // Any break here means txt_no_more_tips was not found, and id still holds it for the message.
    missingId: {
      id = R.id.txt_no_more_tips;
      TextView txtNoMoreTips = rootView.findViewById(id);
      if (txtNoMoreTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ServiceItemRoundStationLoadMoreBinding((FrameLayout) rootView, txtNoMoreTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
