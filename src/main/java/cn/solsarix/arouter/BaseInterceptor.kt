/*
 * Shared logging hooks that the interceptors call first from their own init and process, tagging
 * each log line with the interceptor.
 */
package cn.solsarix.arouter

import cn.solsarix.util.logE

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

object BaseInterceptor {
    fun init(interceptor: IInterceptor) {
        logE("$interceptor >>> init")
    }

    /**
     * Only logs. It never touches the callback, so each caller must still call onContinue or
     * onInterrupt itself.
     */
    fun process(interceptor: IInterceptor, postcard: Postcard?, callback: InterceptorCallback?) {
        logE("$interceptor >>> process\n$postcard")
    }
}
