package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

/**
 * Binding for R.layout.layout_no_video; the only view it exposes is backHomeTextView, and the
 * concrete subclass fills it in from the inflated tree.
 */
public abstract class LayoutNoVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView backHomeTextView;

  protected LayoutNoVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backHomeTextView) {
    // The superclass must be set up before the view field is assigned, because it owns the root
    // view and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.backHomeTextView = backHomeTextView;
  }

  @NonNull
  public static LayoutNoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the default component, so any DataBindingComponent set on DataBindingUtil
    // applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid resolution issues in case an app-defined DataBindingComponent
   * has idenfical methods with DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static LayoutNoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when root is null no layout
    // params come from a parent.
    return ViewDataBinding.<LayoutNoVideoBinding>inflateInternal(inflater, R.layout.layout_no_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid resolution issues in case an app-defined DataBindingComponent
   * has idenfical methods with DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static LayoutNoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<LayoutNoVideoBinding>inflateInternal(inflater, R.layout.layout_no_video, null, false, component);
  }

  public static LayoutNoVideoBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_no_video; the cast below fails for any other
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid resolution issues in case an app-defined DataBindingComponent
   * has idenfical methods with DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#bind(Object, View, DataBindingComponent)}
   */
  @Deprecated
  public static LayoutNoVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (LayoutNoVideoBinding)bind(component, view, R.layout.layout_no_video);
  }
}
