/*
 * JsonCallback calls succeed for accepted status codes and failed with a reason code for all
 * others. It reports an exception thrown from succeed through failed.
 */
package cn.elbedor.zzkit.zzapi

import org.json.JSONException

interface IApiResult {

    /**
     * 处理成功得方法
     */
    @Throws(JSONException::class)
    fun succeed(message: String?, data: ZZData?)

    /**
     * 处理失败方法
     */
    fun failed(reason: String, message: String?, data: ZZData?)

}
