/*
 * Runs the charging-station map: an AMap view with clustered station markers, a station card, a
 * bottom sheet of nearby stations, a compass and an order banner. Data moves through
 * ServiceViewModel. Once the map loads, all stations are fetched and clustered. Tapping a
 * single-station cluster fetches that station's detail with the user's location, which fills the
 * card. The nearby list is fetched with the current location. Any camera move clears the list,
 * hides the card and sheet, and brings back the show-nearby button. currentMarker and
 * currentStationInfo are shared by the click, info-window and detail paths.
 */
package cn.solsarix.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.ui.BaseApplication
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.MapDialogUtil
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.car.data.CarControlViewModel
import cn.solsarix.service.adapter.RoundChargeStationAdapter
import cn.solsarix.service.common.ChargeManager
import cn.solsarix.service.data.ServiceViewModel
import cn.solsarix.service.data.entity.ChargeOrderEntity
import cn.solsarix.service.data.entity.ChargeStationDetailEntity
import cn.solsarix.service.data.entity.ChargeStationEntity
import cn.solsarix.service.data.entity.FreeInfoEntity
import cn.solsarix.service.databinding.ServiceChargeMapActivityBinding
import cn.solsarix.service.module.chargeMap.ClusterClickListener
import cn.solsarix.service.module.chargeMap.ClusterItem
import cn.solsarix.service.module.chargeMap.ClusterOverlay
import cn.solsarix.service.module.chargeMap.ClusterRender
import cn.solsarix.service.module.chargeMap.RegionItem
import com.airbnb.lottie.LottieAnimationView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMap.OnCameraChangeListener
import com.amap.api.maps.AMap.OnMapLoadedListener
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Request code for the search screen; onActivityResult matches on it to move the camera to the
 * chosen place.
 */
private const val REQUEST_CODE_SEARCH = 726

/**
 * 充电地图页面
 */
