package cn.elbedor.zzkit

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间格式化（毫秒时间戳）。
 */
object ZZDate {

    @JvmStatic
    fun getTime(format: String, time: Long?): String {
        return SimpleDateFormat(format, Locale.CHINA).format(Date(time ?: 0L))
    }

    @JvmStatic
    fun getDate(time: Long): String = getTime("yyyy-MM-dd HH:mm:ss", time)

    @JvmStatic
    fun getDateYearToMinute(time: Long): String = getTime("yyyy-MM-dd HH:mm", time)

    @JvmStatic
    fun getDateYearToMinute2(time: Long): String = getTime("yyyy.MM.dd HH:mm", time)

    @JvmStatic
    fun getYearMonDay(time: Long): String = getTime("yyyy-MM-dd", time)

    /**
     * A name for a file made now, e.g. "20240131235959".
     */
    @JvmStatic
    fun getDateName(): String = getTime("yyyyMMddHHmmss", System.currentTimeMillis())

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    @JvmStatic
    fun secToTime(seconds: Long): String {
        val s = if (seconds < 0) 0 else seconds
        val h = s / 3600
        val m = s % 3600 / 60
        val sec = s % 60
        return if (h > 0) String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec)
        else String.format(Locale.CHINA, "%02d:%02d", m, sec)
    }
}
