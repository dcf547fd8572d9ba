/*
 * Holds project-wide settings: the API host and debug flag taken from BaseEnvironment and
 * BuildConfig, feature switches, action name suffixes, and app keys for sharing, messaging and
 * crash reporting.
 */
package cn.elbedor.zzkit

import cn.solsarix.environment.BaseEnvironment

import com.elbedor.BuildConfig

/**
 * zz 项目配置
 */
object ZZConfig {

    const val IMAGE_PATH = "zz"
    const val API_VERSION = ""

    /**
     * HOST and IS_DEBUG are plain vals, not const, because they are read from other classes when
     * ZZConfig is first used.
     */
    val HOST = BaseEnvironment.API_HOST
    val IS_DEBUG: Boolean? = BuildConfig.IS_DEBUG
    const val ALLOW_ANALYSIS = false
    const val ALLOW_PUSH = false

    const val FIRST_NO_VERSION = true//新功能引导页面是否显示、测试时只显示一次

    /**
     * 遵循 com.seres.(debug or ):模块名
     */
    const val ACTION_OTHER = ".other"
    const val ACTION_HOME = ".user.home"
    const val ACTION_LOGOUT = ".user.logout"

    /**
     * qq
     */
    const val SHARE_QQ_APP_ID = "YOUR_QQ_APP_ID"
    const val SHARE_QQ_APP_KEY = "YOUR_QQ_APP_KEY"

    /**
     * 微信
     */
    const val SHARE_WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID"
    const val SHARE_WEIXIN_APP_KEY = "YOUR_WEIXIN_APP_KEY"

    const val IM_APP_KEY = "YOUR_IM_APP_KEY"

    /**
     * bugly
     */
    const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"

}
