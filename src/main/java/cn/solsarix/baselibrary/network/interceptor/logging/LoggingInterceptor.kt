package cn.solsarix.baselibrary.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Debug logging of whole calls (headers and bodies) under the tag "OkHttp".
 */
class LoggingInterceptor private constructor(level: HttpLoggingInterceptor.Level) : Interceptor {
    private val delegate = HttpLoggingInterceptor { Log.d("OkHttp", it) }.setLevel(level)

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)

    class Builder {
        private var level = HttpLoggingInterceptor.Level.BODY

        fun setLevel(level: HttpLoggingInterceptor.Level): Builder {
            this.level = level
            return this
        }

        fun build(): LoggingInterceptor = LoggingInterceptor(level)
    }
}
