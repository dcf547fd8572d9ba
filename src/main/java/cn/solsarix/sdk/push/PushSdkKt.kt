/*
 * Sends push-module log output to XLogUtil's error log under the tag PUSH_SDK.
 */
@file:JvmName("PushSdkKt")

package cn.solsarix.sdk.push

import cn.solsarix.sdk.base.utils.XLogUtil

fun xLogE(log: Any) {
    XLogUtil.logE("PUSH_SDK", log)
}
