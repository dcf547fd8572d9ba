package cn.solsarix.car.record

import java.text.SimpleDateFormat

val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

/**
 * Takes seconds, not milliseconds: 1700000000 is multiplied by 1000 before formatting.
 */
fun SimpleDateFormat.toDate(time: Long) = format(time * 1000)
