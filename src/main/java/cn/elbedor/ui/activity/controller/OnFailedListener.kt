/*
 * Callback receiving a failed request's message and data.
 */
package cn.elbedor.ui.activity.controller

import cn.elbedor.zzkit.zzapi.ZZData

import org.json.JSONException

fun interface OnFailedListener {
    @Throws(JSONException::class)
    fun faild(message: String?, data: ZZData?)
}
