/*
 * Wraps the car_control_view_item layout so callers get its RelativeLayout root and two child
 * views as typed fields instead of repeated ID lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind resolves each child once and either returns a fully populated instance
 * or throws. The constructor is private, so a non-null field set is guaranteed for every instance.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

@SuppressWarnings("all")
public final class CarControlViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView txtFunName;

  private CarControlViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTop, @NonNull TextView txtFunName) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.txtFunName = txtFunName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarControlViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, so a given parent only supplies layout parameters.
   * Attaching happens in the separate addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static CarControlViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_control_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static CarControlViewItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.txt_fun_name;
      TextView txtFunName = rootView.findViewById(id);
      if (txtFunName == null) {
        break missingId;
      }

      return new CarControlViewItemBinding((RelativeLayout) rootView, imgTop, txtFunName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
