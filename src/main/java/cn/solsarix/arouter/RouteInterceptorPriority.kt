package cn.solsarix.arouter

/**
 * 路由拦截器优先级
 */
object RouteInterceptorPriority {
    /**
     * 首页初始化
     */
    const val HOME = 1000

    /**
     * 登录
     */
    const val LOGIN = 500

    /**
     * 启动
     */
    const val START = 100

    /**
     * 隐私
     */
    const val PRIVACY = 50
}
