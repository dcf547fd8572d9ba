/*
 * Holds the four views of the activity_test_drive_success layout, a button, an image and two text
 * views, plus static factories that inflate that layout or bind an existing root view to it.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated Object-component overloads. Those overloads call ViewDataBinding with the layout id
 * and cast the result.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTestDriveSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  /**
   * The base constructor records the component, the root and the local field count, and then each
   * view is stored once; the final fields never change afterwards.
   */
  protected ActivityTestDriveSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, ImageView image, TextView text, TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.image = image;
    this.text = text;
    this.text1 = text1;
  }

  @NonNull
  public static ActivityTestDriveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTestDriveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityTestDriveSuccessBinding>inflateInternal(inflater, cn.solsarix.R.layout.activity_test_drive_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestDriveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTestDriveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the returned root view is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<ActivityTestDriveSuccessBinding>inflateInternal(inflater, cn.solsarix.R.layout.activity_test_drive_success, null, false, component);
  }

  public static ActivityTestDriveSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTestDriveSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result for a view already inflated from activity_test_drive_success.
    return (ActivityTestDriveSuccessBinding)bind(component, view, cn.solsarix.R.layout.activity_test_drive_success);
  }
}
