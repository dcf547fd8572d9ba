package cn.solsarix.baselibrary.network.gson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One Gson for the Retrofit layer, and JSON request bodies built with it.
 */
object GsonUtil {
    private val GSON = Gson()
    private val JSON = "application/json;charset=UTF-8".toMediaType()

    @JvmStatic
    fun gson(): Gson = GSON

    @JvmStatic
    fun toJson(any: Any?): String = GSON.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, cls: Class<T>): T? = GSON.fromJson(json, cls)

    /** For generic types, from a TypeToken. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: java.lang.reflect.Type): T? = GSON.fromJson(json, type)

    /**
     * A JSON object as a map, or null when the text is not one.
     */
    @JvmStatic
    fun gsonToMap(json: String?): Map<String, Any?>? {
        return try {
            GSON.fromJson<Map<String, Any?>>(json, object : TypeToken<Map<String, Any?>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun toRequestBody(any: Any?): RequestBody = GSON.toJson(any).toRequestBody(JSON)

    @JvmStatic
    fun mapToRequestBody(map: Map<String, Any?>): RequestBody = toRequestBody(map)
}
