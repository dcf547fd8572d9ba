/*
 * Runs at process start. onCreate stores the instance and always runs preInit, which sets the
 * environment value, registers the router and pre-sets push. It runs init (map SDK, location
 * client, X5 web kernel, push, share) only when PrivacyUtil reports local privacy consent. Route
 * classes are registered by reflection before ARouter.init, and route groups are added by class
 * name after it. A push click handler parses survey notifications and opens the in-app browser.
 */
package cn.solsarix

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import cn.elbedor.share.ShareUtil
import cn.elbedor.ui.BaseApplication
import cn.elbedor.zzkit.H5UrlUtil
import cn.elbedor.zzkit.ZZUtil
import cn.solsarix.environment.BaseEnvironment
import cn.solsarix.home.LocationManager
import cn.solsarix.util.PrivacyUtil
import cn.solsarix.util.PushHandler
import cn.solsarix.util.logE
import cn.solsarix.webview.InnerBrowser
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Interceptors$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$app`
import com.tencent.smtt.sdk.QbSdk
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage

class CarApplication : BaseApplication() {

    var locationManager: LocationManager? = LocationManager()


    companion object {
        // Set at the start of onCreate, so it stays null until the application has been created.
        var INSTANCE: CarApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        // preInit runs on every start, before the consent check. Work placed in init does not run
        // when no local consent is stored.
        preInit()
        if (PrivacyUtil.isLocalPrivacyPermitted()) {
            init()
        }
    }

    fun preInit() {
        initEnv()
        initARouter()
        PushHandler.preInit(this)
    }

    override fun init() {
        super.init()
        try {
            // All three calls share one try. If the map SDK throws UnsatisfiedLinkError, the
            // location client and X5 setup are skipped as well, but push and share below still
            // run.
            initBaiduMap()
            locationManager?.initLocationClient(this)
            initX5()
        } catch (e: UnsatisfiedLinkError) {
            e.printStackTrace()
            ZZUtil.log("不支持百度地图")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PushHandler.init()
        ShareUtil.init()
    }

    /**
     * The router with its route groups, added through its public API: there is no build step
     * here that registers them.
     */
    private fun initARouter() {
        // The register plugin's step, before init (init then skips scanning the dex files): the router's
        // own groups (the Autowired and interceptor services), the services asked for by their
        // interface (serialization, degrade) and the app's interceptors.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        for (index in listOf("ARouter\$\$Root\$\$arouterapi", "ARouter\$\$Providers\$\$arouterapi"))
            // A null receiver works because register is static. Each call gets a fully qualified
            // class name.
            register.invoke(null, "com.alibaba.android.arouter.routes.$index")
        register.invoke(null, `ARouter$$Providers$$app`::class.java.name)
        register.invoke(null, `ARouter$$Interceptors$$app`::class.java.name)
        ARouter.init(this)
        // Groups are named as ARouter names its generated route classes, and loaded by that name.
        for (group in arrayOf("app", "service", "mine")) {
            try {
                // For "app" this loads com.alibaba.android.arouter.routes.ARouter$$Group$$app. A
                // missing class is only logged, so the other groups are still added.
                val type = Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$$group")
                // Only ClassNotFoundException is caught. A class without a public no-argument
                // constructor, or one that is not an IRouteGroup, throws out of preInit.
                ARouter.getInstance().addRouteGroup(type.getConstructor().newInstance() as IRouteGroup)
            } catch (e: ClassNotFoundException) {
                logE("route group $group is not in this build")
            }
        }
    }

    private fun initBaiduMap() {
        SDKInitializer.initialize(this)
        // Set right after initialize, so the map SDK uses BD09LL latitude and longitude
        // coordinates.
        SDKInitializer.setCoordType(CoordType.BD09LL)
    }

    private fun initEnv() {
        // Writes the same value to the "env_config" store and to SERVER_ENV on every start,
        // replacing whatever was stored before.
        SPUtils.getInstance("env_config").put("env", 0)
        BaseEnvironment.SERVER_ENV = 0
    }

    private fun initX5() {
        val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(arg0: Boolean) {
            }

            override fun onCoreInitFinished() {
            }
        }
        //x5内核初始化接口
        QbSdk.initX5Environment(baseContext, cb)

        val map: MutableMap<String, Any> = LinkedHashMap()
        map["use_speedy_classloader"] =true
        map["use_dexloader_service"] = true
        // The settings are passed after initX5Environment has been called with baseContext.
        QbSdk.initTbsSettings(map)
    }

    /**
     * For a custom action, it parses extra["data"] as a JSON object. It opens InnerBrowser on the
     * questionnaire list only when the nested data.messageTypeCode is APP_NEW_SURVEY, as in
     * {"data":{"messageTypeCode":"APP_NEW_SURVEY"}}. Any exception ends handling with no action.
     */
    private val notificationClickHandler = object: UmengNotificationClickHandler(){
        override fun dealWithCustomAction(context: Context, msg: UMessage) {
            super.dealWithCustomAction(context, msg)
            try {
                ZZUtil.log(msg.raw.toString())
                var data = msg.extra.get("data")
                // isEmpty is true for both null and "", so a message without this extra returns
                // before any parsing.
                if (TextUtils.isEmpty(data)) {
                    return
                }
                val type = object : TypeToken<Map<String, Any>>() {}.type
                val map = GsonUtils.fromJson<Map<String, Any>>(data, type)
                if (map.containsKey("data")) {
                    val subMapObj = map["data"]
                    if (subMapObj is Map<*, *>) {
                        val subMap: Map<String, Any> = subMapObj as Map<String, Any>
                        // == calls equals, so only a string value equal to this code matches.
                        if (subMap["messageTypeCode"] == "APP_NEW_SURVEY") {
                            val bundle = Bundle()
                            bundle.putString("url", H5UrlUtil.MINE_QUESTIONNAIRE_LIST)
                            ActivityUtils.startActivity(bundle, InnerBrowser::class.java)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

}
