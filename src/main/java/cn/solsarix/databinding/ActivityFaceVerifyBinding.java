/*
 * Exposes the face-verify layout's four views as public fields and creates the binding through
 * static factories. Each factory either inflates R.layout.activity_face_verify via
 * ViewDataBinding.inflateInternal or binds an existing view, and the short overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;
import cn.solsarix.view.WordSpaceTextView;

public abstract class ActivityFaceVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonRecord;

  @NonNull
  public final LinearLayout layoutNormal;

  @NonNull
  public final WordSpaceTextView textviewCode;

  @NonNull
  public final VideoView videoview;

  /**
   * Stores the given views unchanged. ActivityFaceVerifyBindingImpl passes the layout root as
   * layoutNormal, so that field is the top-level LinearLayout.
   */
  protected ActivityFaceVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonRecord, LinearLayout layoutNormal, WordSpaceTextView textviewCode,
      VideoView videoview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRecord = buttonRecord;
    this.layoutNormal = layoutNormal;
    this.textviewCode = textviewCode;
    this.videoview = videoview;
  }

  @NonNull
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityFaceVerifyBinding>inflateInternal(inflater, R.layout.activity_face_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller adds getRoot() to a hierarchy.
    return ViewDataBinding.<ActivityFaceVerifyBinding>inflateInternal(inflater, R.layout.activity_face_verify, null, false, component);
  }

  public static ActivityFaceVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_face_verify.
    return (ActivityFaceVerifyBinding)bind(component, view, R.layout.activity_face_verify);
  }
}
