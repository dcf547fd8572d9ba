/*
 * Gives typed access to the activity_perfection_info layout: an avatar CircleImageView, a
 * RelativeLayout named for the avatar, a MaxLengthEditText for the nickname, and confirm and skip
 * TextViews. A subclass constructor fills these final fields when an inflate or bind method passes
 * R.layout.activity_perfection_info to ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default one.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;
import cn.solsarix.view.MaxLengthEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityPerfectionInfoBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final TextView confirmTextView;

  /**
   * Typed as MaxLengthEditText rather than EditText, so its own methods can be called on the field
   * without a cast.
   */
  @NonNull
  public final MaxLengthEditText nicknameEditText;

  @NonNull
  public final TextView skipTextView;

  /**
   * The parameters follow the field names in sorted order, and a subclass must pass the views in
   * this same order. Because confirm and skip are both TextViews, swapping them would still
   * compile but would mix them up.
   */
  protected ActivityPerfectionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarImageView, RelativeLayout avatarLayout,
      TextView confirmTextView, MaxLengthEditText nicknameEditText, TextView skipTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.avatarLayout = avatarLayout;
    this.confirmTextView = confirmTextView;
    this.nicknameEditText = nicknameEditText;
    this.skipTextView = skipTextView;
  }

  @NonNull
  public static ActivityPerfectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPerfectionInfoBinding>inflateInternal(inflater, R.layout.activity_perfection_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerfectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the returned root view is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<ActivityPerfectionInfoBinding>inflateInternal(inflater, R.layout.activity_perfection_info, null, false, component);
  }

  public static ActivityPerfectionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPerfectionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from activity_perfection_info.
    return (ActivityPerfectionInfoBinding)bind(component, view, R.layout.activity_perfection_info);
  }
}
