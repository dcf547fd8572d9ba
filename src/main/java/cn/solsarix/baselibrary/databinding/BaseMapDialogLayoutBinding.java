/*
 * Binds the base_map_dialog_layout resource, rooted at a RadiusCardView, to typed fields: a cancel
 * button, an item container and three text items. inflate always inflates detached, attaches to
 * parent only on request, and then delegates to bind. bind checks the five child IDs in
 * declaration order and stops at the first absent one, throwing NullPointerException with that
 * ID's resource name. Otherwise it casts the root and builds the binding.
 */
package cn.solsarix.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.elbedor.ui.view.RadiusCardView;
import cn.solsarix.baselibrary.R;

public final class BaseMapDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RadiusCardView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView itemBaidu;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView itemGaode;

  @NonNull
  public final TextView itemTecent;

  private BaseMapDialogLayoutBinding(@NonNull RadiusCardView rootView, @NonNull TextView btnCancel,
      @NonNull TextView itemBaidu, @NonNull LinearLayout itemContainer,
      @NonNull TextView itemGaode, @NonNull TextView itemTecent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.itemBaidu = itemBaidu;
    this.itemContainer = itemContainer;
    this.itemGaode = itemGaode;
    this.itemTecent = itemTecent;
  }

  @Override
  @NonNull
  public RadiusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseMapDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMapDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_map_dialog_layout, parent, false);
    // Attaching requires a non-null parent; with null this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMapDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed. For
    // example, a layout that lacks item_gaode but has the three IDs before it fails on item_gaode.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.item_baidu;
      TextView itemBaidu = rootView.findViewById(id);
      if (itemBaidu == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.item_gaode;
      TextView itemGaode = rootView.findViewById(id);
      if (itemGaode == null) {
        break missingId;
      }

      id = R.id.item_tecent;
      TextView itemTecent = rootView.findViewById(id);
      if (itemTecent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a RadiusCardView.
      return new BaseMapDialogLayoutBinding((RadiusCardView) rootView, btnCancel, itemBaidu,
          itemContainer, itemGaode, itemTecent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
