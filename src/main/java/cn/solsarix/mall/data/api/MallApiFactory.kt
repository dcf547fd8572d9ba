/*
 * Lazily builds one MallApi from the shared Retrofit instance and caches it behind a lazily
 * created factory singleton. Both levels check for null again inside a synchronized block before
 * creating anything.
 */
package cn.solsarix.mall.data.api

import cn.solsarix.baselibrary.network.RetrofitHelper

class MallApiFactory {
    private var cachedMallApi: MallApi? = null
    val mallApi: MallApi
        get() {
            if (cachedMallApi == null) {
                synchronized(this) {
                    if (cachedMallApi == null) {
                        // The check is repeated inside the lock, so a thread that passed the outer
                        // check while another was creating the proxy reuses that proxy.
                        cachedMallApi = RetrofitHelper.getInstance()
                            .getRetrofit()
                            .create(MallApi::class.java)
                    }
                }
            }
            return cachedMallApi!!
        }

    companion object {
        private var instance: MallApiFactory? = null

        @JvmStatic
        fun getInstance(): MallApiFactory {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = MallApiFactory()
                    }
                }
            }
            return instance!!
        }
    }
}
