/*
 * Registers the routes of the "app" group in the router's path table. Each path maps to a
 * RouteMeta that holds the target class, the route type, the group, the typed extras the route
 * accepts, a priority and an extra flags word. The router calls loadInto with its shared map the
 * first time a path of this group is looked up, and later lookups read only that map. Activity
 * routes start screens, and the two provider routes name service classes the router builds on
 * demand.
 */
package com.alibaba.android.arouter.routes;

import cn.solsarix.arouter.ARouterConstant;
import cn.solsarix.arouter.DegradeServiceImpl;
import cn.solsarix.arouter.GsonSerializationService;
import cn.solsarix.arouter.PrivacyCheckActivity;
import cn.solsarix.find.post.ArticleDetailActivity;
import cn.solsarix.home.HomeActivity;
import cn.solsarix.login.LoginActivity;
import cn.solsarix.message.AuditCommentFailActivity;
import cn.solsarix.message.AuditPostFailActivity;
import cn.solsarix.message.AuditStatusActivity;
import cn.solsarix.message.SystemMessageDetailActivity;
import cn.solsarix.message.SystemMessageListActivity;
import cn.solsarix.other.StartActivity;
import cn.solsarix.user.OrderListActivity;
import cn.solsarix.user.UserInfoActivity;
import cn.solsarix.vehicle.PurchaseChooseVersionActivity;
import cn.solsarix.vehicle.PurchaseOrderActivity;
import cn.solsarix.vehicle.TestDriveActivity;
import cn.solsarix.vehicle.manager.VehicleExamActivity;
import cn.solsarix.vehicle.manager.VehicleManagerListActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Every entry passes group "app" and priority -1. A later put with the same key replaces the
 * earlier entry, so each path must stay unique.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map names each extra the target accepts and gives the router's type code for
    // it. postId and type both use code 3, the same code userId uses below, so all three are read
    // as the same kind of value.
    atlas.put("/app/activity/detail", RouteMeta.build(RouteType.ACTIVITY, ArticleDetailActivity.class, "/app/activity/detail", "app", new java.util.HashMap<String, Integer>(){{put("postId", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/user/detail", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/app/user/detail", "app", new java.util.HashMap<String, Integer>(){{put("userId", 3); }}, -1, Integer.MIN_VALUE));
    // The map key keeps its camel case, while the path stored in the RouteMeta is all lower case,
    // as in the other camel-case routes. A null parameter map declares no typed extras.
    atlas.put("/app/mine/orderList", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/app/mine/orderlist", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/vehicle/buyCar", RouteMeta.build(RouteType.ACTIVITY, PurchaseChooseVersionActivity.class, "/app/vehicle/buycar", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/vehicle/exam", RouteMeta.build(RouteType.ACTIVITY, VehicleExamActivity.class, "/app/vehicle/exam", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/vehicle/manager", RouteMeta.build(RouteType.ACTIVITY, VehicleManagerListActivity.class, "/app/vehicle/manager", "app", null, -1, Integer.MIN_VALUE));
    // The car configurator's order and test drive buttons lead to the vehicle part's screens.
    atlas.put("/app/vehicle/submitOrder", RouteMeta.build(RouteType.ACTIVITY, PurchaseOrderActivity.class, "/app/vehicle/submitorder", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/vehicle/test", RouteMeta.build(RouteType.ACTIVITY, TestDriveActivity.class, "/app/vehicle/test", "app", null, -1, Integer.MIN_VALUE));
    // The start, login, privacy check and degrade pages the app core navigates to by path. The start is opened
    // by the privacy and start interceptors while they hold a route: its flags let it past them.
    atlas.put("/app/start", RouteMeta.build(RouteType.ACTIVITY, StartActivity.class, "/app/start", "app", null, -1, ARouterConstant.ROUTE_FLAG_WITHOUT_APP_START | ARouterConstant.ROUTE_FLAG_WITHOUT_PRIVACY));
    // Unlike /app/start above, whose extra ORs two flag constants together, login and every route
    // after it pass Integer.MIN_VALUE as the extra instead of those flags.
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/privacy/check", RouteMeta.build(RouteType.ACTIVITY, PrivacyCheckActivity.class, "/app/privacy/check", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/app/main", "app", null, -1, Integer.MIN_VALUE));
    // This is a provider entry, so the router creates DegradeServiceImpl, calls its init and keeps
    // the instance instead of starting an Activity.
    atlas.put("/app/degrade", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/app/degrade", "app", null, -1, Integer.MIN_VALUE));
    // The system messages and the audit pages (the message is handed over as JSON by withObject), and the
    // serialization service that does it.
    atlas.put("/app/sys/msg/list", RouteMeta.build(RouteType.ACTIVITY, SystemMessageListActivity.class, "/app/sys/msg/list", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/sys/msg/detail", RouteMeta.build(RouteType.ACTIVITY, SystemMessageDetailActivity.class, "/app/sys/msg/detail", "app", null, -1, Integer.MIN_VALUE));
    // All three audit pages declare KEY_SYS_MSG with type code 11. The sender must put the message
    // under that exact key for injection to fill the field.
    atlas.put("/app/audit/status", RouteMeta.build(RouteType.ACTIVITY, AuditStatusActivity.class, "/app/audit/status", "app", new java.util.HashMap<String, Integer>(){{put("KEY_SYS_MSG", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/audit/post/fail", RouteMeta.build(RouteType.ACTIVITY, AuditPostFailActivity.class, "/app/audit/post/fail", "app", new java.util.HashMap<String, Integer>(){{put("KEY_SYS_MSG", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/audit/comment/fail", RouteMeta.build(RouteType.ACTIVITY, AuditCommentFailActivity.class, "/app/audit/comment/fail", "app", new java.util.HashMap<String, Integer>(){{put("KEY_SYS_MSG", 11); }}, -1, Integer.MIN_VALUE));
    // Only one serialization provider is registered here. The router builds it once and reuses
    // that instance for each object extra it converts.
    atlas.put("/app/service/serialize/gson", RouteMeta.build(RouteType.PROVIDER, GsonSerializationService.class, "/app/service/serialize/gson", "app", null, -1, Integer.MIN_VALUE));
  }
}
