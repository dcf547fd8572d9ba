@file:JvmName("ScanQRActivityKt")

package cn.solsarix.service

/**
 * 用于标记回调
 */
private const val SERVICE_KEY_CALLBACK_COUNT = "SERVICE_KEY_CALLBACK_COUNT"

/**
 * 二维码字符串
 */
const val SERVICE_KEY_QR_SCAN_RESULT = "SERVICE_KEY_QR_SCAN_RESULT"

/**
 * activity标题
 */
private const val SERVICE_KEY_TITLE = "SERVICE_KEY_TITLE"
