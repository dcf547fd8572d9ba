/*
 * Shorthand that sends any value, null included, to LogUtils at error level.
 */
package cn.solsarix.util

import com.blankj.utilcode.util.LogUtils

fun logE(log: Any?) = LogUtils.e(log)
