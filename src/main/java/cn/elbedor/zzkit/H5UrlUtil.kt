/*
 * Builds H5 page URLs from BaseEnvironment.H5_HOST plus a path and query. Plain vals are evaluated
 * once, when the object is first used, so the host, app version name and status bar height they
 * contain are fixed from then on. Properties with getters and the functions rebuild their string
 * on every access, so they pick up the current login token and user. Entries containing %s or %d
 * are templates that callers fill by formatting before loading the page.
 */
package cn.elbedor.zzkit

import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.helper.ZZUserHelper
import cn.solsarix.environment.BaseEnvironment

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * BIND_CAR_GUIDE_URL and SF5_DETAIL use a fixed host instead of H5_HOST, so they do not change
 * with the environment.
 */
object H5UrlUtil {
    /**
     * 用户协议
     */
    val LOGIN_USER_AGREEMENT = BaseEnvironment.H5_HOST + "/pub/read.html?key=user-agreement"

    /**
     *  用户隐私协议（前身）
     */
    val USER_PRIVACY_AGREEMENT = BaseEnvironment.H5_HOST + "/pub/read.html?key=privacy-agreement"

    /**
     * 门店订单协议（小订单）
     */
    val SMALL_ORDER_AGREEMENT = BaseEnvironment.H5_HOST + "/pub/read.html?key=small-order-agreement"

    /**
     * 大订单协议
     */
    val BIG_ORDER_AGREEMENT = BaseEnvironment.H5_HOST + "/pub/read.html?key=big-order-agreement"

    /**
     * 支付协议
     */
    val USER_PAY_AGREEMENT = BaseEnvironment.H5_HOST + "/pub/read.html?key=payment_agreement"

    /**
     * 安装点协议
     */
    val INSTALL_STATION_AGREEMENT = BaseEnvironment.H5_HOST + "/pub/read.html?key=charging-pile-rights"

    /**
     * 金融计算器
     */
    val FINANCIAL_CALCULATOR = BaseEnvironment.H5_HOST + "/dist/#/h5/financial-calculator"

    /**
     * 用户隐私协议全文
     */
    val USER_PRIVACY_AGREEMENT_NEW = BaseEnvironment.H5_HOST + "/pub/privacy-agreement.html?v=" + AppUtils.getAppVersionName()

    /**
     * 抽奖活动
     */
    val LOTTERY_ACTIVITY: String
        get() = BaseEnvironment.H5_HOST + "/h5/lottery/01.html?lotterySn=%s&loginToken=" + ZZUserHelper.getToken()

    /**
     * 车辆绑定指引
     */
    const val BIND_CAR_GUIDE_URL = "https://app-admin.example/dist/#/h5/how-bind-car"

    /**
     * SF5尊享权益
     */
    const val SF5_DETAIL = "http://app-admin.example/dist/#/h5/user-right"

    /**
     * 用户签到
     */
    val USER_SIGN_IN = BaseEnvironment.H5_HOST + "/h5/checkin.html?token=%s&topBarHeight=" +
            SizeUtils.px2dp(BarUtils.getStatusBarHeight().toFloat())


    /**
     * 取车服务
     */
    val PICK_CAR: String
        get() {
            // When there is no user, cloudToken and tspToken become empty values. The login token
            // is read from ZZUserHelper on each access.
            return BaseEnvironment.H5_HOST + "/h5/service/pick-car.html?" +
                    "loginToken=" + ZZUserHelper.getToken() +
                    "&cloudToken=" + (UserManager.getUser()?.cloudToken ?: "") +
                    "&tspToken=" + (UserManager.getUser()?.tspToken ?: "") +
                    "&titlebar_mode=2"
        }

    /**
     * 我的问卷详情
     */
    val MINE_QUESTIONNAIRE_DETAIL = BaseEnvironment.H5_HOST + "/h5/my/survey-detail.html?uuid=%s"

    /**
     * 试驾有礼
     */
    val TEST_DRIVING_LOTTERY_ACTIVITY: String
        get() = BaseEnvironment.H5_HOST + "/h5/pages/try-driving-lottery-info.html?loginToken=" +
                ZZUserHelper.getToken()

    /**
     * 我的奖励
     */
    val MINE_REWARD: String
        get() = BaseEnvironment.H5_HOST + "/h5/my/reward-orders.html?loginToken=" +
                ZZUserHelper.getToken()

    /**
     * 我的问卷列表
     */
    val MINE_QUESTIONNAIRE_LIST: String
        get() = BaseEnvironment.H5_HOST + "/h5/my/survey-list.html?loginToken=" +
                ZZUserHelper.getToken()

    /**
     * 帖子详情
     */
    val LONG_POST_DETAIL: String
        get() = BaseEnvironment.H5_HOST + "/h5/post/detail.html?postId=%d&loginToken=" +
                ZZUserHelper.getToken() + "&statusBarHeight=" + SizeUtils.px2dp(BarUtils.getStatusBarHeight().toFloat())

    /**
     * web端分享详情
     */
    val LONG_WEB_POST_DETAIL: String
        get() = BaseEnvironment.H5_HOST + "/h5/post/detail.html?%s&loginToken=" +
                ZZUserHelper.getToken() + "&statusBarHeight=" + SizeUtils.px2dp(BarUtils.getStatusBarHeight().toFloat())

    /**
     * 商品详情H5 url
     */
    fun getCommodityDetailUrl(sn: String): String {
        // The sn is appended as given. For example, sn A1 gives
        // /h5/store/product-detail.html?sn=A1&loginToken= followed by the current token.
        return BaseEnvironment.H5_HOST + "/h5/store/product-detail.html?sn=" + sn + "&loginToken=" + ZZUserHelper.getToken()
    }

    /**
     * 商城物流跟踪
     * @param sn 订单code
     * @param shoppingSn 物流单号
     */
    fun getMallLogistics(sn: String, shoppingSn: String): String {
        // The order number, the shipping number and the cloud user id from UserManager are read at
        // call time and joined into the query unchanged.
        return BaseEnvironment.H5_HOST + "/h5/store/show-shipping-traces.html?orderSn=" + sn +
                "&shippingSn=" + shoppingSn + "&cloudUserId=" + UserManager.getCloudUserId()
    }
}
