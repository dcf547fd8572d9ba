/*
 * Maps this module's seven layout resources to their binding classes for Android data binding.
 * getDataBinder turns a layout resource id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag string and builds the matching
 * BindingImpl. getLayoutId runs the reverse path, from tag string to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString resolves variable ids through InnerBrLookup, and
 * collectDependencies lists three other libraries' mappers so that their layouts can be resolved
 * as well.
 */
package cn.solsarix.mall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.mall.databinding.MallActivityConfirmOrderBindingImpl;
import cn.solsarix.mall.databinding.MallActivityOrderDetailBindingImpl;
import cn.solsarix.mall.databinding.MallActivityPayBindingImpl;
import cn.solsarix.mall.databinding.MallActivityPayStateBindingImpl;
import cn.solsarix.mall.databinding.MallItemGoodsBindingImpl;
import cn.solsarix.mall.databinding.MallItemShopOrderBindingImpl;
import cn.solsarix.mall.databinding.MallItemStoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so a result of
   * 0 means the layout does not belong to this module.
   */
  private static final int LAYOUT_MALLACTIVITYCONFIRMORDER = 1;

  private static final int LAYOUT_MALLACTIVITYORDERDETAIL = 2;

  private static final int LAYOUT_MALLACTIVITYPAY = 3;

  private static final int LAYOUT_MALLACTIVITYPAYSTATE = 4;

  private static final int LAYOUT_MALLITEMGOODS = 5;

  private static final int LAYOUT_MALLITEMSHOPORDER = 6;

  private static final int LAYOUT_MALLITEMSTORE = 7;

  /**
   * Resource id to local code, sized for the seven layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_activity_confirm_order, LAYOUT_MALLACTIVITYCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_activity_order_detail, LAYOUT_MALLACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_activity_pay, LAYOUT_MALLACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_activity_pay_state, LAYOUT_MALLACTIVITYPAYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_item_goods, LAYOUT_MALLITEMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_item_shop_order, LAYOUT_MALLITEMSHOPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_item_store, LAYOUT_MALLITEMSTORE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id outside the table the code is 0, the if is skipped and null is returned,
    // which leaves that layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of a binding layout carries a tag string such as layout/mall_item_store_0; when a
      // known layout has no tag, this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MALLACTIVITYCONFIRMORDER: {
          // Only the exact tag is accepted. For example, R.layout.mall_activity_pay maps to code
          // 3, and a root tagged layout/mall_activity_pay_1 fails this equals check and throws
          // IllegalArgumentException with that tag in the message.
          if("layout/mall_activity_confirm_order_0".equals(tag)) {
            return new MallActivityConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_activity_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLACTIVITYORDERDETAIL: {
          if("layout/mall_activity_order_detail_0".equals(tag)) {
            return new MallActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLACTIVITYPAY: {
          if("layout/mall_activity_pay_0".equals(tag)) {
            return new MallActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLACTIVITYPAYSTATE: {
          if("layout/mall_activity_pay_state_0".equals(tag)) {
            return new MallActivityPayStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_activity_pay_state is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLITEMGOODS: {
          if("layout/mall_item_goods_0".equals(tag)) {
            return new MallItemGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_item_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLITEMSHOPORDER: {
          if("layout/mall_item_shop_order_0".equals(tag)) {
            return new MallItemShopOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_item_shop_order is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLITEMSTORE: {
          if("layout/mall_item_store_0".equals(tag)) {
            return new MallItemStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_item_store is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since each stored code from 1
    // to 7 has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Overload for layouts with several root views; a null or empty array yields null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view's tag is still checked and a null tag throws, but no case
    // here builds a binding, so every path that does not throw ends in null.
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
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and that is mapped to 0; for example,
    // layout/mall_item_goods_0 yields R.layout.mall_item_goods. The keys are the same strings that
    // getDataBinder compares against.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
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

  /**
   * As a static nested class, this is initialized, and its table filled, only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "storeModel");
    }
  }

  /**
   * Maps each root tag string to its layout resource id. Its seven keys are exactly the tags
   * getDataBinder accepts, and the table is filled on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/mall_activity_confirm_order_0", R.layout.mall_activity_confirm_order);
      sKeys.put("layout/mall_activity_order_detail_0", R.layout.mall_activity_order_detail);
      sKeys.put("layout/mall_activity_pay_0", R.layout.mall_activity_pay);
      sKeys.put("layout/mall_activity_pay_state_0", R.layout.mall_activity_pay_state);
      sKeys.put("layout/mall_item_goods_0", R.layout.mall_item_goods);
      sKeys.put("layout/mall_item_shop_order_0", R.layout.mall_item_shop_order);
      sKeys.put("layout/mall_item_store_0", R.layout.mall_item_store);
    }
  }
}
