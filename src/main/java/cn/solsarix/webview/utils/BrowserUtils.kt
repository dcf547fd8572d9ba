package cn.solsarix.webview.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import cn.elbedor.zzkit.ZZToast

import com.blankj.utilcode.util.LogUtils

object BrowserUtils {

    fun intentNativePage(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK is needed because the context may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            LogUtils.e("Activity not found : $url");
            // When no app handles the URL, the user sees a toast instead of the app crashing.
            ZZToast.showInfo("该第三方应用未安装，请安装后重试");
        }
    }

    /**
     * 是否是要跳转到其他原生应用的
     * @param url 根据Url的Schema 判断
     */
    fun willOpenOtherNative(url: String): Boolean =
        url.startsWith("mailto:")
                || url.startsWith("geo:")
                || url.startsWith("tel:")
                ||
                (!url.startsWith("http") && !url.startsWith("https")
                        && !url.startsWith("ftp")
                        && url.contains("://"))
}
