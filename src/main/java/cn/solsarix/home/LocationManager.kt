/*
 * Obtains the device position and a city record for it by running a Baidu location client and an
 * AMap (Gaode) location client side by side. startLocate makes sure both clients exist, then asks
 * for the location permission. Once the permission is granted, it registers a Baidu listener
 * guarded by a 5-second timeout and starts a single AMap fix. The first Baidu result stops that
 * client and sends its latitude and longitude to the server through getCityInfoByNet, whose
 * outcome goes to the OnCityInfoCallback. AMap results are kept in aMapLocation and forwarded to
 * an optional caller listener.
 */
package cn.solsarix.home

import android.content.Context
import android.os.Handler
import android.util.Log
import cn.elbedor.ui.activity.controller.NetController
import cn.elbedor.ui.activity.controller.OnFailedListener
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.api.CityInfoApi
import cn.solsarix.entity.CityInfoEntity
import cn.solsarix.util.OnRequestListener
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.PermissionUtils
import android.view.View

class LocationManager {
    private var locationClient: LocationClient? = null
    var cityInfoEntity: CityInfoEntity? = null
    var bdLocation: BDLocation? = null
    var handler: Handler? = null
    private var mLocationClient: AMapLocationClient? = null
    private var gdLocationListener: AMapLocationListener? = null
    private var mLocationOption: AMapLocationClientOption? = null
    var aMapLocation: AMapLocation? = null
    /**
     * Shared AMap callback: it records the latest fix, which may be null, and passes it to the
     * listener given to the most recent granted startLocate, if there is one.
     */
    private val mAMapLocationListener: AMapLocationListener = object : AMapLocationListener {
        override fun onLocationChanged(aMapLocation: AMapLocation?) {//定位回调监听
            this@LocationManager.aMapLocation = aMapLocation
            if (gdLocationListener != null) {
                gdLocationListener!!.onLocationChanged(aMapLocation)
            }
            var msg: String = " ------ a map location ---------  " + aMapLocation
            println( "$msg")
        }
    }

    /**
     * Whether GPS was on at the last granted permission check. A change from off to on clears
     * locationClient, so the Baidu client is rebuilt with GPS available.
     */
    var lastGpsStatus = true

    /**
     * On grant, it warns when GPS is off but still calls onGranted, so locating goes ahead without
     * GPS. On denial, it shows a dialog whose buttons open the app settings or report
     * onCancelToSetting, and onGranted is not called.
     */
    private fun checkPermission(context: Context, requestListener: OnRequestListener) {
        PermissionUtils.permission("LOCATION")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        if (!getGPSStatus(context)) {
                            ZZToast.showInfo("建议打开手机GPS，定位更准确")
                            lastGpsStatus = false
                        } else {
                            if (!lastGpsStatus) {
                                locationClient = null
                            }
                            lastGpsStatus = true
                        }
                        requestListener.onGranted()
                    }

