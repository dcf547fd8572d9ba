/*
 * Lazily creates one Retrofit proxy per API interface and caches it, using double-checked locking
 * on the factory. Proxies come from different RetrofitHelper instances. The car Retrofit serves
 * PkiApi and CarControlApi, and the service Retrofit serves getServiceOderApi. The default
 * Retrofit serves CarApi and getServiceApi. The factory itself is a lazily created singleton
 * reached through getInstance.
 */
package cn.solsarix.car.data.api

import cn.solsarix.baselibrary.network.RetrofitHelper

import kotlin.jvm.JvmStatic

class CarApiFactory private constructor() {
    private var carApi: CarApi? = null
    /**
     * The same interface as serviceOderApi, but built on the default Retrofit. The two proxies are
     * cached separately, so each getter's base URL decides which backend a call reaches.
     */
    private var serviceApi: ServiceOrderApi? = null
    private var controlCarApi: CarControlApi? = null
    private var serviceOderApi: ServiceOrderApi? = null
    private var pkiApi: PkiApi? = null

    fun getPkiApi(): PkiApi {
        if (pkiApi == null) {
            synchronized(this) {
                if (pkiApi == null) {
                    pkiApi = RetrofitHelper.instance.getCarRetrofit().create(PkiApi::class.java)
                }
            }
        }
        // The field is non-null here because the locked block just assigned it, and nothing resets
        // it.
        return pkiApi!!
    }

    fun getServiceOderApi(): ServiceOrderApi {
        if (serviceOderApi == null) {
            synchronized(this) {
                if (serviceOderApi == null) {
                    serviceOderApi =
                        RetrofitHelper.instance.getServiceRetrofit().create(ServiceOrderApi::class.java)
                }
            }
        }
        return serviceOderApi!!
    }

    fun getServiceApi(): ServiceOrderApi {
        if (serviceApi == null) {
            synchronized(this) {
                if (serviceApi == null) {
                    serviceApi = RetrofitHelper.instance.getRetrofit().create(ServiceOrderApi::class.java)
                }
            }
        }
        return serviceApi!!
    }

    fun getControlCarApi(): CarControlApi {
        if (controlCarApi == null) {
            synchronized(this) {
                if (controlCarApi == null) {
                    controlCarApi =
                        RetrofitHelper.instance.getCarRetrofit().create(CarControlApi::class.java)
                }
            }
        }
        return controlCarApi!!
    }

    fun getCarApi(): CarApi {
        if (carApi == null) {
            synchronized(this) {
                if (carApi == null) {
                    carApi = RetrofitHelper.instance.getRetrofit().create(CarApi::class.java)
                }
            }
        }
        return carApi!!
    }

    companion object {
        /**
         * A custom getter creates the factory on first read while locked on the companion. Its JVM
         * name is changed so it does not clash with getInstance() below.
         */
        private var instance: CarApiFactory? = null
            @JvmName("instanceOrNew") get() {
                if (field == null) {
                    synchronized(this) {
                        if (field == null) {
                            field = CarApiFactory()
                        }
                    }
                }
                return field
            }

        @JvmStatic
        fun getInstance(): CarApiFactory {
            // Never null, because reading instance runs the creating getter.
            return instance!!
        }
    }
}
