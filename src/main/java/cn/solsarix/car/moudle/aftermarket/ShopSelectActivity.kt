/*
 * Lets the user pick a maintenance shop and hands it back to the caller as an activity result. On
 * start it shows a loading dialog and asks the app's location manager for a position. That
 * position goes to the view model as a city-info request, and the city-info result then triggers a
 * shop query by coordinates. Tapping the city text loads a province/city tree into a picker, and a
 * pick triggers a shop query by codes instead. Shop results come back through
 * maintenanceShopLiveData as raw data that is parsed again with Gson. Choosing either the
 * nearest-shop block or a list row returns that shop under "data" and finishes.
 */
package cn.solsarix.car.moudle.aftermarket

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.ui.BaseApplication
import cn.elbedor.ui.view.AddressAdapter
import cn.elbedor.ui.view.AddressPicker
import cn.elbedor.zzkit.BroadcastUtils
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.car.R
import cn.solsarix.car.data.CarViewModel
import cn.solsarix.car.databinding.CarMaintenanceShopSelectActivityBinding
import cn.solsarix.car.moudle.aftermarket.entity.CityEntity
import cn.solsarix.car.moudle.aftermarket.entity.MarketCloudBaseEntity
import cn.solsarix.car.moudle.aftermarket.entity.ProvinceCityEntity
import cn.solsarix.car.moudle.aftermarket.entity.ShopEntity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken

class ShopSelectActivity : BaseActivity() {
    private lateinit var viewBinding: CarMaintenanceShopSelectActivityBinding
    private var adapter = ItemAdapter()
    /**
     * True until the first non-empty shop list is shown. While it is true, the head of the
     * response is split off as the nearest shop; after that, every response goes wholly into the
     * list, so a city picked later leaves the nearest block unchanged.
     */
    private var closedNoLoad = true

    /**
     * Both are rebuilt each time the province/city list arrives, that is, after every tap on the
     * city text.
     */
    private var addressAdapter: NetAddressAdapter? = null
    private var addressPicker: AddressPicker? = null

    private val viewModel by lazy {
        ViewModelProvider(this).get(CarViewModel::class.java)
    }

