/*
 * Entry point for the map dialog. It shows a toast when none of the three map packages is
 * installed, then shows MapDialog anyway. That dialog hides the row of each missing app.
 */
package cn.solsarix.baselibrary.utils

import android.content.Context
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import com.blankj.utilcode.util.AppUtils

object MapDialogUtil {
    /**
     * 高德地图
     */
    const val gaodeMapPackage: String = "com.autonavi.minimap"

    /**
     * 百度地图
     */
    const val baiduMapPackage: String = "com.baidu.BaiduMap"

    /**
     * 腾讯地图
     */
    const val tencentMapPackage: String = "com.tencent.map"

    fun showDialog(context: Context, lat: Double, lng: Double, address: String?) {
        if (noHasMapApp()) {
            ZZToast.showInfo("请先安装地图APP，支持高德、百度和腾讯地图")
        }
        // This is reached even after the toast, so the dialog can open with every map row hidden.
        MapDialog(context, lat, lng, address).show()
    }

    private fun noHasMapApp(): Boolean {
        // Only whether the list is empty matters; the collected names are never displayed.
        val needShowMapApp = ArrayList<String?>()
        if (AppUtils.isAppInstalled(gaodeMapPackage)) {
            needShowMapApp.add("高德")
        }
        if (AppUtils.isAppInstalled(baiduMapPackage)) {
            needShowMapApp.add("百度")
        }
        if (AppUtils.isAppInstalled(tencentMapPackage)) {
            needShowMapApp.add("腾讯")
        }
        return ZZValidator.isEmpty(needShowMapApp)
    }
}
