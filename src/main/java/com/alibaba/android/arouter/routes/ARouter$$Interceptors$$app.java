package com.alibaba.android.arouter.routes;

import cn.solsarix.arouter.interceptor.AppStartInterceptor;
import cn.solsarix.arouter.interceptor.HomeInterceptor;
import cn.solsarix.arouter.interceptor.LoginInterceptor;
import cn.solsarix.arouter.interceptor.PrivacyCheckInterceptor;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

/**
 * The interceptors of the "app" module by their priority (RouteInterceptorPriority); the router runs them lowest
 * first on every navigation that is not a green channel.
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Keys are priorities and must stay unique; a second put under the same number replaces the
    // first. Privacy is checked before start, login and home.
    interceptors.put(50, PrivacyCheckInterceptor.class);
    interceptors.put(100, AppStartInterceptor.class);
    interceptors.put(500, LoginInterceptor.class);
    interceptors.put(1000, HomeInterceptor.class);
  }
}
