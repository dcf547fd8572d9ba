/*
 * Binds an item layout of two TextViews under a LinearLayout root. inflate builds the tree from
 * service_item_install_station_detail and hands it to bind. bind looks up txt_content and then
 * txt_title, and throws with the missing id's resource name if either one is absent.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

public final class ServiceItemInstallStationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the only place that creates instances, and it calls this constructor only
   * after both lookups succeed.
   */
  private ServiceItemInstallStationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtContent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemInstallStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the result is a detached tree whose root has no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemInstallStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_item_install_station_detail, parent, false);
    // parent must be non-null whenever attachToParent is true; root is added only after inflation
    // finishes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemInstallStationDetailBinding bind(@NonNull View rootView) {
    int id;
    // The content lookup runs first, so a layout lacking both ids reports txt_content.
    missingId: {
      id = R.id.txt_content;
      TextView txtContent = (TextView) rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Both views are TextViews, so swapping them here would still compile; keep the order
      // matching the constructor.
      return new ServiceItemInstallStationDetailBinding((LinearLayout) rootView, txtContent,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
