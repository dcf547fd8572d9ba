/*
 * Collects the ARouter route strings for the service module's pages: the middleware host, QR
 * scanning, charge orders, payment, charge status and station installation. Each route is a
 * compile-time constant, so it can serve both route annotations and navigation calls. Every value
 * starts with "/service/", the first path segment that ARouter uses as the group by default.
 */
package cn.solsarix.service.common

internal object ServiceARouterPath {

    /**
     * 中间件Activity
     */
    const val PATH_MIDDLE_WARE = "/service/middle/ware"

    /**
     * 充电订单详情
     */
    const val PATH_CHARGE_ORDER_DETAIL = "/service/charge/order/detail"

    /**
     * 充电订单列表
     */
    const val PATH_CHARGE_ORDER_LIST = "/service/charge/order/list"

    /**
     * 充电支付
     */
    const val PATH_CHARGE_PAY = "/service/charge/pay"

    /**
     * 充电支付成功
     */
    const val PATH_CHARGE_PAY_SUCCESS = "/service/charge/pay_success"

    /**
     * 充电完成
     */
    const val PATH_CHARGE_COMPLETE = "/service/charge/complete"

    /**
     * 充电状态
     */

    const val PATH_CHARGE_STATUS = "/service/charge/status"

    /**
     * 扫码界面
     */
    const val PATH_QR_SCAN = "/service/qr/scan"

    /**
     * 扫码结果-中间页面
     */
    const val PATH_CHARGE_SCAN_RESULT = "/service/charge/scan/result"

    /**
     * 场站安装
     */
    const val PATH_CHARGE_STATION_INSTALL = "/service/station/install"

    /**
     * 场站安装-订单列表
     */
    const val PATH_CHARGE_STATION_INSTALL_ORDER = "/service/station/order"

}
