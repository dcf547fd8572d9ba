/*
 * Starts the Umeng SDK and keeps a push token in a private SharedPreferences file. init hands the
 * app key and secret from BaseEnvironment to UMConfigure. The token helpers all use the same file
 * name and entry key, so getUmengToken returns what saveToken last wrote, and clearToken wipes it.
 */
package cn.solsarix.shareandpush

import android.app.Application
import android.content.Context
import android.os.Build
import cn.solsarix.environment.BaseEnvironment
import com.umeng.commonsdk.UMConfigure

object PushUtil {


    /**
     * Preference entry name for the token. It is not an app key; init reads
     * BaseEnvironment.UMENG_KEY instead.
     */
    private const val UMENG_KEY = "umeng_token"
    private const val UMENG_NAME = "umeng_name"

    /**
     * 申请获取的OppoKey和OppoSecret(AppKey/AppSecret)
     */
    private const val OPPO_KEY = "YOUR_OPPO_APP_KEY"
    private const val OPPO_SECRET = "YOUR_OPPO_APP_SECRET"

    //小米key
    private const val XIAOMI_KEY = "YOUR_XIAOMI_APP_KEY"
    private const val XIAOMI_ID = "YOUR_XIAOMI_APP_ID"

    //魅族key
    private const val MEIZU_KEY = ""
    private const val MEIZU_ID = ""

    fun init(context: Application) {
        // The null argument leaves the channel unset, and the last argument is the push secret.
        UMConfigure.init(
                context,
                BaseEnvironment.UMENG_KEY,
                null,
                UMConfigure.DEVICE_TYPE_PHONE,
                BaseEnvironment.UMENG_SECRET
        )
    }

    /**
     * 清除保存的token
     */
    private fun clearToken(context: Context) {
        // clear() empties the whole preferences file, not just the token entry. apply() writes
        // asynchronously.
        context.getSharedPreferences(UMENG_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply()
    }

    /**
     * 保存token
     */
    private fun saveToken(context: Context, token: String) {
        context.getSharedPreferences(UMENG_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(UMENG_KEY, token)
                .apply()
    }

    /**
     * 获取Umeng Token
     */
    fun getUmengToken(context: Context): String? =
            context.getSharedPreferences(UMENG_NAME, Context.MODE_PRIVATE).getString(UMENG_KEY, "")

    /**
     * 华为荣耀设备判断
     */
    private fun checkHuaweiDevice(): Boolean = Build.BRAND == "huawei" || Build.BRAND == "honor"
}
