/*
 * Lets the user choose a store and hands it back to the calling screen as the "store" extra with
 * RESULT_OK, then finishes. onCreate wires the list, pull-to-refresh and city label, then
 * getCityInfo picks a path. Without GPS it loads the service city list, settles on a default city,
 * then calls getStoreList. With GPS it takes the cached location and city from the location
 * manager, or starts locating, then getClosestStore fills the nearest-store header before calling
 * getStoreList. The shared fields cityInfo, bdLocation and serviceCityList carry state between
 * these calls.
 */
package cn.solsarix.vehicle

import android.content.Intent
import android.os.Bundle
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
import cn.solsarix.api.ServicePointListApi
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

import java.io.Serializable

/**
 * Also serves as the list's item-click listener, so a tapped row becomes the activity result.
 */
class TestDriveStoreActivity : ZZTitleActivity<ActivityTestDriveStoreBinding>() , OnItemClickListener {
    private  val closestApi = ClosestStoreApi()
    private var testStoreAdapter: TestStoreAdapter? = null
    /**
     * Chooses which store-list API getStoreList calls, and keeps FROM_ORDER unless the launching
     * intent says otherwise.
     */
    private var fromActivity: Int = FROM_ORDER
    /**
     * Set only by getClosestStore, and stays null when the lookup returns no object.
     */
    private var closestStore: ExperienceEntity? = null
    var cityInfo: CityInfoEntity? = null
    private var bdLocation: BDLocation? = null
    /**
     * getCityInfo checks whether this is empty to decide between fetching cities and loading
     * stores directly.
     */
    var serviceCityList: List<AreaEntity>? = null
    /**
     * Stays null until the city list has loaded, so the city label's click handler knows whether
     * to fetch the list or just show the picker.
     */
    var cityPicker: TextPicker? = null
    /**
     * Read once in onCreate, so turning GPS on or off later does not change the path until the
     * activity is recreated.
     */
    var isOpenGps: Boolean = false

    companion object {
        const val FROM_TEST: Int = 0
        const val FROM_ORDER: Int = 1
    }

    override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        super.onItemLongClick(adapter, view, position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_drive_store)
        // If the extra is missing, fromActivity stays FROM_ORDER.
        if (intent != null && intent.hasExtra("fromActivity")) {
            fromActivity = intent.getIntExtra("fromActivity", FROM_ORDER)
        }
        testStoreAdapter = TestStoreAdapter()
        val storeRecyclerView = binding.storeRecyclerView
        storeRecyclerView.adapter = testStoreAdapter
        testStoreAdapter?.mOnItemClickListener = this
        binding.storeRefreshLayout.setEnableLoadMore(false)
        // A refresh reruns the whole getCityInfo flow, so with GPS the nearest store is queried
        // again as well.
        binding.storeRefreshLayout.setOnRefreshListener {
            getCityInfo()
        }
        val itemNearestLayout = binding.itemNearestLayout
        // Returns closestStore as it stands, which may still be null.
        itemNearestLayout.root.setOnClickListener {
            val intent = Intent()
            intent.putExtra("store", closestStore as Serializable?)
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.cityTextView.setOnClickListener {
            if (cityPicker == null) {
                getServiceCityList()
            } else {
                cityPicker!!.show()
            }
        }

        setTitleText("选择门店")
        val defaultBgColor = ColorUtils.getColor(R.color.default_bg_color)
        rootBinding.topDivider.setBackgroundColor(defaultBgColor)
        // Position 0 gets a full-width 5dp gap, and later rows get a 1px line inset 20dp on each
        // side. With 3 items, needDrawLine is false only for position 2, so nothing is drawn after
        // the last row.
        val itemDecoration = CommonItemDecoration.createVertical(
            defaultBgColor,
            decorationView = object : CommonItemDecoration.DecorationView {
                override fun getDividerHeight(position: Int): Int {
                    return if (position == 0) SizeUtils.dp2px(5f) else 1
                }

                override fun getPaddingLeft(position: Int): Int {
                    return if (position == 0) 0 else SizeUtils.dp2px(20f)
                }

                override fun getPaddingRight(position: Int): Int {
                    return if (position == 0) 0 else SizeUtils.dp2px(20f)
                }

                override fun needDrawLine(position: Int): Boolean {
                    // The adapter is assigned earlier in onCreate, before this decoration can be
                    // queried.
                    return position != testStoreAdapter!!.itemCount - 1
                }
            })
        storeRecyclerView.addItemDecoration(itemDecoration)
        // Must be set before getCityInfo, which branches on it.
        isOpenGps = LocationManager.getGPSStatus(this)
        getCityInfo()
    }

