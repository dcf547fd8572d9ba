/*
 * Reads the saved JSON settings string from SPUtils and parses it with Gson, returning either the
 * Android section or the all-platform section.
 */
package cn.solsarix.baselibrary.base.entity

import cn.solsarix.baselibrary.network.gson.GsonUtil
import com.blankj.utilcode.util.SPUtils

object CustomValue {
    /**
     * Set once when the object first loads, so settings saved later are not seen here.
     */
    private val getAndroid = get


    val get: CustomAndroidValueEntity? get() {
        val gson = GsonUtil.gson()
        return gson.fromJson(SPUtils.getInstance().getString("seres_custom_value"), CustomValueEntity::class.java)?.android
    }

    fun getGetAndroid():CustomAndroidValueEntity?{
        return getAndroid
    }

    val getAll: CustomAndroidValueEntity? get() {
        val gson = GsonUtil.gson()
        return gson.fromJson(SPUtils.getInstance().getString("seres_custom_value"), CustomValueEntity::class.java)?.allPlatform
    }

}
