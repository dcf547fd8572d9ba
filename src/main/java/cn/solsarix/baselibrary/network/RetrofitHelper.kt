/*
 * Hands out one Retrofit instance per backend, creating each lazily on first request and then
 * caching it. Three shared Retrofit.Builder templates choose the OkHttp client: the general client
 * with isJson false, the one with isJson true, and the pinned car client. Service, search and 2.0
 * instances all build from jsonBuilder, which baseUrl mutates, so each creation runs inside
 * synchronized(this) to keep one getter's URL out of another's build.
 */
package cn.solsarix.baselibrary.network

import cn.elbedor.zzkit.ZZConfig
import cn.solsarix.baselibrary.BuildConfig
import cn.solsarix.baselibrary.network.gson.GsonUtil
import cn.solsarix.environment.BaseEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitHelper private constructor() {
    /**
     * Each field stays null until its getter first runs, then holds that backend's Retrofit.
     */
    private var retrofit: Retrofit? = null
    private var api2Retrofit: Retrofit? = null
    private var serviceRetrofit: Retrofit? = null
    private var searchRetrofit: Retrofit? = null
    private var carRetrofit: Retrofit? = null
    /**
     * Used only by getRetrofit.
     */
    private val builder: Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(GsonUtil.gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(OkHttpHelper.getInstance().buildHttpClient(false))
    private val jsonBuilder: Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(GsonUtil.gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(OkHttpHelper.getInstance().buildHttpClient(true))
    /**
     * Shares OkHttpHelper's single car client and its root.cer trust setup.
     */
    private val carBuilder: Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(GsonUtil.gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(OkHttpHelper.getInstance().carHttpClient)

    fun getRetrofit(): Retrofit {
        // Checked outside the lock as a fast path and again inside it, so two threads racing here
        // still build only one instance.
        if (retrofit == null) {
            synchronized(this) {
                var baseUrl: String = ZZConfig.HOST + ""
                // Retrofit rejects a base URL without a trailing slash, so one is added: host/api
                // becomes host/api/.
                if (!baseUrl.endsWith("/")) {
                    baseUrl = "$baseUrl/"
                }
                if (retrofit == null) {
                    retrofit = builder
                        .baseUrl(baseUrl)
                        .build()
                }
                return retrofit!!
            }
        } else {
            return retrofit!!
        }
    }

    fun getServiceRetrofit(): Retrofit {
        if (serviceRetrofit == null) {
            synchronized(this) {
                var baseUrl: String = BaseEnvironment.API_HOST
                if (!baseUrl.endsWith("/")) {
                    baseUrl = "$baseUrl/"
                }
                if (serviceRetrofit == null) {
                    serviceRetrofit = jsonBuilder
                        .baseUrl(baseUrl)
                        .build()
                }
                return serviceRetrofit!!
            }
        } else {
            return serviceRetrofit!!
        }
    }

    //搜索
    fun getSearchRetrofit(): Retrofit {
        if (searchRetrofit == null) {
            synchronized(this) {
                // Any SERVER_ENV other than 0 uses the fixed search host, and 0 uses API_HOST2;
                // the slash is always appended, so an API_HOST2 already ending in one gets two.
                val baseUrl: String =
                    (if (BaseEnvironment.SERVER_ENV != 0) "http://search.vendor.example" else BaseEnvironment.API_HOST2) + "/"
                if (searchRetrofit == null) {
                    searchRetrofit = jsonBuilder
                        .baseUrl(baseUrl)
                        .build()
                }
                return searchRetrofit!!
            }
        } else {
            return searchRetrofit!!
        }
    }

    fun getCarRetrofit(): Retrofit {
        if (carRetrofit == null) {
            synchronized(this) {
                // Read only once, so later changes to the Constants vars do not affect an instance
                // that is already built.
                var baseUrl =
                    if (BuildConfig.IS_DEBUG) Constants.Companion.BASE_URL_TEST else Constants.Companion.BASE_URL_RELEASE
                if (!baseUrl.endsWith("/")) {
                    baseUrl = "$baseUrl/"
                }
                if (carRetrofit == null) {
                    carRetrofit = carBuilder
                        .baseUrl(baseUrl)
                        .build()
                }
                return carRetrofit!!
            }
        } else {
            return carRetrofit!!
        }
    }

    //2.0接口
    fun getApi2Retrofit(): Retrofit {
        if (api2Retrofit == null) {
            synchronized(this) {
                var baseUrl: String = BaseEnvironment.API_HOST2
                if (!baseUrl.endsWith("/")) {
                    baseUrl = "$baseUrl/"
                }
                if (api2Retrofit == null) {
                    api2Retrofit = jsonBuilder
                        .baseUrl(baseUrl)
                        .build()
                }
                return api2Retrofit!!
            }
        } else {
            return api2Retrofit!!
        }
    }

    /**
     * Created eagerly; its constructor calls OkHttpHelper.getInstance(), so the car client's
     * certificate setup runs at the same time.
     */
    companion object {
        /**
         * The JVM name theInstance keeps this getter from clashing with the getInstance() function
         * below, which would otherwise have the same signature.
         */
        @get:JvmName("theInstance")
        val instance = RetrofitHelper()

        // Callers reach it both as instance and as getInstance().
        @JvmStatic
        fun getInstance(): RetrofitHelper = instance
    }
}
