/*
 * Binds the activity_test_drive_store layout: city and tag text, an empty-state text, a
 * RecyclerView of stores inside a SmartRefreshLayout, and a nearest-store block. That block is
 * held as a nested ItemTestDriveStoreBinding rather than a plain view, so its own views are
 * reached through itemNearestLayout. The static inflate and bind overloads fill in the default
 * component when none is given, then forward to ViewDataBinding.inflateInternal or bind with this
 * layout id.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityTestDriveStoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final TextView emptyText;

  /**
   * This is a child binding for an included item layout. The concrete subclass registers it and
   * forwards invalidation, pending checks, the lifecycle owner and rebind passes to it.
   */
  @NonNull
  public final ItemTestDriveStoreBinding itemNearestLayout;

  @NonNull
  public final LinearLayout nearestInfoLayout;

  @NonNull
  public final RecyclerView storeRecyclerView;

  /**
   * The concrete subclass maps this view from slot 0, which is the root of the inflated tree.
   */
  @NonNull
  public final SmartRefreshLayout storeRefreshLayout;

  @NonNull
  public final LinearLayout tagInfoLayout;

  @NonNull
  public final TextView tagTextView;

  /**
   * _localFieldCount tells the base class how many fields are observed; the concrete subclass
   * passes 1, for the nested item binding.
   */
  protected ActivityTestDriveStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cityTextView, TextView emptyText,
      ItemTestDriveStoreBinding itemNearestLayout, LinearLayout nearestInfoLayout,
      RecyclerView storeRecyclerView, SmartRefreshLayout storeRefreshLayout,
      LinearLayout tagInfoLayout, TextView tagTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityTextView = cityTextView;
    this.emptyText = emptyText;
    this.itemNearestLayout = itemNearestLayout;
    this.nearestInfoLayout = nearestInfoLayout;
    this.storeRecyclerView = storeRecyclerView;
    this.storeRefreshLayout = storeRefreshLayout;
    this.tagInfoLayout = tagInfoLayout;
    this.tagTextView = tagTextView;
  }

  @NonNull
  public static ActivityTestDriveStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTestDriveStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityTestDriveStoreBinding>inflateInternal(inflater, cn.solsarix.R.layout.activity_test_drive_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestDriveStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTestDriveStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view with no parent layout parameters.
    return ViewDataBinding.<ActivityTestDriveStoreBinding>inflateInternal(inflater, cn.solsarix.R.layout.activity_test_drive_store, null, false, component);
  }

  public static ActivityTestDriveStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTestDriveStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout, then narrows the
    // result to this type.
    return (ActivityTestDriveStoreBinding)bind(component, view, cn.solsarix.R.layout.activity_test_drive_store);
  }
}
