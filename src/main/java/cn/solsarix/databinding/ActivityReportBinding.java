/*
 * Android data-binding base type for the activity_report layout, exposing three views: the commit
 * text view, the screenshot recycler view and the reason edit text. The static inflate overloads
 * build the layout, and the bind overloads wrap an existing view. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin, and only
 * those twins call ViewDataBinding.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solsarix.R;

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView commitTextView;

  @NonNull
  public final RecyclerView cutScreenRecyclerView;

  @NonNull
  public final EditText reasonEditText;

  /**
   * The subclass passes the three views in this order, and each is stored once as final.
   * _localFieldCount is handed to ViewDataBinding as is.
   */
  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commitTextView, RecyclerView cutScreenRecyclerView, EditText reasonEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitTextView = commitTextView;
    this.cutScreenRecyclerView = cutScreenRecyclerView;
    this.reasonEditText = reasonEditText;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps root and attachToRoot, so the tree attaches to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating for this layout goes through inflateInternal with R.layout.activity_report,
    // which yields the concrete binding for that layout.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot return a tree with no parent, so the caller must attach
    // getRoot() itself.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the inherited bind resolving the binding by this layout's id, then casts the
    // result.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
