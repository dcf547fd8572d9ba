/*
 * Lazily builds one shared NativeNetApi from the Retrofit instance that RetrofitHelper supplies,
 * behind a lazily created factory singleton. Both getters check for null, then take a lock, then
 * check again, so concurrent first calls create one object and later calls skip the lock.
 */
package cn.solsarix.webview.utils.api

import cn.solsarix.baselibrary.network.RetrofitHelper

class NativeApiFactory private constructor() {
    private var nativeNetApi: NativeNetApi? = null

    fun getNativeNetApi(): NativeNetApi {
        if (nativeNetApi == null) {
            synchronized(this) {
                if (nativeNetApi == null) {
                    nativeNetApi = RetrofitHelper.getInstance().getRetrofit().create(
                        NativeNetApi::class.java
                    )
                }
            }
        }
        return nativeNetApi!!
    }

    companion object {

        private var instance: NativeApiFactory? = null

        @JvmStatic
        fun getInstance(): NativeApiFactory {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = NativeApiFactory()
                    }
                }
            }
            return instance!!
        }
    }
}
