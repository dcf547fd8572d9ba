/*
 * Holds one push message as handed to PushSdk listeners, online or offline.
 */
package cn.solsarix.sdk.push

data class PushInfo(val id: Int,
                    val title: String,
                    val message: String,
                    val extra: String,
                    val isOffline: Boolean = false)
