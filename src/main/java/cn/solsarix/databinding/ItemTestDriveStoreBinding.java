/*
 * Holds references to the two text views of the item_test_drive_store layout, nameTextView and
 * locationTextView. Its static factories either inflate that layout through
 * ViewDataBinding.inflateInternal or wrap a view that is already inflated. The overloads that omit
 * a component forward to the deprecated ones with the default component.
 */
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

public abstract class ItemTestDriveStoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Both parameters are TextViews, so their order is the only thing that keeps name and location
   * from being swapped.
   */
  protected ItemTestDriveStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView locationTextView, TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationTextView = locationTextView;
    this.nameTextView = nameTextView;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only sizes it.
   */
  @NonNull
  public static ItemTestDriveStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The component may be null.
   */
  @NonNull
  @Deprecated
  public static ItemTestDriveStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTestDriveStoreBinding>inflateInternal(inflater, R.layout.item_test_drive_store, root, attachToRoot, component);
  }

  /**
   * Creates the view with no parent attached.
   */
  @NonNull
  public static ItemTestDriveStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The four-argument path with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemTestDriveStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTestDriveStoreBinding>inflateInternal(inflater, R.layout.item_test_drive_store, null, false, component);
  }

  /**
   * Expects a view inflated from item_test_drive_store.
   */
  public static ItemTestDriveStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding that the inherited bind returns.
   */
  @Deprecated
  public static ItemTestDriveStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTestDriveStoreBinding)bind(component, view, R.layout.item_test_drive_store);
  }
}
