/*
 * Lazily builds and caches one IAppApi Retrofit proxy behind a shared ApiFactory instance. Callers
 * read instance first and then appApi. The proxy is created on first access from the search
 * Retrofit that RetrofitHelper provides, and later calls reuse it.
 */
package cn.solsarix.search.net

import cn.solsarix.baselibrary.network.RetrofitHelper

class ApiFactory {

    private var retrofitAppApi: IAppApi? = null

    val appApi: IAppApi
        get() {
            // Locking on this factory means concurrent first callers create only one proxy.
            synchronized(this) {
                if (retrofitAppApi == null) {
                    retrofitAppApi = RetrofitHelper.getInstance().getSearchRetrofit().create(IAppApi::class.java)
                }
                return retrofitAppApi!!
            }
        }

    companion object {

        private var apiFactory: ApiFactory? = null

        @JvmStatic
        val instance: ApiFactory
            get() {
                // Double-checked creation: the outer check skips locking once the instance is set,
                // and the inner check stops a thread that waited on the lock from replacing it.
                if (apiFactory == null) {
                    synchronized(this) {
                        if (apiFactory == null) {
                            apiFactory = ApiFactory()
                        }
                    }
                }
                return apiFactory!!
            }
    }
}
