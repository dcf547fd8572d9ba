/*
 * Declares the typed binding for the item_search_post layout: six public view references set by
 * the constructor, a bindable post model read back through getPostModel, and static factories.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with the item_search_post layout
 * id, and each bind overload ends in ViewDataBinding.bind. The short forms supply
 * DataBindingUtil's default component. The concrete subclass implements setPostModel and decides
 * how the model reaches the views.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;
import cn.solsarix.search.bean.ItemPostViewModel;
import cn.solsarix.search.view.SpannableTextView;

import com.lzy.ninegrid.NineGridView;

public abstract class ItemSearchPostBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final SpannableTextView content;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final AppCompatTextView praise;

  /**
   * The subclass's setPostModel writes this field and the getter only returns it, so it stays null
   * until a model is set.
   */
  @Bindable
  protected ItemPostViewModel mPostModel;

  /**
   * Subclasses pass the views they found in the inflated tree in the order comment, content,
   * createTime, location, nineGridView, praise. _localFieldCount sizes the base class's table of
   * observed fields.
   */
  protected ItemSearchPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView comment, SpannableTextView content, TextView createTime,
      AppCompatTextView location, NineGridView nineGridView, AppCompatTextView praise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.content = content;
    this.createTime = createTime;
    this.location = location;
    this.nineGridView = nineGridView;
    this.praise = praise;
  }

  public abstract void setPostModel(@Nullable ItemPostViewModel PostModel);

  @Nullable
  public ItemPostViewModel getPostModel() {
    return mPostModel;
  }

  @NonNull
  public static ItemSearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component for callers that have no binding component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchPostBinding>inflateInternal(inflater, R.layout.item_search_post, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchPostBinding>inflateInternal(inflater, R.layout.item_search_post, null, false, component);
  }

  /**
   * The view must already have been inflated from item_search_post; the default component is used.
   */
  public static ItemSearchPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSearchPostBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchPostBinding)bind(component, view, R.layout.item_search_post);
  }
}
