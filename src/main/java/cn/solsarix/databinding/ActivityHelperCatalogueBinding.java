/*
 * Binds the helper-catalogue layout's two views, a FrameLayout and a search EditText, as public
 * final fields. Static inflate overloads build the binding from R.layout.activity_helper_catalogue
 * through ViewDataBinding.inflateInternal, and bind wraps an existing view. The short overloads
 * supply DataBindingUtil.getDefaultComponent().
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class ActivityHelperCatalogueBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout catalogueLayout;

  @NonNull
  public final EditText searchEditText;

  /**
   * Stores the views as given; a subclass supplies them along with the observable field count.
   */
  protected ActivityHelperCatalogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout catalogueLayout, EditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogueLayout = catalogueLayout;
    this.searchEditText = searchEditText;
  }

  @NonNull
  public static ActivityHelperCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelperCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityHelperCatalogueBinding>inflateInternal(inflater, R.layout.activity_helper_catalogue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelperCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelperCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches getRoot().
    return ViewDataBinding.<ActivityHelperCatalogueBinding>inflateInternal(inflater, R.layout.activity_helper_catalogue, null, false, component);
  }

  public static ActivityHelperCatalogueBinding bind(@NonNull View view) {
    // Uses the app-wide default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelperCatalogueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_helper_catalogue.
    return (ActivityHelperCatalogueBinding)bind(component, view, R.layout.activity_helper_catalogue);
  }
}
