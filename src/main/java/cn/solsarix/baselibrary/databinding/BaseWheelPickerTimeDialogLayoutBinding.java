/*
 * Binds the base_wheel_picker_time_dialog_layout resource to typed fields for its FrameLayout root
 * and a save button. inflate inflates the layout detached, attaches it to parent only on request,
 * and then calls bind.
 */
package cn.solsarix.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.baselibrary.R;

public final class BaseWheelPickerTimeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: the layout's own root cast to FrameLayout, not a child found by
   * ID.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView saveBtn;

  private BaseWheelPickerTimeDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout root, @NonNull TextView saveBtn) {
    this.rootView = rootView;
    this.root = root;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWheelPickerTimeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWheelPickerTimeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_wheel_picker_time_dialog_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWheelPickerTimeDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast rather than looked up, so only save_btn can be missing. A root that is
      // not a FrameLayout throws ClassCastException here, before any lookup.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.save_btn;
      TextView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      return new BaseWheelPickerTimeDialogLayoutBinding((FrameLayout) rootView, root, saveBtn);
    }
    // Only a missing save_btn reaches this path, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
