/*
 * Maps this module's data-binding layouts to their generated binding classes. A layout resource id
 * is first turned into a local index through a lookup table. The root view's tag is then checked
 * against the tag expected for that layout, and the matching Impl is built. A second table turns
 * tag strings back into layout ids, and a third turns property ids into names. collectDependencies
 * returns further mappers so that layouts outside these three can be resolved too.
 */
package cn.solsarix.car;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.car.databinding.CarActivityServiceOrderDetailBindingImpl;
import cn.solsarix.car.databinding.CarItemListRecordBindingImpl;
import cn.solsarix.car.databinding.CarItemServiceOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** generated */
@SuppressWarnings("deprecation")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get yields 0 for an absent key, and
   * getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_CARACTIVITYSERVICEORDERDETAIL = 1;

  private static final int LAYOUT_CARITEMLISTRECORD = 2;

  private static final int LAYOUT_CARITEMSERVICEORDER = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_activity_service_order_detail, LAYOUT_CARACTIVITYSERVICEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_item_list_record, LAYOUT_CARITEMLISTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_item_service_order, LAYOUT_CARITEMSERVICEORDER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.car_item_list_record maps to 2, while a layout id not in the table
    // gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view inflated from a data-binding layout carries a tag naming its layout; without a tag
      // no binding class can be chosen, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CARACTIVITYSERVICEORDERDETAIL: {
          // Only the _0 tag variant is accepted, so any other tag on a known layout is an error
          // rather than a null result.
          if ("layout/car_activity_service_order_detail_0".equals(tag)) {
            return new CarActivityServiceOrderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_activity_service_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CARITEMLISTRECORD: {
          if ("layout/car_item_list_record_0".equals(tag)) {
            return new CarItemListRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_item_list_record is invalid. Received: " + tag);
        }
        case  LAYOUT_CARITEMSERVICEORDER: {
          if ("layout/car_item_service_order_0".equals(tag)) {
            return new CarItemServiceOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_item_service_order is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // None of the three layouts is built here from several root views. For a known layout only the
    // first view's tag is checked, and every path that does not throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same value the lookup table above uses for an unknown
    // layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id the table does not hold.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.elbedor.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(1, "listModel");
      sKeys.put(2, "local");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/car_activity_service_order_detail_0", R.layout.car_activity_service_order_detail);
      sKeys.put("layout/car_item_list_record_0", R.layout.car_item_list_record);
      sKeys.put("layout/car_item_service_order_0", R.layout.car_item_service_order);
    }
  }
}
