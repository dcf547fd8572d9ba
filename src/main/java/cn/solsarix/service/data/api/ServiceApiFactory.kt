/*
 * Hands out one shared factory and, from it, three lazily created ServiceApi proxies, each built
 * on a different Retrofit instance from RetrofitHelper. Each proxy is created on the first read of
 * its property through a check, a lock and a second check, and is then reused for every later
 * read.
 */
package cn.solsarix.service.data.api

import cn.solsarix.baselibrary.network.RetrofitHelper

class ServiceApiFactory {
    companion object {
        private var INSTANCE: ServiceApiFactory? = null
        @JvmStatic
        fun getInstance(): ServiceApiFactory {
                if (INSTANCE == null) {
                    // Locks the companion object; the second check stops two threads that both saw
                    // null from creating two factories.
                    synchronized(this) {
                        if (INSTANCE == null) {
                            INSTANCE = ServiceApiFactory()
                        }
                    }
                }
                return INSTANCE!!
        }
    }

    private var serviceApiInstance: ServiceApi? = null
    private var defaultApiInstance: ServiceApi? = null
    private var installStationApiInstance: ServiceApi? = null

    val serviceApi: ServiceApi get() {
        if (serviceApiInstance == null) {
            // Locks the factory instance, which is the same lock the other two getters use, so
            // creating one proxy briefly blocks creation of the others.
            synchronized(this) {
                if (serviceApiInstance == null) {
                    serviceApiInstance =
                        RetrofitHelper.getInstance().getServiceRetrofit().create(ServiceApi::class.java)
                }
            }
        }
        // Non-null here because the block above assigns it whenever it was null.
        return serviceApiInstance!!
    }

    val defaultApi: ServiceApi get() {
        if (defaultApiInstance == null) {
            synchronized(this) {
                if (defaultApiInstance == null) {
                    defaultApiInstance = RetrofitHelper.getInstance().getRetrofit().create(ServiceApi::class.java)
                }
            }
        }
        return defaultApiInstance!!
    }

    val installStationApi: ServiceApi get() {
        if (installStationApiInstance == null) {
            synchronized(this) {
                if (installStationApiInstance == null) {
                    installStationApiInstance = RetrofitHelper.getInstance().getApi2Retrofit().create(ServiceApi::class.java)
                }
            }
        }
        return installStationApiInstance!!
    }
}
