/*
 * Hands a destination to an installed third-party map app for route planning. startToNavigation
 * checks which of three known map packages are installed, shows an info toast when none are,
 * launches the only one directly, or otherwise shows an OperationDialog listing them and launches
 * the tapped one. startNavigationApp builds an app-specific URI intent; the input lat/lng is
 * treated as BD09LL coordinates, passed unchanged to Baidu and run through CoordinateConverter for
 * the other two.
 */
package cn.elbedor.zzkit

import android.content.Context
import android.content.Intent
import android.net.Uri

import cn.elbedor.ui.dialog.OnOperationClickListener
import cn.elbedor.ui.dialog.OperationDialog

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.elbedor.R

/**
 * ZZ工具 - 关于定位、地图等工具方法
 */
object ZZLocationUtil {

    private const val gaodeMapPackage = "com.autonavi.minimap"    //高德地图包名
    private const val baiduMapPackage = "com.baidu.BaiduMap"      //百度地图包名
    private const val tencentMapPackage = "com.tencent.map"       //腾讯地图包名

    /**
     * 启动定位app
     * @param lat          纬度
     * @param lng          经度
     * @param address      地点描述
     */
    fun startToNavigation(context: Context, lat: Double, lng: Double, address: String) {
        // The Chinese labels added here are the same strings startNavigationApp matches in its
        // when, so both places must be changed together.
        val navigationList = ArrayList<String>()
        if (AppUtils.isAppInstalled(gaodeMapPackage)) navigationList.add("高德")
        if (AppUtils.isAppInstalled(baiduMapPackage)) navigationList.add("百度")
        if (AppUtils.isAppInstalled(tencentMapPackage)) navigationList.add("腾讯")
        if (ZZValidator.isEmpty(navigationList)) {
            ZZToast.showInfo("请先下载导航App")
            return
        }
        // With exactly one app installed, the dialog is skipped and that app opens at once.
        if (navigationList.size == 1) {
            startNavigationApp(context, lat, lng, navigationList[0], address)
        } else {
            val dialog = OperationDialog(context)
            dialog.setTitle("请选择导航App")
            dialog.list = navigationList
            dialog.onOperationClickListener = (object : OnOperationClickListener {
                override fun onOperation(position: Int, op: String) {
                    // op is the tapped label text, not the package name.
                    startNavigationApp(context, lat, lng, op, address)
                }
            })
            dialog.show()
        }
    }


    fun startNavigationApp(context: Context, lat: Double, lng: Double, op: String?, address: String) {
        // Computed on every call, including the Baidu branch, which does not use it.
        val resultLatLng = convertBaiduToGPS(LatLng(lat, lng))
        // A null op or any label other than the three matched below starts no activity.
        when(op){
            "百度" -> { //百度地图，坐标是百度坐标
                val intent = Intent()
                // Baidu receives the original coordinates, declared as bd09ll, with driving mode.
                intent.data = Uri.parse("baidumap://map/direction?destination=latlng:${lat},${lng}|name:${address}&coord_type=bd09ll&mode=driving")
                context.startActivity(intent)
            }
            "高德" -> { //高德地图，使用转换后的坐标
                val intent = Intent()
                // Only this intent is pinned to a package; the Baidu and Tencent intents are
                // resolved by their URI scheme alone.
                intent.setPackage("com.autonavi.minimap")
                intent.action = Intent.ACTION_VIEW
                intent.addCategory("android.intent.category.DEFAULT")
                intent.data = Uri.parse("androidamap://route?sourceApplication=${StringUtils.getString(R.string.app_name)}&dlat=${resultLatLng.latitude}&dlon=${resultLatLng.longitude}&dname=${address}&dev=0&t=0")
                context.startActivity(intent)
            }
            "腾讯" -> { //腾讯地图，使用转换后的坐标
                val intent = Intent()
                // This route is requested as walking, unlike the driving mode sent to Baidu.
                intent.data = Uri.parse("qqmap://map/routeplan?type=walk&to=${address}&tocoord=${resultLatLng.latitude},${resultLatLng.longitude}&policy=1&referer=myapp")
                context.startActivity(intent)
            }
        }
    }

    //百度坐标转火星坐标
    private fun convertBaiduToGPS(latLng: LatLng): LatLng {
        val converter = CoordinateConverter()
        //传入坐标
        converter.from(CoordinateConverter.CoordType.BD09LL)
        converter.coord(latLng)
        //进行转换，并获取转换后的坐标
        return converter.convert()
    }

}
