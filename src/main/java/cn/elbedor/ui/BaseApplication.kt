package cn.elbedor.ui

import android.app.Application
import cn.elbedor.zzkit.AMapLocationManager
import cn.solsarix.baselibrary.network.OkHttpHelper
import com.blankj.utilcode.util.Utils
import com.lzy.okgo.OkGo
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The app core's Application: the instance, the OkGo client with the request headers, and init()
 * for what may only run once the user has agreed to the privacy terms.
 */
open class BaseApplication : Application() {

    /**
     * Created in init(); its location client starts on the first startLocate.
     */
    var aMapLocationManager: AMapLocationManager? = null

    val mapLocationManager: AMapLocationManager?
        get() = aMapLocationManager

    override fun onCreate() {
        super.onCreate()
        // Reading INSTANCE before this line throws UninitializedPropertyAccessException.
        INSTANCE = this
        Utils.init(this)
        // This first access builds the lazy client.
        OkGo.getInstance().setOkHttpClient(httpClient)
    }

    open fun init() {
        // Safe to call again, since a second call keeps the existing manager.
        if (aMapLocationManager == null) aMapLocationManager = AMapLocationManager()
    }

    companion object {
        lateinit var INSTANCE: BaseApplication

        /**
         * OkGo's client: RequestInterceptor adds the token and content headers by host.
         */
        val httpClient: OkHttpClient by lazy {
            // RequestInterceptor is added first, so the logger sees the request after its headers
            // are added. BASIC logs only the request and response lines. Connect and read each
            // time out after 60 s.
            OkHttpClient.Builder()
                .addInterceptor(RequestInterceptor())
                .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
        }

        /**
         * For JSON bodies: the Retrofit layer's client with JSON headers.
         */
        val httpClient2: OkHttpClient
            @JvmName("httpClient2") get() = OkHttpHelper.getInstance().buildHttpClient(true)

        @JvmStatic
        fun getHttpClient2(): OkHttpClient = httpClient2
    }
}