                    override fun onDenied() {
                        ZZDialogUtil.showMessageDialog(context, "提示", "该功能需要开启定位权限", "去开启", object : ZZDialog.OnClickListener {
                            override fun onClick(view: View) {
                                PermissionUtils.launchAppDetailsSettings()
                            }
                        }, "取消", object : ZZDialog.OnClickListener {
                            override fun onClick(view: View) {
                                requestListener.onCancelToSetting()
                            }
                        })
                    }
                })
                .request()
    }

    /**
     * Stores the Baidu fix and posts it as lat and lng to CityInfoApi. Success stores and reports
     * the parsed CityInfoEntity; failure reports the same location with a null city. With a null
     * netController, no request is made and no callback fires.
     */
    internal fun getCityInfoByNet(netController: NetController?, bdLocation: BDLocation, onCityInfoCallback: OnCityInfoCallback?) {
        Log.i("LocationManager", "getCityInfoByNet: ")
        this.bdLocation = bdLocation
        val params: MutableMap<String, String> = LinkedHashMap()
        params["lat"] = bdLocation.latitude.toString()
        params["lng"] = bdLocation.longitude.toString()
        netController?.getData(CityInfoApi(), params, OnSuccessListener { message, data ->
            cityInfoEntity = data?.getDataObject(CityInfoEntity::class.java)
            onCityInfoCallback?.onCityInfo(bdLocation, cityInfoEntity)
            Log.i("LocationManager", "getCityInfoByNet succeed")
        }, OnFailedListener { message, data -> onCityInfoCallback?.onCityInfo(bdLocation, null) }, false)
    }

    /**
     * Builds a new Baidu client on the application context with high-accuracy bd09ll coordinates,
     * then rebuilds the AMap client for one latest fix with a 20-second timeout. The Baidu client
     * is not started here; startLocate registers a listener and starts it.
     */
    fun initLocationClient(appContext: Context) {
        locationClient = LocationClient(appContext.applicationContext)
        val option = LocationClientOption()
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
        option.setCoorType("bd09ll")
        option.setScanSpan(10)
        option.setIsNeedAddress(false)
        option.setIsNeedLocationDescribe(false)
        option.setNeedDeviceDirect(false)
        option.setLocationNotify(false)
        option.setIgnoreKillProcess(false)
        option.setIsNeedLocationDescribe(false) //可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(false) //可选，设置是否需要POI结果
        option.SetIgnoreCacheException(false) //可选，设置是否忽略缓存异常
        option.setOpenGps(true) //可选，设置是否开启Gps定位
        option.setIsNeedAltitude(false) //可选，设置定位时是否需要海拔信息
        option.setOpenAutoNotifyMode()
        option.setOpenAutoNotifyMode(1000, 1, 2) //开启自定义time触发的有效定位模式
        if (locationClient != null) {
            locationClient!!.setLocOption(option)
        }
        Log.i("LocationManager", "initLocationClient: success")
        // The AMap client is rebuilt on every call (the old one destroyed), and its listener is
        // reattached to the shared mAMapLocationListener.
        mLocationClient?.onDestroy()
        mLocationClient = AMapLocationClient(appContext)
        //初始化定位参数
        mLocationOption = AMapLocationClientOption()
        mLocationOption?.apply {
            locationPurpose = AMapLocationClientOption.AMapLocationPurpose.Transport
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            isOnceLocation = true //可选，设置是否单次定位
            isOnceLocationLatest = true
            httpTimeOut = 20000L
        }
        //设置定位回调监听
        mLocationClient?.apply {
            setLocationListener(mAMapLocationListener)
        }
    }

    /**
     * A null context returns without any callback. With the default null gaodeLocationListener,
     * AMap fixes are only stored in aMapLocation.
     */
    fun startLocate(appContext: Context?, netController: NetController?, onCityInfoCallback: OnCityInfoCallback?, gaodeLocationListener: AMapLocationListener? = null) {
        Log.i("LocationManager", "startLocate: start")
        if (appContext == null) {
            Log.i("LocationManager", "startLocate: null context")
            return
        }
        if (locationClient == null) {
            Log.i("LocationManager", "startLocate: locationClient is null")
            initLocationClient(appContext)
        }
        Log.i("LocationManager", "startLocate: checkPermission")
        checkPermission(appContext, object : OnRequestListener {
            override fun onGranted() {
                handler = Handler()
                // 超时回调，在收到百度定位结果时取消
                var function: Runnable? = null
                // 1. 创建一个百度定位监听器
                val locationListener = object : BDAbstractLocationListener() {
                    override fun onReceiveLocation(location: BDLocation?) {
                        Log.i("LocationManager", "onReceiveLocation")
                        // Stops further Baidu updates after the first result; stopLocate also
                        // restarts the AMap fix.
                        stopLocate(this)
                        if (handler != null) {
                            // function is assigned before this listener is registered, so it is
                            // set whenever this runs. Removing it keeps the timeout from also
                            // calling onCityInfoOutTime.
                            handler!!.removeCallbacks(function!!)
                        }
                        location?.let { getCityInfoByNet(netController, it, onCityInfoCallback) }
                    }
                }

                // After 5000 ms without a Baidu result, reports the timeout and releases the Baidu
                // client; getCityInfoByNet is not called in that case.
                function = Runnable {
                    onCityInfoCallback?.onCityInfoOutTime()
                    stopLocate(locationListener)
                }
                handler?.postDelayed(function, 5000)
                Log.i("LocationManager", "startLocate: onGranted")
                // An existing client is stopped, given the new listener and restarted. A client
                // cleared by stopLocate or by the GPS check is rebuilt and started.
                if (locationClient != null) {
                    locationClient!!.stop()
                    locationClient?.registerLocationListener(locationListener) // 2. 注册监听函数
                    locationClient!!.restart()
                } else {
                    initLocationClient(appContext)
                    locationClient?.registerLocationListener(locationListener) // 2. 注册监听函数
                    locationClient?.start()
                }
                gdLocationListener = gaodeLocationListener
                // Rebuilds the AMap client when it has been released so startLocation below has a
                // client to use.
                if (mLocationClient == null) {
                    mLocationClient = AMapLocationClient(appContext)
                    mLocationClient?.setLocationListener(mAMapLocationListener)
                }
                startLocation()
            }
        })
    }

    /**
     * Unregisters the listener, stops the Baidu client and drops it, so the next startLocate
     * rebuilds it, then restarts the AMap request.
     */
    fun stopLocate(locationListener: BDAbstractLocationListener) {
        if (locationClient != null) {
            locationClient!!.unRegisterLocationListener(locationListener)
        }
        if (locationClient != null) {
            locationClient!!.stop()
        }
        locationClient = null
        startLocation()
    }

    /**
     * Reapplies mLocationOption, then stops and starts the AMap request.
     */
    fun startLocation() {
        // 设置定位参数
        mLocationClient?.apply {
            setLocationOption(mLocationOption)
            // 停止定位
            stopLocation()
            // 启动定位
            startLocation()
        }
    }

    // 停止定位
    fun stopLocation() {
        // 停止定位
        mLocationClient?.stopLocation()
        // The client is destroyed, not only stopped, so it cannot be reused.
        mLocationClient?.onDestroy()
        // After this, startLocation does nothing until a new AMap client is created.
        mLocationClient = null
    }

    companion object {
        private const val OUT_TIME = 5000L
        private const val TAG = "LocationManager"

        /**
         * 判断GPS是否开启
         */
        @JvmStatic
        fun getGPSStatus(context: Context): Boolean {
            // Returns false when the service is missing or is not the platform LocationManager;
            // the full name is needed because this class has the same simple name.
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE)
            if (locationManager is android.location.LocationManager) {
                return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
            }
            return false
        }
    }
}
