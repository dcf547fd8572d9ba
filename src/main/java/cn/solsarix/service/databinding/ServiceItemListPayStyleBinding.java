/*
 * Binds a payment-style list row, a single text view under a LinearLayout root. inflate builds the
 * layout and then calls bind, which finds the child or throws with its resource name.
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

public final class ServiceItemListPayStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtPayStyle;

  private ServiceItemListPayStyleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtPayStyle) {
    this.rootView = rootView;
    this.txtPayStyle = txtPayStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemListPayStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemListPayStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row root rather than parent. Attaching happens below
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.service_item_list_pay_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemListPayStyleBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break here means txt_pay_style was not found.
    missingId: {
      id = R.id.txt_pay_style;
      TextView txtPayStyle = rootView.findViewById(id);
      if (txtPayStyle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ServiceItemListPayStyleBinding((LinearLayout) rootView, txtPayStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
