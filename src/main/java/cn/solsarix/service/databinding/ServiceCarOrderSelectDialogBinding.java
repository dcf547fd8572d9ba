package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.elbedor.ui.view.RadiusCardView;
import cn.solsarix.baselibrary.view.SeresLoadingView;
import cn.solsarix.service.R;

/**
 * A view binding for the layout file titled R.layout.service_car_order_select_dialog.
 * The binding class has properties for each View with an ID in that layout file.
 */
public final class ServiceCarOrderSelectDialogBinding implements ViewBinding {
  @NonNull
  private final RadiusCardView rootView;

  /**
   * Named `btn_confirm` in the layout file.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * Named `loading_view` in the layout file.
   */
  @NonNull
  public final SeresLoadingView loadingView;

  /**
   * Named `recycler_view` in the layout file.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ServiceCarOrderSelectDialogBinding(@NonNull RadiusCardView rootView,
      @NonNull TextView btnConfirm, @NonNull SeresLoadingView loadingView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RadiusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceCarOrderSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceCarOrderSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The caller's flag is applied below, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.service_car_order_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceCarOrderSelectDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // All three views are required, and the first absent one in this order is the one reported.
    // loading_view must be a SeresLoadingView for the cast to succeed.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.loading_view;
      SeresLoadingView loadingView = (SeresLoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to RadiusCardView without a check. A different top-level element throws
      // ClassCastException here.
      return new ServiceCarOrderSelectDialogBinding((RadiusCardView) rootView, btnConfirm,
          loadingView, recyclerView);
    }
    // id is the value left by the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
