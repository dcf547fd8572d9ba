package cn.elbedor.zzkit

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import okhttp3.Dns

/**
 * The system's name lookup, given up after the timeout instead of hanging the call.
 */
class ZZDns(private val timeout: Long, private val unit: TimeUnit) : Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        val task = FutureTask { Dns.SYSTEM.lookup(hostname) }
        Thread(task, "dns-$hostname").apply { isDaemon = true }.start()
        try {
            return task.get(timeout, unit)
        } catch (e: TimeoutException) {
            task.cancel(true)
            throw UnknownHostException("DNS lookup of $hostname timed out")
        } catch (e: ExecutionException) {
            throw (e.cause as? UnknownHostException) ?: UnknownHostException(e.cause?.message)
        }
    }
}
