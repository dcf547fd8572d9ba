/*
 * Callback receiving a successful request's message and data.
 */
package cn.elbedor.ui.activity.controller

import cn.elbedor.zzkit.zzapi.ZZData

import org.json.JSONException

fun interface OnSuccessListener {
    @Throws(JSONException::class)
    fun succeed(message: String?, data: ZZData?)
}
