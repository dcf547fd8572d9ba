/*
 * Wraps a LinearLayout popup holding two text views, one for online support and one for a phone
 * entry, found by id. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, and pass the root to bind. bind succeeds only if both ids resolve.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

public final class CarPopupServiceOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onlineSupportTextView;

  @NonNull
  public final TextView phoneTextView;

  private CarPopupServiceOperationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onlineSupportTextView, @NonNull TextView phoneTextView) {
    this.rootView = rootView;
    this.onlineSupportTextView = onlineSupportTextView;
    this.phoneTextView = phoneTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPopupServiceOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPopupServiceOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent afterward. This keeps the root as the
    // returned view and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.car_popup_service_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPopupServiceOperationBinding bind(@NonNull View rootView) {
    int id;
    // The online-support view is checked first, so if both views are missing, the error names
    // online_support_textView.
    missingId: {
      id = R.id.online_support_textView;
      TextView onlineSupportTextView = rootView.findViewById(id);
      if (onlineSupportTextView == null) {
        break missingId;
      }

      id = R.id.phone_textView;
      TextView phoneTextView = rootView.findViewById(id);
      if (phoneTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CarPopupServiceOperationBinding((LinearLayout) rootView, onlineSupportTextView,
          phoneTextView);
    }
    // Builds the error from the id that failed, resolved to its resource name so the message is
    // readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
