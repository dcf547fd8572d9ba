/*
 * Lets the user pick a store and returns it to the caller as the "store" extra with RESULT_OK,
 * either from the list or from the nearest-store row. onCreate reads the GPS status once and
 * fetches the service-city list. That success callback builds the city picker and fills the
 * Chongqing default. It then asks for the closest store when GPS is on, and calls getCityInfo to
 * choose what the store list is filtered by. getStoreList builds its query from the shared
 * cityInfo, the located city and the location fields. Pull-to-refresh repeats getCityInfo, and
 * onNetFinish ends the refresh animation.
 */
package cn.solsarix.vehicle

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.ui.view.TextPicker
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.IApiResult
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.CarApplication
import cn.solsarix.R
import cn.solsarix.api.ClosestStoreApi
import cn.solsarix.api.ServiceCityListApi
import cn.solsarix.api.TryServicePointListApi
import cn.solsarix.databinding.ActivityTestDriveStoreBinding
import cn.solsarix.entity.AreaEntity
import cn.solsarix.entity.CityInfoEntity
import cn.solsarix.entity.ExperienceEntity
import cn.solsarix.home.LocationManager
import cn.solsarix.home.OnCityInfoCallback

import com.baidu.location.BDLocation
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils


/**
 * 选择门店
 */
class TestDriveStoreActivity1 : ZZTitleActivity<ActivityTestDriveStoreBinding>(), OnItemClickListener {

    /**
     * Created in onCreate before the decoration is added; needDrawLine dereferences it with !!, so
     * it must exist before the list is drawn.
     */
    private var testStoreAdapter: TestStoreAdapter? = null
    /**
     * One instance is reused for every requestClosestStore call.
     */
    private val closestApi = ClosestStoreApi()
    /**
     * Stays null until the service-city list has loaded; the city text click uses that null to
     * decide between loading the list and showing the picker.
     */
    var cityPicker: TextPicker? = null
    var serviceCityList: List<AreaEntity>? = null

    /**
     * Filled by requestClosestStore and may be null if the response had no object; the nearest row
     * passes it back as it is.
     */
    private var closestStore: ExperienceEntity? = null

    /**
     * Filled in place from the first service city whose name contains 重庆; if none matches, its
     * fields are left unset.
     */
    var cqCityInfo = CityInfoEntity()
    /**
     * The passed-in or picked city; params prefers its code over the located city's code.
     */
    var cityInfo: CityInfoEntity? = null

    /**
     * True when the intent carries a non-empty city_code; the closest-store callbacks then skip
     * reloading the list, because getCityInfo already loaded it.
     */
    private var hasCityCode = false
    var isOpenGps = false

