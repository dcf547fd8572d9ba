package com.alibaba.android.arouter.routes;

import cn.solsarix.mine.AgreementDetailActivity;
import cn.solsarix.mine.MyAgreementActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Holds every route of the "mine" group, so all paths here must start with "/mine/".
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  /**
   * Each key must equal the path given to RouteMeta.build, since the router finds routes by key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Type code 8 marks a String extra.
    atlas.put("/mine/agreement/detail", RouteMeta.build(RouteType.ACTIVITY, AgreementDetailActivity.class, "/mine/agreement/detail", "mine", new java.util.HashMap<String, Integer>(){{put("key_right_title", 8); put("key_right_desc", 8); }}, -1, Integer.MIN_VALUE));
    // No parameter types are declared for this route.
    atlas.put("/mine/agreement/list", RouteMeta.build(RouteType.ACTIVITY, MyAgreementActivity.class, "/mine/agreement/list", "mine", null, -1, Integer.MIN_VALUE));
  }
}
