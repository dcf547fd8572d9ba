/*
 * Wraps the AMap location client behind a permission check. startLocate asks for the location
 * permission. On grant it builds a client if none exists, stores the caller's listener and
 * restarts a fix; on denial it reports null to that listener and shows a dialog leading to app
 * settings. Every fix arrives at mAMapLocationListener, which caches it in aMapLocation before
 * forwarding it. stopLocation destroys the client and clears the reference, so a client must be
 * built again before the next fix; startLocate does that when the reference is null. lastGpsStatus
 * and permissionDialog carry state from one permission check to the next.
 */
package cn.elbedor.zzkit

import android.content.Context
import android.location.LocationManager
import android.util.Log
import android.view.View

import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.PermissionUtils

class AMapLocationManager {

    companion object {

        /**
         * Returns false when the location service is not a LocationManager, null included;
         * otherwise it reports only whether the GPS provider is enabled, so other providers being
         * on still gives false.
         */
        @JvmStatic
        fun getGPSStatus(context: Context): Boolean {
            val manager = context.getSystemService(Context.LOCATION_SERVICE)
            if (manager is LocationManager) {
                return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
            return false
        }

        private const val TAG: String = "AMapLocationManager"
    }

    internal var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var locationListener: AMapLocationListener? = null

    /**
     * Starts true and is set false whenever a granted check finds GPS off, so a later check with
     * GPS on knows the current client was built while GPS was off.
     */
    var lastGpsStatus = true

    private val mAMapLocationListener = object : AMapLocationListener {
        override fun onLocationChanged(location: AMapLocation?) {
            // The result is cached before it is forwarded, so aMapLocation holds the latest
            // result, possibly null, even when no listener is set.
            aMapLocation = location
            locationListener?.onLocationChanged(location)
            println(" ------ a map location ---------  $location")
        }
    }

    var aMapLocation: AMapLocation? = null

    internal var permissionDialog: ZZDialog? = null

    /**
     * 检查权限
     *
     * @param context Activity上下文
     */
    private fun checkPermission(context: Context, requestListener: OnPermissionRequestListener) {
        //正在展示权限窗
        if (permissionDialog?.isShowing == true) {
            return
        }
        // The request is asynchronous, so its outcome comes through the callback object below
        // rather than as a return value.
        PermissionUtils.permission("LOCATION")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    if (!getGPSStatus(context)) {
                        ZZToast.showInfo("建议打开手机GPS，定位更准确")
                        lastGpsStatus = false
                    } else {
                        // GPS was off at the previous check and is on now. stopLocation destroys
                        // and nulls the client, so startLocate's grant path rebuilds it through
                        // initLocationClient before starting.
                        if (!lastGpsStatus) {
                            stopLocation()
                        }
                        lastGpsStatus = true
                    }
                    requestListener.onGranted()

                }

                override fun onDenied() {
                    requestListener.onDenied()
                    // The dialog is kept so that a later checkPermission returns at once while it
                    // is visible, instead of starting another request and opening a second dialog.
                    permissionDialog = ZZDialogUtil.showMessageDialog(
                        context,
                        "提示",
                        "该功能需要开启定位权限",
                        "去开启",
                        object : ZZDialog.OnClickListener {
                            override fun onClick(view: View) {
                                PermissionUtils.launchAppDetailsSettings()
                            }
                        },
                        "取消",
                        object : ZZDialog.OnClickListener {
                            override fun onClick(view: View) {
                                requestListener.onCancelToSetting()
                            }
                        }
                    )
                    permissionDialog?.setOnDismissListener {
                        //清空当前窗引用
                        permissionDialog = null
                    }
                }
            })
            .request()
    }


    /**
     * 初始化定位
     */
    fun initLocationClient(appContext: Context) {
        // An existing client is kept as it is, with its options and listener unchanged, so calling
        // this repeatedly has no effect until stopLocation clears the reference.
        if (mLocationClient != null) return
        mLocationClient = AMapLocationClient(appContext)
        //初始化AMapLocationClientOption对象
        mLocationOption = AMapLocationClientOption()
        mLocationOption?.apply {
            /**
             * 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
             * 设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
             * 设置定位模式为AMapLocationMode.Device_Sensors，仅设备模式。
             */
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // 关闭地址描述
            isNeedAddress = false
            //获取一次定位结果
            isOnceLocation = true
            // 定位时是否选用设备最近的可信的GPS模块位置而不进行实时的定位
            isOnceLocationLatest = true
            //设置不允许模拟位置
            isMockEnable = false
            //设置定位间隔,单位毫秒
            interval = 1000
        }
        // 设置定位参数
        mLocationClient?.apply {
            setLocationOption(mLocationOption)
            //设置定位监听
            setLocationListener(mAMapLocationListener)
        }
    }

    fun startLocate(appContext: Context, gaodeLocationListener: AMapLocationListener? = null) {
        checkPermission(appContext, object : OnPermissionRequestListener {
            override fun onGranted() {
                Log.i(TAG, "startLocate: start")
                // This is needed because stopLocation, including the call made by the GPS check,
                // leaves mLocationClient null.
                if (mLocationClient == null) initLocationClient(appContext)
                // Replaces any earlier listener, so only the latest caller gets results. With the
                // default null, results are only cached in aMapLocation.
                locationListener = gaodeLocationListener
                startLocation()
            }

            override fun onDenied() {
                //拒绝了定位权限
                super.onDenied()
                // A denial is passed on as a null location, so the caller gets a callback whether
                // or not permission was granted.
                gaodeLocationListener?.onLocationChanged(null)
            }
        })
    }

    /**
     * 请勿在用户未同意时直接调用开启定位，这可能导致Crash
     */
    fun startLocation() {
        // Inside apply these calls resolve to the client's own stopLocation and startLocation, not
        // this class's. The client is therefore stopped and restarted rather than destroyed, and
        // nothing happens when there is no client.
        mLocationClient?.apply {
            stopLocation()
            startLocation()
        }
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        // After this the client is gone. startLocation does nothing until initLocationClient or
        // startLocate builds a new one.
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }

}
