/*
 * Shows a service-points screen with three parts: a shortcut panel whose buttons and weights
 * follow remote service switches, a count of nearby charging stations, and a list of points loaded
 * into SupportPointAdapter and filtered by city and tag. Loading runs as a chain. onLazyLoad
 * settles the city, from location when GPS is on and from the city list otherwise, and
 * getServiceTagList then fills the tags and calls getServiceList. getServiceList needs both
 * cityInfo and a non-empty serviceTagList before it requests points. The two TextPickers are built
 * only after their lists arrive, and each later pick writes cityInfo or tagId and reloads the
 * list.
 */
package cn.solsarix.support

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.elbedor.ui.BaseApplication
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.ui.fragment.ZZMainFragment
import cn.elbedor.ui.view.TextPicker
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.helper.ZZUserHelper
import cn.elbedor.zzkit.zzapi.ZZApi
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.CarApplication
import cn.solsarix.R
import cn.solsarix.api.ServiceCityListApi
import cn.solsarix.api.ServicePointListApi
import cn.solsarix.api.ServiceTagListApi
import cn.solsarix.baselibrary.base.entity.CustomValue
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.car.moudle.aftermarket.MaintenanceActivity
import cn.solsarix.car.moudle.aftermarket.TransportCarBrowser
import cn.solsarix.databinding.FragmentSupportBinding
import cn.solsarix.entity.AreaEntity
import cn.solsarix.entity.CityInfoEntity
import cn.solsarix.entity.ServiceTagEntity
import cn.solsarix.entity.SupportPointEntity
import cn.solsarix.environment.BaseEnvironment
import cn.solsarix.home.HomeActivity
import cn.solsarix.home.LocationManager
import cn.solsarix.home.OnCityInfoCallback
import cn.solsarix.service.ChargeMapActivity
import cn.solsarix.service.data.ServiceViewModel
import cn.solsarix.service.module.orderlies.ChargeStationInstallActivity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.OneKeyUtil
import cn.solsarix.webview.InnerBrowser
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Acts as the click listener for the four text views and as the refresh and load-more listener of
 * supportRefresh.
 */