    private fun getStoreParams(): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        // When no city has been chosen yet, an empty code is sent.
        val cityCode = cityInfo?.cityCode ?: ""
        params["cityCode"] = cityCode
        params["onlyStore"] = "true"
        // Coordinates are added only when GPS is on and a location callback or cached location has
        // supplied bdLocation.
        if (isOpenGps) {
            if (bdLocation != null) {
                params["lat"] = bdLocation!!.latitude.toString() + ""
                params["lng"] = bdLocation!!.longitude.toString() + ""
            }
        }
        return params
    }

    private fun getCityInfo() {
        // On the first run the city list is fetched, and its default-city choice triggers the
        // store load. Later refreshes reuse the list and go straight to getStoreList.
        if (!isOpenGps) {
            if (ZZValidator.isEmpty(serviceCityList)) {
                getServiceCityList()
            } else {
                getStoreList()
            }
        } else {
            val cityInfoEntity = CarApplication.INSTANCE?.locationManager?.cityInfoEntity
            // With no cached city, locating starts. Only a successful callback records the
            // location and city and continues. A timeout does nothing beyond the superclass.
            if (cityInfoEntity == null) {
                CarApplication.INSTANCE?.locationManager?.startLocate(this, netController,
                    object : OnCityInfoCallback {
                        override fun onCityInfo(bdLocation: BDLocation, cityInfo: CityInfoEntity?) {
                            this@TestDriveStoreActivity.bdLocation = bdLocation
                            this@TestDriveStoreActivity.cityInfo = cityInfo
                            getClosestStore()
                        }

                        override fun onCityInfoOutTime() {
                            super.onCityInfoOutTime()
                        }
                    })
            } else {
                // The cached values are copied only when this screen has no city yet, so a city
                // picked by hand survives a refresh.
                if (cityInfo == null) {
                    bdLocation = CarApplication.INSTANCE?.locationManager?.bdLocation
                    cityInfo = CarApplication.INSTANCE?.locationManager?.cityInfoEntity
                }
                getClosestStore()
            }
        }
    }

    private fun getServiceCityList() {
        val locationVerificationListener = object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                // May be null if the response carries no list.
                serviceCityList = data?.getDataList(AreaEntity::class.java)
                cityPicker = TextPicker(this@TestDriveStoreActivity)
                // The picker index maps straight into serviceCityList because the options are
                // built from it in the same order.
                cityPicker!!.onComplete = TextPicker.OnComplete { index, _ ->
                    val areaEntity = serviceCityList!![index]
                    cityInfo = CityInfoEntity()
                    cityInfo!!.cityName = areaEntity.name
                    cityInfo!!.cityCode = areaEntity.code
                    binding.cityTextView.text = cityInfo?.cityName
                    getStoreList()
                }
                // Null names become empty strings, so options stay aligned index for index with
                // serviceCityList.
                val options = serviceCityList?.let { it ->
                    List(it.size) { index ->
                        it[index].name?: ""
                    }
                }?.toTypedArray()
                cityPicker?.setOptions(options)
                // With GPS this method is reached only from a tap on the city label, so the picker
                // opens at once. Without GPS it is never opened here; a later tap finds cityPicker
                // set and shows it.
                if (isOpenGps) {
                    cityPicker?.show()
                } else {
                    // Without GPS, default to the first city whose name contains "重庆"
                    val find = serviceCityList?.find { it.name?.contains("重庆") == true }
                    // If no city matches, no store list is requested and the list stays as it was.
                    if (find != null) {
                        cityInfo = CityInfoEntity()
                        cityInfo!!.cityName = find.name
                        cityInfo!!.cityCode = find.code
                        binding.cityTextView.text = cityInfo?.cityName
                        getStoreList()
                    }
                }

            }
        }
        netController.getData(ServiceCityListApi(), null, locationVerificationListener)
    }

    fun getStoreList() {
        // FROM_ORDER uses ServicePointListApi, and any other value uses TryServicePointListApi.
        val storeListApi =
            if (fromActivity == FROM_ORDER) ServicePointListApi() else TryServicePointListApi()
        netController.getData(storeListApi, getStoreParams(),
            object : OnSuccessListener {
                override fun succeed(msg: String?, data: ZZData?) {
                    testStoreAdapter?.list = data?.getDataList(ExperienceEntity::class.java)
                }

            }, null, false)
    }

    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        // Stops the pull-to-refresh indicator whenever this callback runs.
        binding.storeRefreshLayout.finishRefresh()
    }

    /**
     * The nearest-store query sends only coordinates and no city code. The label is updated from
     * cityInfo first.
     */
    private fun getClosestStore() {
        val params = mutableMapOf<String, String>()
        binding.cityTextView.text = cityInfo?.cityName
        params["onlyStore"] = "true"
        if (bdLocation != null) {
            params["lng"] = bdLocation!!.longitude.toString() + ""
            params["lat"] = bdLocation!!.latitude.toString() + ""
        }
        // Both success and failure continue to getStoreList, so the list still loads when the
        // nearest lookup fails.
        netController.getNoAgencyData(closestApi, params, object : IApiResult {
            override fun succeed(msg: String?, data: ZZData?) {
                closestStore = data?.getDataObject(ExperienceEntity::class.java)
                showClosestStore()
                getStoreList()
            }

            override fun failed(errorCode: String, errorMsg: String?, data: ZZData?) {
                getStoreList()
            }

        }, false)
    }

    private fun showClosestStore() {
        // When no store came back, the header is left as it was.
        if (closestStore != null) {
            binding.nearestInfoLayout.visibility = View.VISIBLE
            binding.itemNearestLayout.nameTextView.text = closestStore?.name
            binding.itemNearestLayout.locationTextView.text = closestStore?.address
        }
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        // The cast assumes every adapter item is an ExperienceEntity.
        val item = adapter.getItem(position) as ExperienceEntity
        val intent = Intent()
        intent.putExtra("store", item)
        setResult(RESULT_OK, intent)
        finish()
    }

}
