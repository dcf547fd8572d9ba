/*
 * Gives typed access to the single name text view of the item_catalogue_article layout and static
 * factories that either inflate that layout or bind to a view already built from it. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_catalogue_article and cast the result to this type.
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

public abstract class ItemCatalogueArticleBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameTextView;

  /**
   * The view is stored once and never reassigned, so the field points at the same TextView for the
   * binding's whole life.
   */
  protected ItemCatalogueArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
  }

  @NonNull
  public static ItemCatalogueArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogueArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCatalogueArticleBinding>inflateInternal(inflater, R.layout.item_catalogue_article, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view to a parent itself.
   */
  @NonNull
  public static ItemCatalogueArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogueArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCatalogueArticleBinding>inflateInternal(inflater, R.layout.item_catalogue_article, null, false, component);
  }

  /**
   * For a view that already came from item_catalogue_article, for example in a recycled row.
   */
  public static ItemCatalogueArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogueArticleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCatalogueArticleBinding)bind(component, view, R.layout.item_catalogue_article);
  }
}
