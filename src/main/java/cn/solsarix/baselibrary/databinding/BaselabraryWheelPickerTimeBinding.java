/*
 * Binds the baselabrary_wheel_picker_time resource, whose root is a TimePickerView, to two
 * WheelPicker children and to the root itself. inflate inflates the layout detached, adds it to
 * parent only on request, and then calls bind. bind requires base_wheel_end and base_wheel_start
 * and throws NullPointerException naming the first one that is absent.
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

public final class BaselabraryWheelPickerTimeBinding implements ViewBinding {
  @NonNull
  private final TimePickerView rootView;

  @NonNull
  public final WheelPicker baseWheelEnd;

  @NonNull
  public final WheelPicker baseWheelStart;

  /**
   * Refers to the same object as rootView, exposed as a public field.
   */
  @NonNull
  public final TimePickerView timeWheel;

  private BaselabraryWheelPickerTimeBinding(@NonNull TimePickerView rootView,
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
  public static BaselabraryWheelPickerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselabraryWheelPickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baselabrary_wheel_picker_time, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselabraryWheelPickerTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run end before start, so a layout missing both reports base_wheel_end.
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

      // The root itself serves as timeWheel, so no lookup is needed; a root that is not a
      // TimePickerView throws ClassCastException.
      TimePickerView timeWheel = (TimePickerView) rootView;

      return new BaselabraryWheelPickerTimeBinding((TimePickerView) rootView, baseWheelEnd,
          baseWheelStart, timeWheel);
    }
    // Turns the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
