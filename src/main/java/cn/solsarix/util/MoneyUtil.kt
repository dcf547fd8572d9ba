/*
 * Formats nullable money amounts as text, treating null as zero.
 */
package cn.solsarix.util

import java.text.DecimalFormat
import kotlin.math.abs

object MoneyUtil {
    /**
     * toInt truncates toward zero, so 12.99 gives "¥ 12" and -3.7 gives "¥ -3".
     */
    fun getInt(money: Double?): String {
        val str = StringBuilder()
            .append("¥ ")
            .append((money ?: 0.0).toInt())
            .toString()
        return str
    }

    fun getIntWithoutUnit(money: Double?): String {
        return (money ?: 0.0).toInt().toString()
    }

    fun getTowDigits(money: Double?): String {
        val str = if (money == null) {
            // String.format uses the default locale, so the decimal separator may not be a period.
            String.format("%.2f", 0.00)
        } else
            String.format("%.2f", money)
        return str.toString()
    }

    fun getIntWithSymbol(money: Double?): String {
        // abs drops the sign after truncation, so -1234.5 becomes -1234 and prints as "¥ 1,234".
        val df = DecimalFormat("###,##0")
        val str = StringBuilder()
            .append("¥ ")
            .append(df.format(abs((money ?: 0.0).toInt())))
            .toString()
        return str
    }

    fun getTowDigitsWithSymbol(money: Double?): String {
        val df = DecimalFormat("###,##0.00")
        val str = StringBuilder()
            .append("¥ ")
            .append(df.format(abs(money ?: 0.0)))
            .toString()
        return str
    }
}
