package com.alibaba.android.arouter.routes;

import cn.solsarix.arouter.DegradeServiceImpl;
import cn.solsarix.arouter.GsonSerializationService;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * The services of the "app" group by the interface they are asked for (ARouter.navigation(Class)); their paths
 * are in ARouter$$Group$$app.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Keyed by the full interface name, so moving or renaming the interface breaks the lookup;
    // -2147483648 equals Integer.MIN_VALUE used elsewhere.
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/app/degrade", "app", null, -1, -2147483648));
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, GsonSerializationService.class, "/app/service/serialize/gson", "app", null, -1, -2147483648));
  }
}
