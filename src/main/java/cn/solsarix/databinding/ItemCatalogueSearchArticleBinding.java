/*
 * Holds the content and name text views of the item_catalogue_search_article layout and offers
 * static factories to inflate that layout or wrap an existing view from it. Non-deprecated
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 * Those pass R.layout.item_catalogue_search_article to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result. Both view fields are final and set once in the
 * constructor.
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

public abstract class ItemCatalogueSearchArticleBinding extends ViewDataBinding {

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Content comes before name in this parameter list, the reverse of how the fields read; a
   * subclass must pass them in this order.
   */
  protected ItemCatalogueSearchArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTextView, TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.nameTextView = nameTextView;
  }

  /**
   * When attachToRoot is true the new view is also added to root; otherwise root only shapes the
   * layout params.
   */
  @NonNull
  public static ItemCatalogueSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogueSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCatalogueSearchArticleBinding>inflateInternal(inflater, R.layout.item_catalogue_search_article, root, attachToRoot, component);
  }

  /**
   * Creates a detached view with no parent, via the two-argument overload's null and false.
   */
  @NonNull
  public static ItemCatalogueSearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogueSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCatalogueSearchArticleBinding>inflateInternal(inflater, R.layout.item_catalogue_search_article, null, false, component);
  }

  /**
   * Reuses a view already built from item_catalogue_search_article instead of inflating one.
   */
  public static ItemCatalogueSearchArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogueSearchArticleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCatalogueSearchArticleBinding)bind(component, view, R.layout.item_catalogue_search_article);
  }
}
