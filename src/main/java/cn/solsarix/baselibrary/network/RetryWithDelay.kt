package cn.solsarix.baselibrary.network

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: resubscribes up to [maxRetries] times, each after a short delay, telling [onRetry]
 * first; the error after that is passed on.
 */
class RetryWithDelay(private val maxRetries: Int, private val onRetry: OnRetry? = null) :
    Function<Observable<out Throwable>, ObservableSource<*>> {

    fun interface OnRetry {
        fun onRetry()
    }

    private var retryCount = 0

    override fun apply(attempts: Observable<out Throwable>): ObservableSource<*> {
        return attempts.flatMap { error ->
            if (++retryCount <= maxRetries) {
                onRetry?.onRetry()
                Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS)
            } else {
                Observable.error<Any>(error)
            }
        }
    }

    companion object {
        private const val DELAY_MILLIS = 1000L
    }
}
