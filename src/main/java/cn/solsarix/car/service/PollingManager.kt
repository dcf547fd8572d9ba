/*
 * Runs several polling tasks on one shared background thread, each stored under a caller-chosen
 * id. startPolling schedules a task and records its future under that id, and stopPollingByTaskId
 * looks the future up and cancels it, which interrupts a run in progress. Because there is only
 * one thread, a slow task delays the runs of every other task.
 */
package cn.solsarix.car.service

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 *  轮询任务的管理者
 *
 * */
class PollingManager {
    private val mExecutor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()

    private val futureMap = mutableMapOf<String, ScheduledFuture<*>>()

    fun startPolling(taskId: String, method: () -> Unit) {
        // 50 * 100 is 5000 ms, so the first run comes after 1 s and each later run comes 5 s after
        // the previous one ends.
        val future: ScheduledFuture<*> = mExecutor.scheduleWithFixedDelay(
            { method() },
            1000,
            50 * 100,
            TimeUnit.MILLISECONDS
        )
        futureMap[taskId] = future
    }

    fun stopPollingByTaskId(taskId: String) {
        val scheduledFuture = futureMap[taskId]
        if (scheduledFuture != null) {
            if (!scheduledFuture.isCancelled) {
                scheduledFuture.cancel(true)
            }
        }
    }

    companion object {
        private var instance: PollingManager? = null

        @JvmStatic
        fun getInstance(): PollingManager = instance ?: synchronized(this) {
            instance ?: PollingManager().also { instance = it }
        }
    }
}
