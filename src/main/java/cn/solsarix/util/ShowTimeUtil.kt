/*
 * Turns millisecond timestamps into display strings for chat messages, conversation lists and
 * relative "time ago" labels. The public formatters first ask the private getIntervalTime(Long)
 * for a calendar bucket, found by comparing the timestamp with the device clock. Most of them also
 * ask getTimeFrame for a named part of the day. They then pick a pattern per bucket and render it
 * through Android's DateFormat. The public getIntervalTime(Long?) overload works on elapsed
 * seconds instead and returns its text directly. Results depend on the current clock and on the
 * default Calendar time zone.
 */
package cn.solsarix.util

import android.text.format.DateFormat
import java.util.Calendar
import kotlin.jvm.JvmStatic

/**
 * 聊天时间格式的转换
 *
 */
object ShowTimeUtil {

    /**
     * Second counts, used by getCircleTime to divide an elapsed time in seconds.
     */
    private const val DAY = 24 * 3600L
    private const val HOUR = 3600L
    private const val MINUTE = 60L

    /**
     * Formatting patterns; the Chinese ones print month and day without zero padding, so the 5th
     * of March shows as "3月5日".
     */
    private const val HOUR_MINUTE = "HH:mm"
    private const val YEAR_TO_DAY_CHINESE = "yyyy年M月d日"
    private const val MONTH_DAY_CHINESE = "M月d日"
    /**
     * 将Unix时间戳转换成可显示的时间格式
     */
    @JvmStatic
    fun getChatTime(timeMillis: Long): String {
        // 时间
        val hourTime = getTimeWithFormat(HOUR_MINUTE, timeMillis)
        // TimeFrame.toString returns the enum name, so the template inserts the Chinese label
        // directly; for example 9:30 gives "上午 09:30".
        val timeOfDay = getTimeFrame(timeMillis)
        val interval = getIntervalTime(timeMillis)

        // SAME_MONTH and SAME_YEAR render the same way; only a timestamp from another calendar
        // year adds the year.
        val resultTime  = when (interval) {
            IntervalTime.TODAY -> "${timeOfDay} $hourTime"
            IntervalTime.YESTERDAY -> "昨天 ${timeOfDay} $hourTime"
            IntervalTime.SAME_MONTH -> "${getTimeWithFormat(MONTH_DAY_CHINESE, timeMillis)} ${timeOfDay} $hourTime"
            IntervalTime.SAME_YEAR -> "${getTimeWithFormat(MONTH_DAY_CHINESE, timeMillis)} ${timeOfDay} $hourTime"
            IntervalTime.BEFORE_YEAR -> "${getTimeWithFormat(YEAR_TO_DAY_CHINESE, timeMillis)} ${timeOfDay} $hourTime"
        }

        return resultTime
    }

    /**
     * 将Unix时间戳转换成可显示的时间格式
     */
    @JvmStatic
    fun getConversationTime(timeMillis: Long): String {
        // Values under one second after the epoch are treated as unset and show nothing.
        if (timeMillis < 1000) {
            return ""
        }
        // 时间
        val hourTime = getTimeWithFormat(HOUR_MINUTE, timeMillis)
        val timeOfDay = getTimeFrame(timeMillis)
        val interval = getIntervalTime(timeMillis)

        val resultTime  = when (interval) {
            IntervalTime.TODAY -> "${timeOfDay} $hourTime"
            // Unlike getChatTime, every bucket other than TODAY drops the clock time and shows
            // only "昨天" or the date.
            IntervalTime.YESTERDAY -> "昨天"
            IntervalTime.SAME_MONTH -> getTimeWithFormat(MONTH_DAY_CHINESE, timeMillis)
            IntervalTime.SAME_YEAR -> getTimeWithFormat(MONTH_DAY_CHINESE, timeMillis)
            IntervalTime.BEFORE_YEAR -> getTimeWithFormat(YEAR_TO_DAY_CHINESE, timeMillis)
        }

        return resultTime
    }

    @JvmStatic
    fun getCircleTime(timeMillis: Long): String {
        // mDate and now are read only by the last three branches, and each of those reports the
        // difference of a single calendar field.
        val mDate = Calendar.getInstance()
        mDate.timeInMillis = timeMillis
        val now = Calendar.getInstance()
        now.timeInMillis = System.currentTimeMillis()

        val resultTime  = when (getIntervalTime(timeMillis)) {
            IntervalTime.TODAY -> {
                // 相隔秒数
                ((System.currentTimeMillis() - timeMillis) / 1000).let {
                    // The value is elapsed seconds. 7,500 s gives 7500/3600 = 2, so "2小时前"; 90 s
                    // gives "1分钟前". Anything under a minute, or a time in the future, gives "刚刚".
                    if (it / HOUR > 0) {
                        "${it / HOUR}小时前"
                    } else if (it / MINUTE > 0) {
                        "${it / MINUTE}分钟前"
                    } else {
                        "刚刚"
                    }
                }
            }
            IntervalTime.YESTERDAY -> "昨天"
            // This is the day-of-month difference; with now on the 20th and the timestamp on the
            // 13th it gives "7天前".
            IntervalTime.SAME_MONTH -> "${now.get(Calendar.DATE) - mDate.get(Calendar.DATE)}天前"
            // Only the month field is compared, so January vs March gives "2个月前" whatever the days
            // are. The last day of one year vs the second day of the next falls in BEFORE_YEAR and
            // gives "1年前".
            IntervalTime.SAME_YEAR -> "${now.get(Calendar.MONTH) - mDate.get(Calendar.MONTH)}个月前"
            IntervalTime.BEFORE_YEAR -> "${now.get(Calendar.YEAR) - mDate.get(Calendar.YEAR)}年前"
        }

        return resultTime
    }