    /**
     * Set only on the first non-empty load, so tapping the nearest block before then does nothing.
     */
    private var closedShopEntity: ShopEntity? = null
    /**
     * Null until the first location callback; while null, the city-info observer substitutes its
     * fixed default coordinates.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null

    override fun getContentView(): View {
        viewBinding = CarMaintenanceShopSelectActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle("选择门店")
        // The row is cast back to ShopEntity, and returning it finishes the activity at once.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ShopEntity
            setResultBack(item)
        }
        viewBinding.storeRecyclerView.adapter = adapter

        // The tap only requests the province/city list; the picker itself is built and shown in
        // the provinceCityLiveData observer.
        viewBinding.cityTextView.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                viewModel.getProvinceCity()
            }
        })
        viewBinding.itemNearestLayout.root.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                closedShopEntity?.let {
                    setResultBack(it)
                }
            }
        })
    }


    override fun initData() {
        viewModel.maintenanceShopLiveData.observe(this, object : Observer<BaseResult<Any>> {
            override fun onChanged(baseResult: BaseResult<Any>) {
                // Non-Success results skip parsing but still reach dismissAllDialog below, so
                // every emission closes the loading dialog.
                if (baseResult is BaseResult.Success) {
                    val data = baseResult.data
                    if (data != null) {
                        // The payload is turned into a string and parsed as a JSON wrapper
                        // carrying success, msgCode, msg and a list of shops in resp.
                        val entity: MarketCloudBaseEntity<List<ShopEntity>> =
                            GsonUtils.fromJson(
                                data.toString(),
                                object : TypeToken<MarketCloudBaseEntity<List<ShopEntity>>>() {}.type
                            )
                        if (entity.success == true) {
                            val resp = entity.resp

                            // The tag info is shown on any successful response, even an empty one.
                            viewBinding.tagInfoLayout.isVisible = true
                            if (ZZValidator.isEmpty(resp)) {
                                viewBinding.emptyText.isVisible = true
                                adapter.setList(emptyList())
                            } else {
                                viewBinding.emptyText.isVisible = false

                                // Example: a first response of 5 shops puts shop 0 in the nearest
                                // block and shops 1 to 4 in the list. A single shop leaves the
                                // list empty through subList(1, 1).
                                if (closedNoLoad) {
                                    // The first shop is the nearest one and is shown separately
                                    val item = resp?.get(0)
                                    closedShopEntity = item
                                    viewBinding.nearestInfoLayout.isVisible = true
                                    val itemNearestLayout = viewBinding.itemNearestLayout
                                    itemNearestLayout.apply {
                                        nameTextView.text = item?.displayName
                                        locationTextView.text = item?.address
                                    }
                                    adapter.setList(resp?.subList(1, resp.size))
                                    closedNoLoad = false
                                } else {
                                    adapter.setList(resp)
                                }
                            }
                        } else {
                            // Session expired: notify the app to log out
                            if (entity.msgCode == "401") {
                                // The broadcast action is the package name plus ".user.logout".
                                // The error toast below is shown for every unsuccessful response,
                                // whether or not the code is 401.
                                BroadcastUtils.sendBroadcast(
                                    BaseApplication.INSTANCE,
                                    Intent().apply {
                                        action =
                                            BaseApplication.INSTANCE.packageName + ".user.logout"
                                    })
                            }
                            ZZToast.showError(entity.msg)
                        }
                    }
                }
                dismissAllDialog()
            }
        })


        viewModel.cityInfoLiveData.observe(
            this,
            object : Observer<BaseResult<CityEntity>> {
                override fun onChanged(it: BaseResult<CityEntity>) {
                    // A Success result starts the shop query even when its data is null. Any other
                    // result only closes the dialog, so no shops load from that round.
                    if (it is BaseResult.Success) {
                        if (it.data != null) {
                            viewBinding.cityTextView.text = "请选择城市"
                        }
                        // Fall back to default coordinates when no location is known
                        viewModel.getMaintenanceShop(
                            longitude ?: 116.397477,
                            latitude ?: 39.9086921
                        )
                    } else {
                        dismissAllDialog()
                    }
                }
            })

        viewModel.provinceCityLiveData.observe(
            this,
            object : Observer<BaseResult<List<ProvinceCityEntity>>> {
                override fun onChanged(it: BaseResult<List<ProvinceCityEntity>>) {
                    if (it is BaseResult.Success) {
                        it.data?.let { list ->
                            addressAdapter = NetAddressAdapter(list)
                            // The picker reads provinces and cities through this adapter, so the
                            // later name-to-code lookups use the same list.
                            addressPicker = AddressPicker(this@ShopSelectActivity, addressAdapter!!)
                            addressPicker?.setOnDatePickListener(object :
                                AddressPicker.OnProvinceCityPickListener {
                                override fun onAddressPicked(province: String, city: String) {
                                    // When the city is empty or is one of the three listed
                                    // placeholder names, the province name is shown instead of the
                                    // city name.
                                    viewBinding.cityTextView.text =
                                        if (ZZValidator.isEmpty(city) || city == "直辖市" || city == "县" || city == "市辖区") province else city
                                    // The codes are parsed as Int below, an empty city code as 0. A
                                    // name not found turns into an empty string here, not null, so the "0"
                                    // fallback only applies when addressAdapter is null.
                                    val provinceByName = addressAdapter?.getProvinceByName(
                                        province
                                    ) ?: "0"
                                    // The province lookup is repeated here to get the key that
                                    // getCityByName searches under. If the province name is not
                                    // found, that key is an empty string, and the city lookup then
                                    // also yields an empty string.
                                    val cityByName = addressAdapter?.getCityByName(
                                        addressAdapter?.getProvinceByName(
                                            province
                                        ) ?: "0", city
                                    ) ?: "0"

                                    // This dialog is closed by dismissAllDialog in the shop
                                    // observer once results arrive.
                                    showLoadingDialog()
                                    // This call passes Int region codes, whereas the city-info
                                    // observer passes Double coordinates.
                                    viewModel.getMaintenanceShop(
                                        provinceByName.toInt(),
                                        cityByName.toIntOrNull() ?: 0
                                    )
                                }
                            })
                            addressPicker?.show()
                        }
                    }
                }
            }
        )

        showLoadingDialog()
        // With a null mapLocationManager, startLocate is not called, so neither the city-info
        // request nor the first shop query is made.
        BaseApplication.INSTANCE.mapLocationManager?.startLocate(this, object : AMapLocationListener {
            override fun onLocationChanged(aMapLocation: AMapLocation?) {
                // A null location or a latitude of 0.0 sets both coordinates to the defaults. The
                // longitude below is chosen by the same latitude test, so both values always come
                // from the same source.
                latitude = if (aMapLocation == null || aMapLocation.latitude == 0.0)
                    39.9086921 else
                        aMapLocation.latitude

                longitude = if (aMapLocation == null || aMapLocation.latitude == 0.0)
                    116.397477 else
                    aMapLocation.longitude
                // The coordinates are sent as strings under "lat" and "lng". The reply arrives at
                // cityInfoLiveData, which then starts the shop query.
                viewModel.getCityInfo(
                    HashMap<String, Any>().apply {
                        this["lat"] = latitude.toString()
                        this["lng"] = longitude.toString()
                    }
                )
            }
        })


    }

    /**
     * Returns the shop under the "data" extra with RESULT_OK. putExtra needs ShopEntity to match
     * one of the Intent overloads, such as Serializable or Parcelable.
     */
    private fun setResultBack(item: ShopEntity) {
        Intent().apply {
            putExtra("data", item)
        }.run {
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    /**
     * Binds each shop's display name and address into the row layout.
     */
    inner class ItemAdapter : BaseQuickAdapter<ShopEntity, BaseViewHolder>(R.layout.car_item_maintenance_shop) {
        override fun convert(holder: BaseViewHolder, item: ShopEntity) {
            holder.setText(R.id.name_textView, item.displayName)
            holder.setText(R.id.location_textView, item.address)
        }
    }

    /**
     * Presents the province/city tree to AddressPicker. Provinces are the top-level list, and
     * cities are their children, keyed by code. The district methods return only empty values.
     */
    class NetAddressAdapter(private val areaList: List<ProvinceCityEntity>) :
        AddressAdapter<ProvinceCityEntity> {
        override fun getAllProvinceList(): List<ProvinceCityEntity> {
            return areaList
        }

        /**
         * Returns an empty string, never null, when no province has that name.
         */
        override fun getProvinceByName(name: String): String {
            return areaList.find {
                it.name == name
            }?.code ?: ""
        }

        override fun getProvinceName(t: Any): String {
            return (t as ProvinceCityEntity).name ?: ""
        }

        override fun getProvinceKey(t: Any): String {
            return (t as ProvinceCityEntity).code ?: ""
        }

        /**
         * Matches on the province code, not the name, and returns an empty list for an unknown key
         * or a province without children.
         */
        override fun getCityListByProvinceKey(provinceKey: String): List<ProvinceCityEntity> {
            return areaList.find {
                it.code == provinceKey
            }?.children ?: emptyList()
        }

        /**
         * Finds the province by key, then the city by name among its children. It returns an empty
         * string if either step finds nothing.
         */
        override fun getCityByName(provinceKey: String, name: String): String {
            return areaList.find {
                it.code == provinceKey
            }?.children?.find {
                it.name == name
            }?.code ?: ""
        }

        override fun getCityName(t: Any): String {
            return (t as ProvinceCityEntity).name ?: ""
        }

        override fun getCityKey(t: Any): String {
            return (t as ProvinceCityEntity).code ?: ""
        }

        override fun getDistrictListByCityKey(cityKey: String): List<ProvinceCityEntity> {
            return emptyList()
        }

        override fun getDistrictByName(name: String): String {
            return ""
        }

        override fun getDistrictName(t: Any): String {
            return ""
        }

        override fun getDistrictKey(t: Any): String {
            return ""
        }

        /**
         * Returns the first province whose children contain the given city code, or null if none
         * does.
         */
        fun getProvinceInfo(cityCode: String): ProvinceCityEntity? {
            return areaList.find { item ->
                item.children?.find { it.code == cityCode } != null
            }
        }
    }
}
