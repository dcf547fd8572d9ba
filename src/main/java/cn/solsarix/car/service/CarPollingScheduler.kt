/*
 * Runs one caller-supplied task repeatedly on a single background thread through one shared
 * instance; startPolling schedules it and keeps the handle that endPolling later cancels.
 */
package cn.solsarix.car.service

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class CarPollingScheduler private constructor() {
    private val mExecutor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()

    private var mFuture: ScheduledFuture<*>? = null

    fun startPolling(method: () -> Unit) {
        // The delay is measured from the end of each run, so a task that takes 2 s starts at 0.1
        // s, 12.1 s and 24.1 s.
        mFuture = mExecutor.scheduleWithFixedDelay(
            { method() },
            100,
            10 * 1000,
            TimeUnit.MILLISECONDS
        )
    }

    fun endPolling() {
        if (mFuture != null) {
            if (!mFuture!!.isCancelled) {
                (mFuture as ScheduledFuture<*>).cancel(true)
            }
        }
    }

    companion object {
        private var instance: CarPollingScheduler? = null

        @JvmStatic
        fun getInstance(): CarPollingScheduler = instance ?: synchronized(this) {
            instance ?: CarPollingScheduler().also { instance = it }
        }
    }
}
