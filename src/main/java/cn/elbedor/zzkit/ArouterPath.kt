/*
 * Collects router path constants in one object. Each value is a slash-separated path whose first
 * segment groups the pages, here app or mine.
 */
package cn.elbedor.zzkit

object ArouterPath {
    //车辆绑定
    const val VEHICLE_EXAM = "/app/vehicle/exam"

    //试驾预约
    const val VEHICLE_TEST = "/app/vehicle/test"

    //sf5商城
    const val VEHICLE_BUY_CAR = "/app/vehicle/buyCar"

    //提交订单
    const val VEHICLE_BUY_CAR_SUBMIT_ORDER = "/app/vehicle/submitOrder"

    //车型管理（我要买车）
    const val VEHICLE_MANAGER = "/app/vehicle/manager"

    //用户详情
    const val USER_DETAIL = "/app/user/detail"
    //论坛详情
    const val ARTICLE_DETAIL = "/app/article/detail"

    //协议页面
    const val MINE_AGREEMENT_DETAIL = "/mine/agreement/detail"

    //我的订单
    const val MINE_ORDER_LIST = "/app/mine/orderList"
}
