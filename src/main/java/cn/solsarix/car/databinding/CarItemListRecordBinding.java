/*
 * Declares the data-binding holder for the car_item_list_record layout: thirteen typed view fields
 * plus a bindable RecordInfoBean model. The class is abstract, so setListModel must come from a
 * concrete subclass. getListModel returns whatever mListModel holds, and this class never assigns
 * that field itself. Every inflate and bind overload ends in ViewDataBinding with this layout's
 * ID, using either the default binding component from DataBindingUtil or one passed in.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.car.R;
import cn.solsarix.car.record.DashLineView;
import cn.solsarix.car.record.RecordInfoBean;

public abstract class CarItemListRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView date1;

  @NonNull
  public final TextView date2;

  @NonNull
  public final TextView end;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final View line1;

  @NonNull
  public final DashLineView line2;

  @NonNull
  public final TextView mi;

  @NonNull
  public final View round1;

  @NonNull
  public final View round2;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView time;

  @Bindable
  protected RecordInfoBean mListModel;

  /**
   * The binding component, root and local field count go to ViewDataBinding unchanged; the views
   * are only stored here.
   */
  protected CarItemListRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView date1, TextView date2, TextView end, AppCompatImageView image,
      View line1, DashLineView line2, TextView mi, View round1, View round2, TextView speed,
      TextView start, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.date1 = date1;
    this.date2 = date2;
    this.end = end;
    this.image = image;
    this.line1 = line1;
    this.line2 = line2;
    this.mi = mi;
    this.round1 = round1;
    this.round2 = round2;
    this.speed = speed;
    this.start = start;
    this.time = time;
  }

  public abstract void setListModel(@Nullable RecordInfoBean listModel);

  @Nullable
  public RecordInfoBean getListModel() {
    return mListModel;
  }

  @NonNull
  public static CarItemListRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarItemListRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, which add the root afterwards, the attachToRoot flag goes
    // straight to the inflater here, and the binding comes back typed through inflateInternal.
    return ViewDataBinding.<CarItemListRecordBinding>inflateInternal(inflater, R.layout.car_item_list_record, root, attachToRoot, component);
  }

  @NonNull
  public static CarItemListRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarItemListRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarItemListRecordBinding>inflateInternal(inflater, R.layout.car_item_list_record, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static CarItemListRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarItemListRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's ID so ViewDataBinding can pick the matching binding; the result is cast
    // to this abstract type.
    return (CarItemListRecordBinding)bind(component, view, R.layout.car_item_list_record);
  }
}
