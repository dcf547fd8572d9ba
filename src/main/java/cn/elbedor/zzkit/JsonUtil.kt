/*
 * Converts JSON text and maps to and from objects with Gson, parsing arrays element by element
 * into a given class. jsonToArrayListByKey reaches a nested array through org.json and passes it
 * on to jsonToArrayList. map2Bean and bean2Map both go through an intermediate JSON string.
 */
package cn.elbedor.zzkit

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import org.json.JSONException
import org.json.JSONObject

object JsonUtil {

    fun <T> jsonToArrayList(json: String?, clazz: Class<T>): ArrayList<T>? {
        if (ZZValidator.isEmpty(json)) {
            return null
        }
        var reList: ArrayList<T>
        // The array is parsed as JsonObject elements first because the element type T is erased at
        // runtime. Each element is then converted to clazz on its own.
        val type = object : TypeToken<ArrayList<JsonObject>>() {

        }.type
        val jsonObjects = Gson().fromJson<ArrayList<JsonObject>>(json, type)
        reList = ArrayList()
        if (jsonObjects != null) {
            for (jsonObject in jsonObjects) {
                reList.add(Gson().fromJson(jsonObject, clazz))
            }
        }
        return reList
    }


    fun <T> jsonToArrayListByKey(json: String?, key: String, clazz: Class<T>): ArrayList<T>? {
        if (ZZValidator.isEmpty(json)) {
            return null
        }
        // Stays null if the outer JSON fails to parse, so a null result can mean empty input or a
        // parse error.
        var reList: ArrayList<T>? = null
        try {
            val jsonObject = JSONObject(json!!)
            reList = jsonToArrayList(
                jsonObject.optString(key),
                clazz
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return reList
    }

    fun <T> map2Bean(map: Map<String, Any?>, clazz: Class<T>): T {
        val gson = Gson()
        val toJson = gson.toJson(map)
        return gson.fromJson(toJson, clazz)
    }

    fun bean2Map(any: Any): Map<String, Any?> {
        val gson = Gson()
        val toJson = gson.toJson(any)
        val type = object : TypeToken<Map<String, Any?>>() {

        }.type
        return gson.fromJson(toJson, type)
    }
}
