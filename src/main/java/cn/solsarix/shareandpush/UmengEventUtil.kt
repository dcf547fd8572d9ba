/*
 * Turns StatEvent constants or raw IDs into calls on UmengEvents. Every overload ends in the
 * string-ID version, which always uses the application context from Utils.getApp(). The vararg
 * overload first builds a map by pairing each value with the event key at the same index.
 */
package cn.solsarix.shareandpush

import com.blankj.utilcode.util.Utils

object UmengEventUtil {


    @JvmStatic
    fun eventObject(
            eventId: String, data: Map<String, Any>? = null) {
        UmengEvents.eventObject(Utils.getApp(), eventId, data)
    }

    @JvmStatic
    fun eventObject(
            event: StatEvent, data: Map<String, Any>? = null) {
        eventObject(event.eventId, data)
    }

    @JvmStatic
    fun eventObject(
            event: StatEvent, vararg values: Any) {
        try {
            val data = mutableMapOf<String, Any>()
            // The map is a fresh mutable map for each call, and keys repeat only if the event's
            // array repeats them.
            values.forEachIndexed { index, value ->
                data[event.keys!![index]] = value
            }
            eventObject(event.eventId, data)

        } catch (e: Exception) {
            // Failures are only printed: the caller gets no signal and the event is not sent.
            e.printStackTrace()
        }
    }

    // The sign-in screens name the three values of the 登录 event.
    fun eventObject(event: StatEvent, event_value: Any, event_result: Any, source: Any) =
        eventObject(event, *arrayOf(event_value, event_result, source))
}
