package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

/**
 * Binding for item_search_more, exposing only the text view.
 */
@SuppressWarnings("unchecked")
public abstract class ItemSearchMoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView text;

  /**
   * Only one view has an id, so only text is a field.
   */
  protected ItemSearchMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  /**
   * Uses the default component; attachToRoot decides whether the view joins root now.
   */
  @NonNull
  public static ItemSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * DataBindingComponent instance retrieved from
   * {@link DataBindingUtil#getDefaultComponent()} will be passed automatically by generated Binders.
   */
  @Deprecated
  @NonNull
  public static ItemSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Unchecked cast; it holds only while R.layout.item_search_more yields this binding type.
    return (ItemSearchMoreBinding)ViewDataBinding.<ItemSearchMoreBinding>inflateInternal(inflater, R.layout.item_search_more, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflated with no parent, so no container layout params are applied.
   */
  @NonNull
  public static ItemSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}.
   * DataBindingComponent instance retrieved from
   * {@link DataBindingUtil#getDefaultComponent()} will be passed automatically by generated Binders.
   */
  @Deprecated
  @NonNull
  public static ItemSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemSearchMoreBinding)ViewDataBinding.<ItemSearchMoreBinding>inflateInternal(inflater, R.layout.item_search_more, null, false, bindingComponent);
  }

  /**
   * The view must be the root of item_search_more.
   */
  @NonNull
  public static ItemSearchMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}.
   * DataBindingComponent instance retrieved from
   * {@link DataBindingUtil#getDefaultComponent()} will be passed automatically by generated Binders.
   */
  @Deprecated
  @NonNull
  public static ItemSearchMoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id must match the layout the view came from.
    return (ItemSearchMoreBinding)bind(bindingComponent, view, R.layout.item_search_more);
  }
}