    /**
     * Location and city from the location manager, used for coordinates and as the fallback city
     * code.
     */
    private var closeBdLocation: BDLocation? = null
    private var closeCityInfo: CityInfoEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_drive_store)
        testStoreAdapter = TestStoreAdapter()
        binding.storeRecyclerView.adapter = testStoreAdapter
        testStoreAdapter?.mOnItemClickListener = this

        binding.storeRefreshLayout.setEnableLoadMore(false)

        // getCityInfo reloads only when a code was passed or GPS is off, so the remaining case of
        // GPS on with no code needs this explicit reload.
        binding.storeRefreshLayout.setOnRefreshListener {
            getCityInfo()
            if (isOpenGps && !hasCityCode) {
                getStoreList()
            }
        }

        binding.itemNearestLayout.root.setOnClickListener {
            val intent = Intent()
            intent.putExtra("store", closestStore)
            setResult(RESULT_OK, intent)
            finish()
        }
        // The first tap loads the city list with showPicker true; later taps reuse the picker that
        // was built.
        binding.cityTextView.setOnClickListener {
            if (cityPicker == null) {
                getServiceCityList(true)
            } else {
                cityPicker!!.show()
            }
        }
        setTitleText("选择门店")
        //去除头部分割线显示
        var divideColor = ColorUtils.getColor(R.color.default_bg_color);
        rootBinding.topDivider.setBackgroundColor(divideColor)
        // The top divider and the list dividers share one colour.
        val decoration =
            CommonItemDecoration.createVertical(
                divideColor, decorationView = object : CommonItemDecoration.DecorationView {
                    override fun getDividerHeight(position: Int): Int {
                        // Position 0 gets a 5dp full-width gap; every other divider is 1 high and
                        // inset 20dp on each side.
                        return if (position == 0) SizeUtils.dp2px(5f) else 1
                    }

                    override fun getPaddingLeft(position: Int): Int {
                        return if (position == 0) 0 else SizeUtils.dp2px(20f)
                    }

                    override fun getPaddingRight(position: Int): Int {
                        return if (position == 0) 0 else SizeUtils.dp2px(20f)
                    }

                    override fun needDrawLine(position: Int): Boolean {
                        // Skips the line after the last item.
                        return position != testStoreAdapter!!.itemCount - 1
                    }

                })
        binding.storeRecyclerView.addItemDecoration(decoration)

        // Must be read before getServiceCityList, whose callback branches on it.
        isOpenGps = LocationManager.getGPSStatus(this)
        getServiceCityList(false)

    }

    /**
     * Example: cityInfo null, located city code X, GPS on with a location gives {cityCode=X,
     * onlyStore=true, lat, lng}; with no city known at all, cityCode is the empty string.
     */
    private val params: Map<String, String>
        get() {
            val map: MutableMap<String, String> = LinkedHashMap()
            val cityCode: String = cityInfo?.cityCode ?: (closeCityInfo?.cityCode ?: "")
            map["cityCode"] = cityCode
            map["onlyStore"] = "true"
            if (isOpenGps) {
                closeBdLocation?.let {
                    map["lat"] = it.latitude.toString()
                    map["lng"] = it.longitude.toString()
                }
            }
            return map
        }


    /**
     * 获取地区编码
     */
    fun getCityInfo() {
        val intent = intent
        val cityCode = intent.getStringExtra("city_code")
        val cityName = intent.getStringExtra("city_name")
        // Three outcomes: a code was passed, so load that city; no code and GPS off, so fall back
        // to Chongqing; no code with GPS on, so do nothing here and let the closest-store
        // callbacks load the list.
        hasCityCode = !TextUtils.isEmpty(cityCode)
        binding.cityTextView.text = cityName ?: "重庆"
        if (hasCityCode) {
            cityInfo = CityInfoEntity();
            cityInfo!!.cityName = cityName;
            cityInfo!!.cityCode = cityCode;
            //根据地区编码获取门店
            getStoreList()
        } else {//没传地区编码 gps都不开
            if (!isOpenGps) {
                binding.cityTextView.text = "重庆市"
                cityInfo = cqCityInfo
                //根据地区编码获取门店
                getStoreList()
            }
        }
    }

    /**
     * 获取授权城市列表
     */
    private fun getServiceCityList(showPicker: Boolean) {
        // Also rebuilds the picker on every successful response.
        netController.getData(ServiceCityListApi(), null, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                serviceCityList = data?.getDataList(AreaEntity::class.java)
                cityPicker = TextPicker(this@TestDriveStoreActivity1).apply {
                    setOnComplete { complete, option ->
                        val entity = serviceCityList!![complete]
                        cityInfo = CityInfoEntity().apply {
                            cityName = entity.name
                            cityCode = entity.code
                        }
                        binding.cityTextView.text = cityInfo?.cityName
                        getStoreList()
                    }
                }
                // Null names become empty strings so option positions stay aligned with list
                // positions.
                cityPicker!!.setOptions(serviceCityList?.map { it.name.orEmpty() }?.toTypedArray())
                if (showPicker) {
                    cityPicker!!.show()
                }
                //重庆市
                val cityEntity = serviceCityList?.firstOrNull { it.name?.contains("重庆") == true }
                // Mutates the existing cqCityInfo instead of replacing it, so a cityInfo that
                // already points at it sees the new code.
                cityEntity?.let {
                    cqCityInfo.cityName = it.name
                    cqCityInfo.cityCode = it.code
                }
                // Runs only on the initial load. cqCityInfo is filled above first, so getCityInfo
                // can fall back to it.
                if (!showPicker) {
                    if (isOpenGps) {
                        getClosestStore()  //最近门店
                    }
                    getCityInfo() //看地区编码,看gps
                }
            }
        })
    }


    /**
     * 获取门店列表
     */
    fun getStoreList() {
        // The spinner is off; the refresh layout indicator is ended in onNetFinish.
        netController.getData(TryServicePointListApi(), params, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                testStoreAdapter?.setList(data?.getDataList(ExperienceEntity::class.java))
                // Shows the empty text for both a null list and an empty list.
                if (ZZValidator.isEmpty(testStoreAdapter?.list)) {
                    binding.emptyText.visibility = View.VISIBLE
                } else {
                    binding.emptyText.visibility = View.GONE
                }
            }
        }, showLoading = false)
    }

    /**
     * 获取最近门店
     */
    fun getClosestStore() {
        //未从主页获得数据可以 自己取一次
        if (CarApplication.INSTANCE?.locationManager?.cityInfoEntity == null) {
            // When the app-wide manager has no city yet, a fresh locate is started; its callback
            // stores the result and requests the closest store again.
            CarApplication.INSTANCE?.locationManager?.startLocate(
                this, netController,
                object : OnCityInfoCallback {
                    override fun onCityInfo(bdLocation: BDLocation, cityInfo: CityInfoEntity?) {
                        closeBdLocation = bdLocation
                        closeCityInfo = cityInfo
                        requestClosestStore()
                    }
                }
            )
        }else{
            // Copies the app-wide location only once; later calls keep the values already stored.
            if(closeCityInfo==null){
                closeBdLocation = CarApplication.INSTANCE?.locationManager?.bdLocation
                closeCityInfo = CarApplication.INSTANCE?.locationManager?.cityInfoEntity
            }
        }
        // Without a location yet this loads without coordinates; the callback loads again with them.
        requestClosestStore()
    }

    private fun requestClosestStore() {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["onlyStore"] = "true"
        // Coordinates are sent only when a location is known.
        closeBdLocation?.let {
            params["lng"] = it.longitude.toString()
            params["lat"] = it.latitude.toString()
        }
        netController.getNoAgencyData(closestApi, params, object : IApiResult {
            override fun succeed(message: String?, data: ZZData?) {
                closestStore = data?.getDataObject(ExperienceEntity::class.java)
                showClosestStore()
                // The list is reloaded on success and on failure alike, so it still appears when
                // the closest-store request fails.
                if (!hasCityCode) {
                    getStoreList()
                }
            }

            override fun failed(reason: String, message: String?, data: ZZData?) {
                if (!hasCityCode) {
                    getStoreList()
                }
            }
        }, false)
    }

    private fun showClosestStore() {
        // Only reveals the nearest row; a later null result leaves earlier content showing.
        if (closestStore != null) {
            binding.nearestInfoLayout.visibility = View.VISIBLE
            binding.itemNearestLayout.nameTextView.text = closestStore!!.name
            binding.itemNearestLayout.locationTextView.text = closestStore!!.address
        }
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        // Assumes every adapter item is an ExperienceEntity.
        val entity = adapter.getItem(position) as ExperienceEntity
        val intent = Intent()
        intent.putExtra("store", entity)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        // Called after each network finish, which stops the pull-to-refresh animation started by a
        // refresh.
        binding.storeRefreshLayout.finishRefresh();
    }
}
