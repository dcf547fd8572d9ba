/*
 * Reads a named file through JsonUtils and the application instance, then parses it with Gson into
 * LottieData.
 */
package cn.solsarix.baselibrary.utils.lottie.model

import cn.elbedor.ui.BaseApplication
import cn.solsarix.baselibrary.utils.JsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object LottieUtils {
    /**
     *  获取lottie格式动画json
     */
    fun getLottieData(fileName: String): LottieData {
        // Requires BaseApplication.INSTANCE to be set before the first call.
        val json = JsonUtils.readFile2Json(BaseApplication.INSTANCE, fileName)
        val jsonType: java.lang.reflect.Type = object : TypeToken<LottieData>() {}.type
        return Gson().fromJson(json, jsonType)
    }
}
