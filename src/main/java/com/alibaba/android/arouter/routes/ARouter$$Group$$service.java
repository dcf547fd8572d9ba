/*
 * Registers nine charging-related activities under their paths in the map the router passes in.
 * Each entry gives the activity class, the path again, the group name "service" and, for two
 * routes, a map of extra names to type codes. Every entry here passes -1 and Integer.MIN_VALUE as
 * its last two arguments.
 */
package com.alibaba.android.arouter.routes;

import cn.solsarix.service.ChargeCompleteActivity;
import cn.solsarix.service.ChargeOrderDetailActivity;
import cn.solsarix.service.ChargeOrderListActivity;
import cn.solsarix.service.ChargePayActivity;
import cn.solsarix.service.ChargePaySuccessActivity;
import cn.solsarix.service.ChargeScanResultActivity;
import cn.solsarix.service.ChargeStatusActivity;
import cn.solsarix.service.MiddleWareActivity;
import cn.solsarix.service.ScanQRActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Holds every route of the "service" group (charging), loaded on first use of a path that starts
 * with "/service/". The parameter maps give each extra's type code: 3 an int, 8 a String.
 */
public class ARouter$$Group$$service implements IRouteGroup {
  /**
   * Each put uses the path as its key, so calling this again writes the same keys and replaces the
   * earlier entries.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Two String extras whose keys are upper case, unlike the lower-case keys of the pay route.
    // Keys are compared letter for letter, so a caller must use exactly these spellings.
    atlas.put("/service/charge/complete", RouteMeta.build(RouteType.ACTIVITY, ChargeCompleteActivity.class, "/service/charge/complete", "service", new java.util.HashMap<String, Integer>(){{put("KEY_CHARGE_SEQ", 8); put("KEY_OPERATOR_ID", 8); }}, -1, Integer.MIN_VALUE));
    // A null parameter map means this route declares no extras.
    atlas.put("/service/charge/order/detail", RouteMeta.build(RouteType.ACTIVITY, ChargeOrderDetailActivity.class, "/service/charge/order/detail", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/charge/order/list", RouteMeta.build(RouteType.ACTIVITY, ChargeOrderListActivity.class, "/service/charge/order/list", "service", null, -1, Integer.MIN_VALUE));
    // Four String extras, the total money among them, so that amount is declared as text, not as a
    // number.
    atlas.put("/service/charge/pay", RouteMeta.build(RouteType.ACTIVITY, ChargePayActivity.class, "/service/charge/pay", "service", new java.util.HashMap<String, Integer>(){{put("key_order_total_money", 8); put("key_order_operator_id", 8); put("key_order_start_charge_seq", 8); put("key_order_operator_name", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/service/charge/pay_success", RouteMeta.build(RouteType.ACTIVITY, ChargePaySuccessActivity.class, "/service/charge/pay_success", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/charge/scan/result", RouteMeta.build(RouteType.ACTIVITY, ChargeScanResultActivity.class, "/service/charge/scan/result", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/charge/status", RouteMeta.build(RouteType.ACTIVITY, ChargeStatusActivity.class, "/service/charge/status", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/middle/ware", RouteMeta.build(RouteType.ACTIVITY, MiddleWareActivity.class, "/service/middle/ware", "service", null, -1, Integer.MIN_VALUE));
    // The map key, the path argument and its "/service/" prefix must all agree with the group name
    // "service", or the route is filed under a path its group does not hold.
    atlas.put("/service/qr/scan", RouteMeta.build(RouteType.ACTIVITY, ScanQRActivity.class, "/service/qr/scan", "service", null, -1, Integer.MIN_VALUE));
  }
}
