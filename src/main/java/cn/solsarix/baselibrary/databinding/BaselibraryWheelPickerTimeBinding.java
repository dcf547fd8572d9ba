/*
 * Gives typed access to the baselibrary_wheel_picker_time layout: its TimePickerView root and two
 * WheelPicker children inside it. Either inflate overload inflates the layout without attaching
 * it, adds it to parent when asked, and then hands it to bind. bind fails with
 * NullPointerException on the first missing wheel ID.
 */
package cn.solsarix.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.baselibrary.R;
import cn.solsarix.baselibrary.view.TimePickerView;

import com.aigestudio.wheelpicker.WheelPicker;

public final class BaselibraryWheelPickerTimeBinding implements ViewBinding {
  @NonNull
  private final TimePickerView rootView;

  @NonNull
  public final WheelPicker baseWheelEnd;

  @NonNull
  public final WheelPicker baseWheelStart;

  /**
   * Points to the same TimePickerView as rootView; it is not looked up by ID.
   */
  @NonNull
  public final TimePickerView timeWheel;

  private BaselibraryWheelPickerTimeBinding(@NonNull TimePickerView rootView,
      @NonNull WheelPicker baseWheelEnd, @NonNull WheelPicker baseWheelStart,
      @NonNull TimePickerView timeWheel) {
    this.rootView = rootView;
    this.baseWheelEnd = baseWheelEnd;
    this.baseWheelStart = baseWheelStart;
    this.timeWheel = timeWheel;
  }

  @Override
  @NonNull
  public TimePickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibraryWheelPickerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselibraryWheelPickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baselibrary_wheel_picker_time, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselibraryWheelPickerTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // base_wheel_end is checked first, so when both wheels are absent the error names
    // base_wheel_end.
    missingId: {
      id = R.id.base_wheel_end;
      WheelPicker baseWheelEnd = rootView.findViewById(id);
      if (baseWheelEnd == null) {
        break missingId;
      }

      id = R.id.base_wheel_start;
      WheelPicker baseWheelStart = rootView.findViewById(id);
      if (baseWheelStart == null) {
        break missingId;
      }

      // Casting the root needs no lookup and sets no id. A root of another class throws
      // ClassCastException instead of the missing-view error.
      TimePickerView timeWheel = (TimePickerView) rootView;

      return new BaselibraryWheelPickerTimeBinding((TimePickerView) rootView, baseWheelEnd,
          baseWheelStart, timeWheel);
    }
    // Builds the error text from the resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