class SupportFragment : ZZMainFragment<FragmentSupportBinding>(), View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Built on each successful city-list load; while it is null, a tap on the city text fetches
     * the list and then shows the picker.
     */
    var cityPicker: TextPicker? = null
    /**
     * Captured at each onLazyLoad; when false, no location is requested and the city list's
     * default entry is applied instead.
     */
    var isOpenGps = false
    /**
     * Written by the tag picker: true only when the picked tag's name equals one fixed string,
     * false for any other tag.
     */
    var expCenter = false
    /**
     * Created on first access and scoped to this fragment, so the observer in initView and
     * getRoundChargeStationCount share one instance.
     */
    private val viewModel: ServiceViewModel by lazy {
        ViewModelProvider(this).get(ServiceViewModel::class.java)
    }

  /**
   * setContentView must run before initView, because initView reaches every view through binding.
   */
  override fun onCreateThenInit() {
      setContentView(R.layout.fragment_support)
      initView()
  }

    private fun initView() {
        binding.onlineSupportTextView.setOnClickListener(this)
        binding.tvKnowDetail.setOnClickListener(this)
        binding.supportRefresh.setOnRefreshLoadMoreListener(this)
        binding.cityTextView.setOnClickListener(this)
        binding.typeTextView.setOnClickListener(this)
        // Draws a grey divider inset 20dp on both sides of each row.
        binding.recyclerLayout.lvNormalList.addItemDecoration(CommonItemDecoration.createVertical(Color.parseColor("#E2E2E2"), decorationView = object : CommonItemDecoration.DecorationView {
            private val padding = SizeUtils.dp2px(20F)
            override fun getPaddingLeft(position: Int): Int {
                return padding
            }

            override fun getPaddingRight(position: Int): Int {
                return padding
            }

            // No divider below the last item
            override fun needDrawLine(position: Int): Boolean {
                return position != adapter!!.itemCount - 1
            }
        }))
        // The list sits inside supportScrollView, so its own nested scrolling and touch-mode focus
        // are turned off and the outer view does the scrolling.
        binding.recyclerLayout.lvNormalList.isNestedScrollingEnabled = false
        binding.recyclerLayout.lvNormalList.isFocusableInTouchMode = false
        // The adapter must exist before any divider is drawn, because needDrawLine reads its
        // itemCount.
        adapter = SupportPointAdapter()
        adapter!!.setEmpty(binding.recyclerLayout.llNoData)
        binding.recyclerLayout.tvEmptyHint.text = "暂无体验中心"
        binding.recyclerLayout.lvNormalList.adapter = adapter
        // Let the empty view fill the space below the top layout
        binding.supportScrollView.post  {
            val linearLayout = binding.recyclerLayout.llNoData
            val params  = linearLayout.layoutParams
            // post defers this until after layout, so both measured heights are real; for example,
            // a 1800px scroll view with a 700px top layout leaves the empty view 1100px tall.
            params.height = binding.supportScrollView.measuredHeight - binding.supportTopLayout.measuredHeight
            linearLayout.layoutParams = params
        }
        initShortCutPanel()
        // OnShakeClickListener routes taps to onControlClick, and each shortcut opens its own
        // screen.
        binding.imgChargeServiceBg.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                startActivity(Intent(requireContext(), ChargeMapActivity::class.java))
            }
        })
        binding.btnMaintenance.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                startActivity(Intent(requireContext(), MaintenanceActivity::class.java))
            }
        })
        binding.btnGetCar.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                val intent = Intent(context, TransportCarBrowser::class.java)
                // pickCarUrl is recomputed on every tap, so the URL carries the tokens current at
                // that moment.
                intent.putExtra("url", pickCarUrl)
                startActivity(intent)
            }
        })

        binding.btnOrderInstallStation.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                startActivity(Intent(requireContext(), ChargeStationInstallActivity::class.java))
            }
        })

        // Fed by getRoundChargeStationCount; any result that is not a success shows 0.
        viewModel.roundChargeStationLiveData.observe(this,
            Observer {
                val size = if (it is BaseResult.Success) {
                    // Only totalRows is used, which is why the request asks for a single row.
                    it.data?.totalRows ?: 0
                } else {
                    0
                }
                // Builds a styled text in which the count is enlarged to 20dp and coloured blue.
                binding.txtChargeTitle.text = SpanUtils().append("附近5km内\n有").append(size.toString()).setFontSize(20, true).setForegroundColor(Color.parseColor("#4C6CE0")).append("个充电站").create()
            }
        )
    }

    /**
     * Shows or hides the four shortcuts from the remote service flags, then picks a layout. All
     * four on gives a compact image; three visible panel children with the charging map gives
     * equal weights; any other case gives the charging map at weight 1 beside half-weight buttons,
     * with its title, logo and see-all link shown.
     */
    private fun initShortCutPanel() {
        val service = CustomValue.get?.service
        // A missing config or flag counts as on for the charging map but as off for each of the
        // other three shortcuts.
        val chargingMapIsOpen = service?.chargingMapIsOpen?.let {
            it == true
        } ?: true
        val appointProtectIsOpen = service?.appointProtectIsOpen?.let {
            it == true
        } ?: false
        val pickUpCarIsOpen = service?.pickUpCarIsOpen?.let {
            it == true
        } ?: false
        val installStationIsOpen = service?.installStationIsOpen?.let {
            it == true
        } ?: false
        binding.layoutChargeMap.visibility =  if (chargingMapIsOpen) View.VISIBLE else View.GONE
        binding.btnMaintenance.visibility =  if (appointProtectIsOpen) View.VISIBLE else View.GONE
        binding.btnGetCar.visibility =  if (pickUpCarIsOpen) View.VISIBLE else View.GONE
        binding.btnOrderInstallStation.visibility =  if (installStationIsOpen) View.VISIBLE else View.GONE
        if (chargingMapIsOpen && pickUpCarIsOpen && appointProtectIsOpen && installStationIsOpen) {
            binding.imgChargeServiceBg.setImageResource(R.drawable.icon_btn_service_charge)
            binding.txtChargeTitle.visibility = View.GONE
            binding.btnSeeAllCharge.visibility = View.GONE
            binding.imgChargeServiceLogo.visibility = View.GONE
        } else {
            // Counts the children of layoutServicePanel that are visible after the updates above;
            // for example, the charging map plus two buttons gives 3.
            var count = 0;
            for (i in 0 until binding.layoutServicePanel.childCount) {
                val childAt = binding.layoutServicePanel.getChildAt(i)
                if (childAt.visibility == View.VISIBLE) {
                    count++
                }
            }
            if (count == 3 && chargingMapIsOpen) {
                binding.imgChargeServiceBg.setImageResource(R.drawable.icon_btn_service_charge)
                binding.txtChargeTitle.visibility = View.GONE
                binding.btnSeeAllCharge.visibility = View.GONE
                binding.imgChargeServiceLogo.visibility = View.GONE
                (binding.layoutChargeMap.layoutParams as LinearLayout.LayoutParams).weight = 1f
                (binding.btnGetCar.layoutParams as LinearLayout.LayoutParams).weight = 1f
                (binding.btnMaintenance.layoutParams as LinearLayout.LayoutParams).weight = 1f
                (binding.btnOrderInstallStation.layoutParams as LinearLayout.LayoutParams).weight = 1f
            } else {
                // Reached for example with the charging map and one button (count 2), which shows
                // the full charge card with its nearby-count text.
                binding.imgChargeServiceBg.setImageResource(R.drawable.charge_service_bg)
                binding.txtChargeTitle.visibility = View.VISIBLE
                binding.btnSeeAllCharge.visibility = View.VISIBLE
                binding.imgChargeServiceLogo.visibility = View.VISIBLE
                val layoutParams1 = (binding.layoutChargeMap.layoutParams as LinearLayout.LayoutParams).apply {
                    weight = 1f
                }
                val layoutParams2 = (binding.btnGetCar.layoutParams as LinearLayout.LayoutParams).apply {
                    weight = 0.5f
                }
                val layoutParams3 = (binding.btnMaintenance.layoutParams as LinearLayout.LayoutParams).apply {
                    weight = 0.5f
                }
                val layoutParams4 = (binding.btnOrderInstallStation.layoutParams as LinearLayout.LayoutParams).apply {
                    weight = 0.5f
                }
                // Reassigning the params makes each view pick up its new weight.
                binding.layoutChargeMap.layoutParams = layoutParams1
                binding.btnGetCar.layoutParams = layoutParams2
                binding.btnMaintenance.layoutParams = layoutParams3
                binding.btnOrderInstallStation.layoutParams = layoutParams4

            }
        }
        // The whole shortcut area is hidden only when all four flags are off.
        binding.layoutShortcutService.visibility =  if (!chargingMapIsOpen && !appointProtectIsOpen && !pickUpCarIsOpen && !installStationIsOpen) View.GONE else View.VISIBLE
    }

    /**
     * Filled by getServiceCityList, in the same order as the city picker's options, so a picked
     * index maps straight into it.
     */
    var serviceCityList: List<AreaEntity>? = null

    /**
     * Holds the server tags with allTagEntity at index 0; getServiceList makes no request while
     * this is empty.
     */
    var serviceTagList: MutableList<ServiceTagEntity>? = null
    /**
     * Supplies the lng/lat request parameters; it stays null when GPS is off.
     */
    var bdLocation: BDLocation? = null
    /**
     * City whose code filters the list; getServiceList returns without a request while this is
     * null.
     */
    var cityInfo: CityInfoEntity? = null

    /**
     * Runs the next missing step. Without GPS it loads the city list if absent, otherwise the tag
     * list, otherwise the points. With GPS it reuses the location manager's cached city or starts
     * locating.
     */
    override fun onLazyLoad() {
        isOpenGps = LocationManager.getGPSStatus(requireContext())
        if (!isOpenGps) {
            if (ZZValidator.isEmpty(serviceCityList)) {
                getServiceCityList(false)
            } else {
                if (ZZValidator.isEmpty(serviceTagList)) {
                    getServiceTagList(false)
                } else {
                    getServiceList(true)
                }
            }
            return
        }
        // Locating is skipped when the shared location manager already holds a city.
        if (CarApplication.INSTANCE?.locationManager?.cityInfoEntity == null) {
            CarApplication.INSTANCE?.locationManager?.startLocate(context, netController, object : OnCityInfoCallback {
                override fun onCityInfo(bdLocation: BDLocation, cityInfo: CityInfoEntity?) {
                    this@SupportFragment.bdLocation = bdLocation
                    this@SupportFragment.cityInfo = cityInfo
                    // post runs the view update and the tag request on the UI thread after the
                    // callback returns.
                    binding.cityTextView.post {
                        binding.cityTextView.text = cityInfo?.cityName
                        getServiceTagList(false)
                    }
                }
            })
        } else {
            bdLocation = CarApplication.INSTANCE?.locationManager?.bdLocation
            cityInfo = CarApplication.INSTANCE?.locationManager?.cityInfoEntity
            binding.cityTextView.post {
                binding.cityTextView.text = cityInfo?.cityName
                getServiceTagList(false)
            }
        }
     }

    /**
     * Called when a request ends; both indicators are stopped because either one may have started
     * it.
     */
    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        binding.supportRefresh.finishRefresh()
        binding.supportRefresh.finishLoadMore()
    }

     private val listApi = ServicePointListApi()
     private var adapter: SupportPointAdapter? = null

    /**
     * Requests points filtered by cityInfo's code, by the tag unless it is -1, and by the location
     * if known. isRefresh is passed to getListData and also decides the load-more state
     * afterwards.
     */
    fun getServiceList(isRefresh: Boolean) {
        // Without tags, this re-enters the load chain and closes the refresh indicators at once,
        // since no request is made here.
        if(ZZValidator.isEmpty(serviceTagList)) {
            onLazyLoad()
            onNetFinish("")
            return
        }
        if (cityInfo == null) return
        val map: MutableMap<String, String> = LinkedHashMap()
        map.put("cityCode", cityInfo?.cityCode ?: "")
        // tagId -1 is the "all" entry, so the filter is left out; a null tagId also leaves it out.
        tagId?.let {
            if(it != -1) map.put("tagId", it.toString())
        }
        bdLocation?.let {
            map.put("lng", it.longitude.toString())
            map.put("lat", it.latitude.toString())
        }
        netController.getListData(listApi, map, object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                val entityData = data?.getDataList(SupportPointEntity::class.java)
                // Each returned point is given the same shared tag list.
                entityData?.forEach {
                    it.serviceTagList = serviceTagList
                }
                adapter?.setList(entityData);
                // Load-more stays enabled after any load-more call and after a refresh that
                // returned rows; a refresh that returns no rows turns it off.
                binding.supportRefresh.setEnableLoadMore(!isRefresh || ZZValidator.isNotEmpty(entityData))
            }
        }, isRefresh)
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.online_support_textView -> {
                // Contacting support requires login; otherwise the login flow starts and no event
                // is logged.
                if (!ZZUserHelper.isLogin()) {
                    OneKeyUtil.startToLogin(requireContext())
                    return
                }

                UmengEventUtil.eventObject(StatEvent.点击联系客服)
                HomeActivity.startToKf()
            }
            R.id.tv_know_detail -> {
                val act = activity
                // The browser opens only while the host activity is neither finishing nor
                // destroyed.
                if (act != null && !act.isFinishing && !act.isDestroyed) {
                    UmengEventUtil.eventObject(StatEvent.了解详情)
                    InnerBrowser.loadUrl(act, "http://adminapp.example/dist/#/h5/user-right")
                }
            }
            R.id.city_textView -> {
                // The first tap loads the list and shows the picker when the list arrives; later
                // taps reuse the same picker.
                if (cityPicker == null) {
                    getServiceCityList(true)
                } else {
                    cityPicker!!.show()
                }
            }
            R.id.type_textView -> {
                if (tagPicker == null) {
                    getServiceTagList(true)
                } else {
                    tagPicker!!.show()
                }
            }
        }
    }

      /**
       * Prepended to every loaded tag list with id -1, so picking it clears the tag filter.
       */
      val allTagEntity = ServiceTagEntity().also {
          it.id = -1
          it.name = "全部类型"
      }
     var tagPicker: TextPicker? = null
      /**
       * Null until a tag is picked; both null and -1 mean no tag filter.
       */
      var tagId: Int? = null
    /**
     * With needShow true, the picker opens after loading; with false, the result is applied and
     * the points are loaded.
     */
    private fun getServiceCityList(needShow: Boolean) {
        netController.getData(ServiceCityListApi(), null, object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                serviceCityList = data?.getDataList(AreaEntity::class.java)
                // The options come from the same list in the same order, so the picked index
                // selects the matching city entity.
                cityPicker =  TextPicker(activity!!).apply {
                    onComplete = object : TextPicker.OnComplete {
                        override fun onComplete(complete: Int, option: String) {
                            binding.cityTextView.text  = option
                            val entity = serviceCityList!![complete]
                            cityInfo = CityInfoEntity().also {
                                it.cityName = entity.name
                                it.cityCode = entity.code
                            }
                            getServiceList(true)
                        }

                    }
                    setOptions(serviceCityList?.map { it.name ?: "" }?.toTypedArray())
                }
                // Without GPS, fall back to the default city
                if (!isOpenGps) {
                    // If no city name contains the fixed string, the callback returns here, so the
                    // picker is not shown and the list is not loaded.
                    val entity = serviceCityList?.firstOrNull{ it.name?.contains("重庆") == true } ?: return

                    cityInfo =
                        CityInfoEntity().also {
                            it.cityName = entity.name
                            it.cityCode = entity.code
                        }
                    binding.cityTextView.text  = entity.name
                }
                if (needShow) {
                    cityPicker!!.show()
                } else {
                    getServiceList(true)
                }
            }
        })
    }


    /**
     * Any exception while reading the configured path falls back to an empty suffix. Missing cloud
     * or tsp tokens become empty strings, while the login token is appended exactly as returned.
     */
    private val  pickCarUrl: String
        get() {
            var suffix: String
            try {
                suffix = CustomValue.getAll?.h5url?.pickCar ?: ""
            } catch (e: Exception) {
                suffix = ""
            }
            return BaseEnvironment.H5_HOST + suffix + "?loginToken=" + ZZUserHelper.getToken() + "&cloudToken=" + (UserManager.getUser()?.cloudToken ?: "") + "&tspToken=" + (UserManager.getUser()?.tspToken ?: "") + "&titlebar_mode=2";
        }

    /**
     * Each success rebuilds tagPicker and inserts allTagEntity at index 0, so option index and
     * list index line up.
     */
    fun getServiceTagList(needShow: Boolean) {
        netController.getData(ServiceTagListApi(), null, object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                serviceTagList = data?.getDataList(ServiceTagEntity::class.java)
                serviceTagList?.add(0, allTagEntity)
                tagPicker = TextPicker(activity!!).apply {
                    onComplete = object : TextPicker.OnComplete {
                        override fun onComplete(complete: Int, option: String) {
                            binding.typeTextView.text  = option
                            val entity = serviceTagList!![complete]
                            tagId = entity.id
                            // The empty-list hint follows the chosen tag: the default text for the
                            // "all" entry, otherwise a prefix plus the tag name.
                            binding.recyclerLayout.tvEmptyHint.text =
                                if (entity.name == "全部类型") "暂无体验中心" else "暂无" + entity.name
                            expCenter = if ("体验中心" ==entity.name) true else false
                            getServiceList(true)
                        }

                    }
                    setOptions(serviceTagList?.map { it.name ?: "" }?.toTypedArray())
                }
                if (needShow) {
                    tagPicker!!.show()
                } else {
                    getServiceList(true)
                }
            }
        })
    }

    /**
     * Refresh and load-more both call getServiceList and differ only in the isRefresh flag.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getServiceList(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getServiceList(false)
    }

    /**
     * Logs a browse depth from the last visible row. Position 5 gives 5 / 2 + 1 = 3, and -1
     * (nothing visible) gives 0 + 1 = 1.
     */
    override fun onFragmentPause() {
        val linearLayoutManager = binding.recyclerLayout.lvNormalList.getLayoutManager() as LinearLayoutManager
        val lastPosition = linearLayoutManager.findLastVisibleItemPosition()
        UmengEventUtil.eventObject(StatEvent.浏览服务网点, lastPosition / 2 + 1);

    }

    /**
     * On each refresh of the fragment, the charge count and the shortcut layout are recomputed, so
     * changed service flags take effect.
     */
    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
        getRoundChargeStationCount()
        initShortCutPanel()
    }

    private fun getRoundChargeStationCount() {
        // Here a missing flag means off, whereas initShortCutPanel treats a missing charging-map
        // flag as on.
        val chargingMapIsOpen = CustomValue.get?.service?.chargingMapIsOpen ?: false
        if (chargingMapIsOpen) {
            // Without GPS, a fixed prompt replaces the count and no location or request is made.
            if (!LocationManager.getGPSStatus(requireContext())) {
                binding.txtChargeTitle.text = "查看\n附近充电站"
                return
            }
            BaseApplication.INSTANCE.mapLocationManager?.startLocate(requireContext(), object: AMapLocationListener {
                override fun onLocationChanged(location: AMapLocation?) {
                    if (location != null) {
                        val map = mutableMapOf<String, Any>()
                        map["stationLat"] = location.latitude.toString()
                        map["stationLng"] = location.longitude.toString()
                        // Asks for page 1 with one row, since the observer reads only totalRows.
                        map["current"] = 1
                        map["pageSize"] = 1
                        viewModel.getRoundChargeStation(map)
                    } else {
                        // A null location shows an error toast and leaves the previous title text
                        // in place.
                        ZZToast.showError("获取定位信息失败")
                    }
                }
            })
        }
    }

}