    /**
     * 时间转换
     *
     * @param  millisSec
     *        指定时间戳(毫秒)，为空时取当前时间
     *
     * <=1s  显示刚刚
     * <60s  显示x秒前
     * <60min  显示x分钟之前
     * <24hour  显示x小时之前
     * <7d  显示x天之前
     * 同一年内  显示月-日
     * 不同年 显示年-月-日
     */
    @JvmStatic
    fun getIntervalTime(millisSec: Long?): String {
        // A null argument means the current moment, which lands in the first branch and gives
        // "刚刚".
        val mDate = Calendar.getInstance()
        mDate.timeInMillis = millisSec ?: System.currentTimeMillis()
        val now = Calendar.getInstance()

        // The interval is in whole seconds; a future timestamp gives a negative value and also
        // returns "刚刚".
        val interval = (now.timeInMillis - mDate.timeInMillis) / 1000
        // The thresholds are checked in order, so each branch sees only intervals not caught
        // above. For example 200,000 s is over a day but under a week, so it gives 200000/86400 =
        // 2, "2天之前".
        if (interval <= 1) {
            return "刚刚"
        } else if (interval < 60) {
            return "$interval" + "秒前"
        } else if (interval < 60 * 60) {// 60分钟内
            return (interval / 60).toString() + "分钟之前"
        } else if (interval < 60 * 60 * 24) {// 24小时内
            return (interval / 3600).toString() + "小时之前"
        } else if (interval < 60 * 60 * 24 * 7) {// 7天内
            return (interval / 86400).toString() + "天之前"
        } else {// 7天后
            // Past seven days, only the calendar year decides the format: unpadded "M-d", or
            // padded "yyyy-MM-dd" with the year.
            if (now.get(Calendar.YEAR) == mDate.get(Calendar.YEAR)) {
                // 同一年
                return getTimeWithFormat("M-d", mDate.timeInMillis)
            } else {
                return getTimeWithFormat("yyyy-MM-dd", mDate.timeInMillis)
            }
        }
    }

    /**
     * 判断指定时间与当前时间的相隔时间
     * @param  millisSec
     *        指定时间戳
     */
    @JvmStatic
    private fun getIntervalTime(millisSec: Long): IntervalTime {
        // This private overload takes a non-null Long, and the formatters above resolve to it, not
        // to the public Long? overload.
        val mDate = Calendar.getInstance()
        mDate.timeInMillis = millisSec
        val now = Calendar.getInstance()
        now.timeInMillis = System.currentTimeMillis()

        // The checks run year, then month, then day of month, so the buckets are calendar based.
        // 23:59 yesterday and 00:01 today differ by minutes yet give YESTERDAY. A later day in the
        // current month gives a difference of 0 or less and falls through to TODAY.
        val intervalTime = when {
            now.get(Calendar.YEAR) != mDate.get(Calendar.YEAR) -> IntervalTime.BEFORE_YEAR
            now.get(Calendar.MONTH) != mDate.get(Calendar.MONTH) -> IntervalTime.SAME_YEAR
            now.get(Calendar.DATE) - mDate.get(Calendar.DATE) > 1 -> IntervalTime.SAME_MONTH
            now.get(Calendar.DATE) - mDate.get(Calendar.DATE) == 1 -> IntervalTime.YESTERDAY
            else -> IntervalTime.TODAY
        }

        return intervalTime
    }
    /**
     * 判断当前小时数处于那个时间区域
     * @param  millisSec
     *        指定时间戳
     */
    @JvmStatic
    private fun getTimeFrame(millisSec: Long): TimeFrame {
        val mDate = Calendar.getInstance()
        mDate.timeInMillis = millisSec

        // Hours run 0..23, and the ranges use until, so each range's end hour belongs to the next
        // frame; hour 12 is 中午, not 上午.
        val hour: Int = mDate.get(Calendar.HOUR_OF_DAY)
        // The seven ranges cover 0 to 23 with no overlap, so the else branch only repeats the
        // first frame.
        val timeFrame = when {
            TimeFrame.凌晨.range.contains(hour) -> TimeFrame.凌晨
            TimeFrame.早晨.range.contains(hour) -> TimeFrame.早晨
            TimeFrame.上午.range.contains(hour) -> TimeFrame.上午
            TimeFrame.中午.range.contains(hour) -> TimeFrame.中午
            TimeFrame.下午.range.contains(hour) -> TimeFrame.下午
            TimeFrame.晚上.range.contains(hour) -> TimeFrame.晚上
            TimeFrame.深夜.range.contains(hour) -> TimeFrame.深夜
            else -> TimeFrame.凌晨
        }

        return timeFrame
    }

    @JvmStatic
    private fun getTimeWithFormat(timeFormat: String, time: Long): String {
        // Android's DateFormat renders the millisecond value in the device's default time zone.
        return DateFormat.format(timeFormat,time).toString()
    }

    /**
     * These buckets are ordered from nearest to farthest, and only the private getIntervalTime
     * produces them.
     */
    enum class IntervalTime {
        TODAY,
        YESTERDAY,
        SAME_MONTH,
        SAME_YEAR,
        BEFORE_YEAR,
    }

    /**
     * Each frame holds a half-open range of hours, and its name is the label shown to users.
     */
    enum class TimeFrame(val range: IntRange) {
        凌晨(0 until 6),
        早晨(6 until 8),
        上午(8 until 12),
        中午(12 until 14),
        下午(14 until 18),
        晚上(18 until 21),
        深夜(21 until 24);

        override fun toString(): String {
            return name
        }
    }
}