class ChargeMapActivity : BaseActivity(), OnMapLoadedListener, ClusterClickListener, ClusterRender,
    OnCameraChangeListener, AMapLocationListener {

    private lateinit var viewBinding: ServiceChargeMapActivityBinding

    private val viewModel by lazy { ViewModelProvider(this).get(ServiceViewModel::class.java) }

    private val carViewModel by lazy { ViewModelProvider(this).get(CarControlViewModel::class.java) }

    /**
     * Built anew on each station-list response; onDestroy releases the latest one.
     */
    private var mClusterOverlay: ClusterOverlay? = null

    private var rotateAnimation: RotateAnimation? = null
    private var aMap: AMap? = null

    /**
     * End bearing of the previous compass animation, used as the start of the next one so the icon
     * turns on from where it stopped.
     */
    private var lastBearing = 0F

    /**
     * Marker currently shown with the highlighted icon. It is reset to the normal icon when
     * another marker is chosen. It is cleared when a multi-station cluster is tapped, or when the
     * info window is asked for a marker without an object.
     */
    private var currentMarker: Marker? = null
    private var currentStationInfo: ChargeStationDetailEntity? = null
    /**
     * Cache of cluster backgrounds keyed 1 for single stations, 2 for clusters under 100 and 3 for
     * larger ones; see getDrawAble.
     */
    private val mBackDrawAbles: MutableMap<Int, Drawable> = LinkedHashMap()

    private var isTouch: Boolean = false

    /**
     * 底部滑出面板
     */
    private var behavior: BottomSheetBehavior<View>? = null

    private var roundAdapter: RoundChargeStationAdapter? = null
    /**
     * Set from each nearby-station response; it becomes false when a response holds fewer than 999
     * stations.
     */
    private var hasNextPage: Boolean = true

    /**
     * Both are refilled from each unpaid-order response; the banner and its click prefer
     * noPayOrder when both are set.
     */
    private var noPayOrder: ChargeOrderEntity? = null
    private var onChargingOrder: ChargeOrderEntity? = null

    override fun getContentView(): View {
        viewBinding = ServiceChargeMapActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        hideTitleBar()
        initMap(savedInstanceState)

        // Fires after onMapLoaded requests all stations; only successful results reach the map,
        // and failures are ignored.
        viewModel.chargeStationListLiveData
            .observe(this@ChargeMapActivity, { result ->
                if (result is BaseResult.Success) {
                    val data = result.data
                    // 标记充电桩
                    markChargeStationInMap(data)
                }
            })

        viewBinding.imgBtnLocation.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                // Starts a location request with this activity as listener; onLocationChanged then
                // centres the camera on the fix.
                BaseApplication.INSTANCE.aMapLocationManager?.startLocate(
                    applicationContext,
                    this@ChargeMapActivity
                )
            }
        })

        viewBinding.imgCompass.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                clickCompass()
            }
        })

        // Opens the sheet collapsed with the loading indicator up; the nearby-station response
        // later hides the indicator.
        viewBinding.btnShowRoundChargeStation.setOnClickListener {
            viewBinding.btnShowRoundChargeStation.visibility = View.GONE
            viewBinding.bottomSheet.visibility = View.VISIBLE
            viewBinding.layoutLoading.visibility = View.VISIBLE
            viewBinding.recyclerView.visibility = View.VISIBLE
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            // 获取附近充电站列表
            getRoundStationData(1)
        }

        // The search screen's result returns to onActivityResult under REQUEST_CODE_SEARCH.
        viewBinding.searchPanel.setOnClickListener {
            startActivityForResult(
                Intent(this@ChargeMapActivity, ChargeStationSearchActivity::class.java),
                REQUEST_CODE_SEARCH
            )
        }
        viewBinding.btnBack.setOnClickListener {
            finish()
        }

        // 充电订单-去支付或前往查看
        viewBinding.txtNoPayChargeOrder.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                // The click checks the unpaid order first, as the banner text does, so the text
                // and the destination match when both exist.
                if (noPayOrder != null) {
                    noPayOrder?.run {
                        ChargePayActivity.launch(totalMoney, operatorId, startChargeSeq, operatorName)
                    }
                } else if (onChargingOrder != null) {
                    onChargingOrder?.run {
                        // A missing sequence or operator id is sent as an empty string.
                        ChargeStatusActivity.launch(startChargeSeq ?: "", operatorId ?: "")
                    }
                }
            }
        })
        // 站点导航按钮
        viewBinding.btnGuide.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                //--- 调用高德地图导航
                MapDialogUtil.showDialog(
                    this@ChargeMapActivity,
                    currentStationInfo?.stationLat ?: 0.0, currentStationInfo?.stationLng ?: 0.0,
                    currentStationInfo?.address
                )
            }
        })

        // 底部详情面板区域
        viewBinding.layoutStationInfo.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                // 进入充电站详情页面
                val intent = Intent(applicationContext, ChargeStationDetailActivity::class.java)
                intent.putExtra(
                    "stationLat",
                    currentStationInfo?.stationLat
                )
                intent.putExtra(
                    "stationLng",
                    currentStationInfo?.stationLng
                )
                intent.putExtra(
                    "stationId",
                    currentStationInfo?.id
                )
                startActivity(intent)
            }
        })

        // Must run before the delayed click below, whose handler reads behavior and starts the
        // request whose response fills roundAdapter.
        initBottomSheet()

        // Opens the nearby-station sheet automatically one second after setup by simulating the
        // button tap.
        viewBinding.btnShowRoundChargeStation.postDelayed({
            viewBinding.btnShowRoundChargeStation.performClick()
        }, 1000)

        viewBinding.qrScan.setOnClickListener {
            ChargeManager.scanChargeQR(this@ChargeMapActivity)
        }

        viewBinding.chargeOrder.setOnClickListener {
            ChargeOrderListActivity.launch()
        }
    }

    /**
     * 初始化底部弹出面板
     */
    private fun initBottomSheet() {
        viewBinding.bottomSheet.apply {
            layoutParams.apply {
                // Sheet height is the screen height minus 48 dp in pixels, so the expanded sheet
                // stops 48 dp short of the screen height.
                val y = UIUtils.getScreenSize(this@ChargeMapActivity).y -
                        UIUtils.dip2px(this@ChargeMapActivity, 48F)
                height = y
                layoutParams = this
            }
        }
        behavior = BottomSheetBehavior.from(viewBinding.bottomSheet)
        roundAdapter = RoundChargeStationAdapter()
        // Each row opens the station detail screen with that station's coordinates and id; the
        // cast expects the adapter to hold ChargeStationDetailEntity items.
        roundAdapter?.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(applicationContext, ChargeStationDetailActivity::class.java)
            (adapter.data[position] as ChargeStationDetailEntity).run {
                intent.putExtra(
                    "stationLat",
                    this.stationLat
                )
                intent.putExtra(
                    "stationLng",
                    this.stationLng
                )
                intent.putExtra(
                    "stationId",
                    this.id
                )
            }
            startActivity(intent)
        }
        viewBinding.recyclerView.adapter = roundAdapter
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Expanded gets its own background. Hidden empties the list, drops the footer and
                // swaps the sheet back for the show button. Every other state restores the normal
                // background.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        viewBinding.bottomSheet.background = ContextCompat.getDrawable(
                            this@ChargeMapActivity,
                            R.drawable.service_charge_station_bottom_sheet_expand_bg
                        )
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        roundAdapter?.setList(ArrayList())
                        roundAdapter?.removeAllFooterView()
                        bottomSheet.visibility = View.GONE
                        viewBinding.btnShowRoundChargeStation.visibility = View.VISIBLE
                    }
                    else -> {
                        viewBinding.bottomSheet.background = ContextCompat.getDrawable(
                            this@ChargeMapActivity,
                            R.drawable.service_charge_station_bottom_sheet_bg
                        )
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        viewModel.roundChargeStationLiveData
            .observe(this@ChargeMapActivity, { result ->
                if (result is BaseResult.Success) {
                    val data = result.data
                    val stations = data?.list
                    // A response counts as a full page at 999 or more stations. Example: 12
                    // stations with totalRows 12 give hasNextPage false, so the empty text hides
                    // and one no-more footer is added.
                    val pageSize = 999
                    hasNextPage = stations != null && stations.size >= pageSize
                    val totalRows = data?.totalRows ?: 0
                    // An empty or null list leaves the adapter as it was instead of clearing it.
                    if (!ZZValidator.isEmpty(stations)) {
                        roundAdapter?.setList(stations?.toMutableList())
                    }
                    if (!hasNextPage && totalRows > 0) {
                        viewBinding.txtRoundEmptyView.visibility = View.GONE
                        roundAdapter?.run {
                            // Removing first keeps repeated responses from stacking footers.
                            removeAllFooterView()
                            val footerView = LayoutInflater.from(this@ChargeMapActivity)
                                .inflate(
                                    R.layout.service_item_round_charge_station_no_more,
                                    null,
                                    false
                                )
                            addFooterView(footerView)
                        }
                    } else {
                        // When more pages are expected, or there are no rows, only the empty text
                        // changes: it shows when totalRows is 0.
                        viewBinding.txtRoundEmptyView.visibility =
                            if (totalRows > 0) View.GONE else View.VISIBLE
                    }
                    viewBinding.layoutLoading.visibility = View.GONE
                } else {
                    // Any failure ends loading and shows the empty text, keeping whatever list was
                    // already set.
                    viewBinding.layoutLoading.visibility = View.GONE
                    viewBinding.txtRoundEmptyView.visibility = View.VISIBLE
                }
            })

        // Updated after the request sent on each onResume.
        viewModel.chargeNoPayOrderLiveData
            .observe(this@ChargeMapActivity, { result ->
                if (result is BaseResult.Success) {
                    // A success with null data changes nothing, so the banner keeps its last
                    // state.
                    result.data?.run {
                        noPayOrder = order2Pay
                        onChargingOrder = order2Charging
                        // When neither order is present, the banner is hidden.
                        if (noPayOrder != null) {
                            viewBinding.txtNoPayChargeOrder.visibility = View.VISIBLE
                            // Only the trailing action phrase is coloured.
                            viewBinding.txtNoPayChargeOrder.text = SpanUtils()
                                .append("您有一笔未支付的订单，")
                                .append("前去付款").setForegroundColor(Color.parseColor("#4C6CE0"))
                                .create()
                        } else if (onChargingOrder != null) {
                            viewBinding.txtNoPayChargeOrder.visibility = View.VISIBLE
                            viewBinding.txtNoPayChargeOrder.text = SpanUtils()
                                .append("您有一笔正在充电的订单，前去")
                                .append("查看进程").setForegroundColor(Color.parseColor("#4C6CE0"))
                                .create()
                        } else {
                            viewBinding.txtNoPayChargeOrder.visibility = View.GONE
                        }
                    }
                }
            })
    }

    private fun getRoundStationData(current: Int) {
        // Each call asks for a fresh location and sends the request from the location callback, so
        // the list uses the position at that moment; the requested page size is 9999.
        BaseApplication.INSTANCE.mapLocationManager
            ?.startLocate(applicationContext) { amapLocation ->
                val params: MutableMap<String, Any> = LinkedHashMap<String, Any>()
                params["pageIndex"] = current
                params["pageSize"] = 9999
                if (amapLocation != null) {
                    params["stationLat"] = amapLocation.latitude.toString()
                    params["stationLng"] = amapLocation.longitude.toString()
                } else {
                    // 定位失败时使用默认坐标
                    params["stationLat"] = 39.9086921
                    params["stationLng"] = 116.397477
                    LogUtils.e("定位失败")
                }
                viewModel.getRoundChargeStation(params)
            }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // The map view needs onCreate with the saved state before its map is read.
        viewBinding.mapView.onCreate(savedInstanceState)
        viewBinding.mapView.apply {
            viewBinding.mapView.onCreate(savedInstanceState)
        }
        aMap = viewBinding.mapView.map
        aMap?.run {
            uiSettings?.apply {
                isZoomControlsEnabled = false
                isScaleControlsEnabled = true
            }
            // Shows the user's position with a custom icon; see getLocationStyle.
            setMyLocationStyle(getLocationStyle())
            isMyLocationEnabled = true
            setOnMapLoadedListener(this@ChargeMapActivity)
            setOnCameraChangeListener(this@ChargeMapActivity)
            // Starts at zoom 16, the same level onLocationChanged returns to.
            moveCamera(CameraUpdateFactory.zoomTo(16F))
            // 自定义信息窗口
            setInfoWindowAdapter(ChargeInfoWindow(this@ChargeMapActivity))
        }
    }

    override fun initData() {
        // Only the success signal is used: on it, the scan button shows if
        // ChargeManager.isScanChargeOpen() is true; the car list itself is not read.
        carViewModel.bindCarListLiveData
            .observe(this@ChargeMapActivity, { result ->
                if (result is BaseResult.Success) {
                    viewBinding.qrScan.visibility =
                        if (ChargeManager.isScanChargeOpen()) View.VISIBLE else View.GONE
                }
            })
        carViewModel.getBindCarList()
        // Fires after a tap on a single-station marker; it fills the card and hides the sheet so
        // that only one panel shows.
        viewModel.chargeStationDetailLiveData
            .observe(this@ChargeMapActivity, { result ->
                if (result is BaseResult.Success) {
                    result.data?.run {
                        currentStationInfo = this
                        viewBinding.layoutStationInfo.visibility = View.VISIBLE
                        viewBinding.bottomSheet.visibility = View.GONE
                        viewBinding.txtTitle.text = this.stationName
                        viewBinding.txtAddress.text = this.address
                        // Distance is multiplied by 1000 before formatting, with null counted as
                        // 0; 1.25 becomes 1250.0.
                        viewBinding.txtDistance.text =
                            ChargeTextUtils.getDistanceText((this.distance ?: 0.00) * 1000)
                        viewBinding.txtSupplier.text = this.operatorName
                        // A null fee shows as --元/度.
                        viewBinding.txtChargeRmb.text = "${this.fee ?: "--"}元/度"

                        // With empty free info, both availability texts keep whatever the previous
                        // station showed.
                        if (!ZZValidator.isEmpty(freeInfo)) {
                            var dc: FreeInfoEntity? = null
                            var ac: FreeInfoEntity? = null
                            // Type 1 feeds txtChargeCur and type 2 feeds txtChargeAc. A later
                            // entry of the same type replaces an earlier one. A missing type
                            // passes 0 free out of 0 total.
                            freeInfo?.forEach {
                                if (it.equipmentType == 1) {
                                    dc = it
                                }
                                if (it.equipmentType == 2) {
                                    ac = it
                                }
                            }
                            viewBinding.txtChargeCur.text =
                                ChargeTextUtils.getFreedomStationText(dc?.freeCount ?: 0, dc?.total ?: 0)
                            viewBinding.txtChargeAc.text =
                                ChargeTextUtils.getFreedomStationText(ac?.freeCount ?: 0, ac?.total ?: 0)
                        }
                    }
                }
            })
    }

    /**
     * 标记充电桩
     */
    private fun markChargeStationInMap(stations: List<ChargeStationEntity>?) {
        LogUtils.i("------all station size: ${stations?.size}")
        // Builds the item list and the overlay on a new thread; each response replaces
        // mClusterOverlay, and stations lacking either coordinate are left off the map.
        Thread {
            val markerList: MutableList<ClusterItem> = ArrayList<ClusterItem>()
            stations?.forEach {
                if (it.stationLat != null && it.stationLng != null) {
                    // The station id becomes the item title, which onClick later sends as the id
                    // of the detail request.
                    markerList.add(
                        RegionItem(
                            LatLng(it.stationLat!!, it.stationLng!!),
                            "${it.id}"
                        )
                    )
                }
            }
            mClusterOverlay = ClusterOverlay(
                aMap,
                markerList,
                UIUtils.dip2px(applicationContext, 100F),
                applicationContext
            )
            mClusterOverlay?.run {
                setClusterRenderer(this@ChargeMapActivity)
                setOnClusterClickListener(this@ChargeMapActivity)
                setOnCameraChangeListener(this@ChargeMapActivity)
            }
        }.start()
    }


    /**
     * Station markers are requested only after the map finishes loading, so the overlay is built
     * on a loaded map.
     */
    override fun onMapLoaded() {
        // 读取所有充电桩
        viewModel.getAllChargeStationList()
    }

    override fun onClick(marker: Marker?, clusterItems: MutableList<ClusterItem>?) {
        // One item means a single station: its detail is requested with the user's current
        // location, and skipped if no location comes back. Any other count zooms to fit the
        // cluster and clears the selection.
        if (clusterItems != null && clusterItems.size == 1) {
            val item = clusterItems[0] as RegionItem
            BaseApplication.INSTANCE.mapLocationManager?.startLocate(applicationContext) {
                if (it != null) {
                    viewModel.getChargeStationDetail(
                        mutableMapOf<String, Any>(
                            Pair("id", item.title),
                            Pair("stationLat", it.latitude),
                            Pair("stationLng", it.longitude)
                        )
                    )
                }
            }

            // The detail request above still goes out on a repeat tap; only the icon swap and the
            // info window are skipped.
            if (currentMarker == marker) {
                return
            }
            currentMarker?.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.service_charge_station_icon
                    )
                )
            )
            currentMarker = marker
            // The newly chosen marker gets the highlighted icon and the Lottie info window.
            marker?.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.service_charge_marker_temp_icon
                    )
                )
            )
            marker?.showInfoWindow()
            LogUtils.i("-------onClick ：$item")
        } else {
            // Frames every item in the cluster; the last four arguments pad the frame, 50 dp for
            // the first two and 80 dp for the other two.
            val builder = LatLngBounds.Builder()
            clusterItems!!.forEach {
                builder.include(it.getPosition())
            }
            val bounds = builder.build()
            val padding = UIUtils.dip2px(this, 50F)
            val maxZoomLevel = UIUtils.dip2px(this, 80F)
            aMap?.animateCamera(
                CameraUpdateFactory.newLatLngBoundsRect(
                    bounds,
                    padding,
                    padding,
                    maxZoomLevel,
                    maxZoomLevel
                )
            )
            // Clears the selection, so the guide and card clicks fall back to their null defaults.
            currentStationInfo = null
            currentMarker = null
        }

    }

    /**
     * Picks and caches one background per size band. Example: a cluster of 57 falls in the
     * under-100 band, key 2, which is loaded once and reused after that.
     */
    override fun getDrawAble(clusterNum: Int): Drawable? {
        val drawable: Drawable? = if (clusterNum == 1) {
            mBackDrawAbles[1] ?: ContextCompat.getDrawable(
                applicationContext,
                R.mipmap.service_charge_station_icon
            )!!.apply {
                mBackDrawAbles[1] = this
            }

        } else if (clusterNum < 100) {
            mBackDrawAbles[2] ?: ContextCompat.getDrawable(
                applicationContext,
                R.mipmap.service_charge_station_cluster_little_bg
            )!!.apply {
                mBackDrawAbles[2] = this
            }

        } else {
            mBackDrawAbles[3] ?: ContextCompat.getDrawable(
                applicationContext,
                R.mipmap.service_charge_station_cluster_bg
            )!!.apply {
                mBackDrawAbles[3] = this
            }
        }
        return drawable
    }


    /**
     * Asks for unpaid or running orders on every resume, so the banner updates after returning
     * from the payment or charge screens.
     */
    override fun onResume() {
        super.onResume()
        viewBinding.mapView.onResume()
        // 请求订单是否有未支付
        viewModel.getNoPayChargeOrder()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mapView.onPause()
    }

    /**
     * The map view is destroyed before the overlay built on it is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding.mapView.onDestroy()
        mClusterOverlay?.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled search leaves the camera where it is.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_SEARCH -> {
                // 搜索充电站
                val lat = data?.getDoubleExtra("lat", 0.0)
                val lng = data?.getDoubleExtra("lng", 0.0)
                if (lat != null && lng != null) {
                    aMap?.moveCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition(
                                LatLng(lat, lng), 19F,
                                30f, 0F
                            )
                        )
                    )
                }
            }
        }
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
        // Runs on every camera move, including the ones started by location and search, so any
        // move closes the sheet and card and hides the info window.
        startIvCompass(cameraPosition?.bearing ?: 0F)

        // 显示图标，隐藏列表。移动地图时（收起信息面板的时机：地图拖动和双指缩放）
        roundAdapter?.setList(ArrayList())
        roundAdapter?.removeAllFooterView()
        viewBinding.layoutStationInfo.visibility = View.GONE
        viewBinding.bottomSheet.visibility = View.GONE
        viewBinding.btnShowRoundChargeStation.visibility = View.VISIBLE
        currentMarker?.hideInfoWindow()
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        val bearing = cameraPosition?.bearing ?: 0F
        // A bearing under 1 degree truncates to 0 and hides the compass, after clearing its
        // running animation.
        if (bearing.toInt() == 0) {
            viewBinding.imgCompass.clearAnimation()
            viewBinding.imgCompass.visibility = View.INVISIBLE
        } else {
            viewBinding.imgCompass.visibility = View.VISIBLE
        }
    }

    /**
     * Only the locate button registers this listener; a fix moves the camera back to zoom 16 with
     * a 30 degree tilt.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation != null) {
            aMap?.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        LatLng(aMapLocation.latitude, aMapLocation.longitude), 16F,
                        30f, 0F
                    )
                )
            )
        }
    }

    private fun getLocationStyle(): MyLocationStyle {
        return MyLocationStyle().apply {
            myLocationType(1)
            myLocationIcon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.service_map_my_location
                    )
                )
            )
            // Both colours are fully transparent, so the accuracy circle is drawn invisibly.
            strokeColor(Color.parseColor("#00000000"))
            radiusFillColor(Color.parseColor("#00000000"))
        }
    }

    private fun startIvCompass(currentBearing: Float) {
        // Rotates the compass image about its own centre, from the last bearing to the new one,
        // opposite to the map's turn. Example: lastBearing 0 and a bearing of 90 animate from 360
        // to 270.
        if (currentBearing.toInt() > 0) {
            viewBinding.imgCompass.visibility = View.VISIBLE
            rotateAnimation = RotateAnimation(
                360 - lastBearing,
                360 - currentBearing,
                1,
                0.5f,
                1,
                0.5f
            )
            // 该属性设置动画效果后是否停留在动画结束的位置
            rotateAnimation!!.fillAfter = true
            viewBinding.imgCompass.startAnimation(rotateAnimation)
            lastBearing = currentBearing
        } else {
            viewBinding.imgCompass.visibility = View.INVISIBLE
        }
    }

    private fun clickCompass() {
        // A bearing of 360 equals 0, so the map turns back to north-up, and onCameraChangeFinish
        // then hides the compass.
        aMap?.animateCamera(CameraUpdateFactory.changeBearing(360F))
    }

    /**
     * Info window for the selected marker: one inflated view is reused for every marker, and its
     * Lottie animation restarts each time it is shown.
     */
    inner class ChargeInfoWindow(var context: Context) :
        AMap.InfoWindowAdapter {
        private var infoWindow: View? = null

        override fun getInfoWindow(marker: Marker?): View? {
            // A marker without an attached object resets the highlighted marker's icon, clears the
            // selection and returns no custom window.
            if (marker == null || marker.getObject() == null) {
                currentMarker?.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.mipmap.service_charge_station_icon
                        )
                    )
                )
                currentMarker = null
                return null
            }
            if (infoWindow == null) {
                infoWindow = LayoutInflater.from(context).inflate(
                    R.layout.service_current_station_lottie_window,
                    null,
                    false
                )
            }
            val lottieAnimationView =
                infoWindow?.findViewById<LottieAnimationView>(R.id.lottie_view)
            lottieAnimationView?.playAnimation()
            return infoWindow
        }

        override fun getInfoContents(marker: Marker?): View? {
            return null
        }

    }

}
