/*
 * Holds typed references to the five views of the item_title_comment layout: a comment title text
 * view, a MixRadioGroup named filtrateGroup with two RadioButtons (defaultRadio and newestRadio),
 * and detailInfoLayout. ItemTitleCommentBindingImpl shows that detailInfoLayout is the root view
 * of the layout. The static factories create the binding by inflating the layout through
 * ViewDataBinding.inflateInternal, or by binding a tree that already exists. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.elbedor.ui.view.MixRadioGroup;
import cn.solsarix.R;

public abstract class ItemTitleCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentTitleTextView;

  @NonNull
  public final RadioButton defaultRadio;

  @NonNull
  public final LinearLayout detailInfoLayout;

  @NonNull
  public final MixRadioGroup filtrateGroup;

  @NonNull
  public final RadioButton newestRadio;

  /**
   * The two RadioButton parameters share a type; swapping them compiles but exchanges defaultRadio
   * and newestRadio.
   */
  protected ItemTitleCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentTitleTextView, RadioButton defaultRadio, LinearLayout detailInfoLayout,
      MixRadioGroup filtrateGroup, RadioButton newestRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTitleTextView = commentTitleTextView;
    this.defaultRadio = defaultRadio;
    this.detailInfoLayout = detailInfoLayout;
    this.filtrateGroup = filtrateGroup;
    this.newestRadio = newestRadio;
  }

  /**
   * attachToRoot true adds the inflated root to root; false only applies root's layout parameters.
   */
  @NonNull
  public static ItemTitleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The component may be null.
   */
  @NonNull
  @Deprecated
  public static ItemTitleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTitleCommentBinding>inflateInternal(inflater, R.layout.item_title_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent.
   */
  @NonNull
  public static ItemTitleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemTitleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTitleCommentBinding>inflateInternal(inflater, R.layout.item_title_comment, null, false, component);
  }

  /**
   * The view must come from item_title_comment; its root is the LinearLayout exposed as
   * detailInfoLayout.
   */
  public static ItemTitleCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding that the inherited bind returns.
   */
  @Deprecated
  public static ItemTitleCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTitleCommentBinding)bind(component, view, R.layout.item_title_comment);
  }
}
