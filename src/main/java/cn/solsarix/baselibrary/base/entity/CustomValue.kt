package cn.solsarix.baselibrary.base.entity

import cn.solsarix.baselibrary.network.gson.GsonUtil
import com.blankj.utilcode.util.SPUtils

object CustomValue {
    /**
     * Read once, when the object is first used. Later writes to "seres_custom_value" are not seen
     * by getGetAndroid(). Call getGet() to re-read the stored value.
     */
    private val getAndroid = getGet()


    /**
     * If nothing is stored under the key, the empty string makes Gson return null, so this returns
     * null.
     */
    fun getGet(): CustomAndroidValueEntity? {
        val gson = GsonUtil.gson()
        return gson.fromJson(SPUtils.getInstance().getString("seres_custom_value"), CustomValueEntity::class.java)?.android
    }

    fun getGetAndroid():CustomAndroidValueEntity?{
        return getAndroid
    }

    fun getGetAll():CustomAndroidValueEntity?{
        val gson = GsonUtil.gson()
        return gson.fromJson(SPUtils.getInstance().getString("seres_custom_value"), CustomValueEntity::class.java)?.allPlatform
    }

}
