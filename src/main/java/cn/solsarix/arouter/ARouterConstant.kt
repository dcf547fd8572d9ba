package cn.solsarix.arouter

/**
 * Bit flags for Postcard extra. Combine them with or; interceptors test each bit with and.
 */
object ARouterConstant {

    /**
     * 路由标志 - 要求先初始化应用, 首页
     */
    const val ROUTE_FLAG_HOME_START = 1

    /**
     * 路由标志 - 要求先登录
     */
    const val ROUTE_FLAG_LOGIN = 1 shl 1

    /**
     * 路由标志 - 要求先登录， 先初始化应用，首页
     */
    const val ROUTE_FLAG_LOGIN_START = ROUTE_FLAG_HOME_START or ROUTE_FLAG_LOGIN

    /**
     * 路由标志 - 不要先启动应用
     */
    const val ROUTE_FLAG_WITHOUT_APP_START = 1 shl 2

    /**
     * 路由标志 - 不要检查隐私政策
     */
    const val ROUTE_FLAG_WITHOUT_PRIVACY = 1 shl 3
}
