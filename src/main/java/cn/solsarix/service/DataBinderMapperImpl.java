/*
 * Maps this module's two data-binding layouts to their binding classes. getDataBinder first turns
 * the resource layout id into a local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the expected "layout/..._0" string and builds the matching binding.
 * getLayoutId goes the other way, from tag to resource id, and convertBrIdToString names the BR
 * variable ids. collectDependencies lists three more mappers whose layouts the binding runtime
 * must also resolve.
 */
package cn.solsarix.service;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.service.databinding.ServiceChargeStationInstallActivityBindingImpl;
import cn.solsarix.service.databinding.ServiceItemStationFeeBindingImpl;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** generated */
@SuppressWarnings("deprecation")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get answers 0 for an unknown key, so 0 means
   * "not this module's layout".
   */
  private static final int LAYOUT_SERVICECHARGESTATIONINSTALLACTIVITY = 1;

  private static final int LAYOUT_SERVICEITEMSTATIONFEE = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_charge_station_install_activity, LAYOUT_SERVICECHARGESTATIONINSTALLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_station_fee, LAYOUT_SERVICEITEMSTATIONFEE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id from another module maps to 0 and falls through to null, which leaves it to the
    // other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag is what tells which layout file the view came from; without it no binding can be
        // chosen.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SERVICECHARGESTATIONINSTALLACTIVITY: {
          // Only the _0 variant of each layout is known; a view with the right layout id but any
          // other tag is rejected.
          if ("layout/service_charge_station_install_activity_0".equals(tag)) {
            return new ServiceChargeStationInstallActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for service_charge_station_install_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEITEMSTATIONFEE: {
          if ("layout/service_item_station_fee_0".equals(tag)) {
            return new ServiceItemStationFeeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for service_item_station_fee is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * No layout here is bound from several roots: after the tag check on the first view, every path
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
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
    if (tag == null) {
      return 0;
    }
    // An unknown tag answers 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for an id that is not in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.elbedor.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holder classes keep these tables from being built until a lookup first needs them.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.feeModel, "feeModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, so getLayoutId(tag) and
     * getDataBinder agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/service_charge_station_install_activity_0", R.layout.service_charge_station_install_activity);
      sKeys.put("layout/service_item_station_fee_0", R.layout.service_item_station_fee);
    }
  }
}
