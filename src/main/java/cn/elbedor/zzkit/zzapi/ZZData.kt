/*
 * Wraps a parsed reply object and reads its common fields lazily: each getter looks up its key on
 * first use and caches the result, and the matching setter overrides the cached value.
 * getDataString picks the payload, taking "value" before "data". The Gson and JsonUtil helpers
 * then turn that payload into an object or a list.
 */
package cn.elbedor.zzkit.zzapi

import cn.elbedor.zzkit.JsonUtil
import cn.elbedor.zzkit.ZZValidator

import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

/**
 * 服务器返回的Json对象。
 */
class ZZData(json: String) : JSONObject(json) {
    private var success: Boolean? = null
    /**
     * -199 marks the code as not read yet. A missing key, or a server code of "-199", makes
     * getCode look the key up again on every call.
     */
    private var code: String = "-199"
    private var message: String? = null
    private var msg: String? = null
    private var value: String? = null
    private var data: String? = null

    fun setSuccess(success: Boolean?) {
        this.success = success
    }

    fun getSuccess(): Boolean? {
        if (success == null) {
            // getBoolean throws JSONException, uncaught here, when "success" is missing or not a
            // boolean.
            success = getBoolean("success")
        }
        return success
    }

    fun getCode(): String {
        if (code == "-199") {
            try {
                code = getString("code")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        return code
    }

    fun setCode(code: String) {
        this.code = code
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    fun getMessage(): String? {
        // An empty cached message is also read again. A JSON null comes back from getString as the
        // text "null" and is turned into Kotlin null, including when that text was passed to
        // setMessage.
        if (ZZValidator.isEmpty(message)) {
            try {
                message = getString("message")
                if (message == "null") {
                    message = null
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        if (message == "null") {
            message = null
        }
        return message
    }

    fun setMsg(msg: String?) {
        this.msg = msg
    }

    fun getMsg(): String? {
        if (ZZValidator.isEmpty(msg)) {
            try {
                msg = getString("msg")
                if (msg == "null") {
                    msg = null
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        if (msg == "null") {
            msg = null
        }
        return msg
    }

    fun setValue(value: String?) {
        this.value = value
    }

    fun getValue(): String? {
        // A missing key is swallowed and leaves null, so the lookup repeats on the next call.
        if (value == null) {
            try {
                value = getString("value")
            } catch (ex: JSONException) {
            }

        }
        return value
    }

    fun setData(data: String?) {
        this.data = data
    }

    fun getData(): String? {
        if (data == null) {
            try {
                data = getString("data")
            } catch (ex: JSONException) {
            }

        }
        return data
    }

    fun getDataString(): String? {
        // When both keys exist, only "value" is returned; when neither exists, the result is null.
        return if (has("value")) {
            getValue()
        } else if (has("data")) {
            getData()
        } else {
            null
        }
    }

    fun <T> getDataObject(cls: Class<T>): T? {
        // With no payload, Gson receives null and returns null.
        return Gson().fromJson(getDataString(), cls)
    }

    fun <T> getDataList(cls: Class<T>): ArrayList<T>? {
        return JsonUtil.jsonToArrayList(getDataString(), cls)
    }

    fun <T> getDataList(key: String, cls: Class<T>): ArrayList<T>? {
        return JsonUtil.jsonToArrayListByKey(getDataString(), key, cls)
    }

}
