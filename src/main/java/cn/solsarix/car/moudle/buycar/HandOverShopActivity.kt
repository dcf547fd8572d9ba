/*
 * Lets the user choose a delivery shop and hands it back to the calling screen. On start it shows
 * a loading dialog and asks the app's location manager for a position. That position becomes a
 * city lookup, and the city code it returns loads the shop list into ItemAdapter. Tapping the city
 * label loads province and city data and builds an AddressPicker; a pick reloads the shops for the
 * chosen city's code. Tapping a shop puts it in the result Intent and finishes the activity.
 */
package cn.solsarix.car.moudle.buycar

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.ui.BaseApplication
import cn.elbedor.ui.view.AddressPicker
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.car.R
import cn.solsarix.car.data.CarViewModel
import cn.solsarix.car.databinding.CarHandOverShopSelectActivityBinding
import cn.solsarix.car.moudle.aftermarket.ShopSelectActivity.NetAddressAdapter
import cn.solsarix.car.moudle.buycar.entity.CarShopEntity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.Serializable

class HandOverShopActivity : BaseActivity() {
    /**
     * Replaced on every successful province-city response; the picker callback uses it to turn the
     * picked names into codes.
     */
    var addressAdapter: NetAddressAdapter? = null //全国的地址信息
    var addressPicker: AddressPicker? = null  //地址选择器

    /**
     * Shared by initViews, which wires clicks and attaches it to the RecyclerView, and by the shop
     * observer in initData, which fills it.
     */
    private var adapter: ItemAdapter = ItemAdapter()
    val viewModel: CarViewModel by lazy {
        ViewModelProvider(this).get(CarViewModel::class.java)
    }
    lateinit var viewBinding: CarHandOverShopSelectActivityBinding
    /**
     * viewBinding is assigned only here, and every other method reads it.
     */
    override fun getContentView(): View {
        viewBinding = CarHandOverShopSelectActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle("选择交付门店")
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The cast holds because ItemAdapter only ever holds CarShopEntity items.
                val entity = adapter.getItem(position) as CarShopEntity
                setResultBack(entity)
            }
        })
        viewBinding.storeRecyclerView.adapter = adapter
        viewBinding.cityTextView.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                // Only sends the request; the provinceCityLiveData observer builds and shows the
                // picker once data arrives.
                viewModel.getProvinceCity()
            }
        })
    }

    override fun initData() {
        // Receives results from both the location-driven and the picker-driven shop requests, and
        // dismisses the dialogs whatever the result type.
        viewModel.handOverShopLiveData.observe(this, Observer {
            if (it is BaseResult.Success) {
                val list = it.data
                adapter.setList(list)
                if (ZZValidator.isEmpty(list)) {
                    //显示为空怎么处理
                }
            }
            dismissAllDialog()
        })
        viewModel.provinceCityLiveData.observe(this, Observer {
            if (it is BaseResult.Success) {
                val data = it.data
                if (data != null) {
                    //显示地址
                    addressAdapter = NetAddressAdapter(data)
                    // Built anew on each successful response, so every tap shows a picker bound to
                    // the latest data.
                    addressPicker = AddressPicker(this, addressAdapter!!)
                    addressPicker?.setOnDatePickListener(object : AddressPicker.OnProvinceCityPickListener {
                        override fun onAddressPicked(province: String, city: String) {
                            val lastCityName: String
                            viewBinding.cityTextView.text = run {
                                // Placeholder city names show the province instead; e.g. picking
                                // province P with city "县" sets the label to P.
                                if (ZZValidator.isEmpty(city)
                                    || city == "直辖市"
                                    || city == "县"
                                    || city == "市辖区"
                                ) {
                                    lastCityName = province
                                } else {
                                    lastCityName = city
                                }
                                lastCityName
                            }
                            addressAdapter?.getProvinceByName(province)
                            // The lookup still uses the raw city name even when the label shows
                            // the province; a missing adapter, province or city gives "0", so a
                            // shop request is always sent.
                            val cityCode = if (addressAdapter != null) {
                                addressAdapter?.getCityByName(
                                    addressAdapter?.getProvinceByName(province) ?: "0",//如果选中值为空就是用默认值
                                    city //选中市或者区县
                                ) ?: "0" //如果选中值为空就是用默认值
                            } else {
                                "0"
                            }
                            // This dialog is dismissed by the handOverShopLiveData observer.
                            showLoadingDialog()
                            viewModel.getHandOverShop(HashMap<String, Any>().apply {
                                this["cityCode"] = cityCode
                            })
                        }
                    })
                    addressPicker?.show()
                }
            }
        })
        viewModel.cityInfoLiveData.observe(this, Observer {
            if (it is BaseResult.Success) {
                val data = it.data
                if (data != null) {
                    // On success the label only shows a prompt; the shop list comes from the
                    // cityCode request below.
                    viewBinding.cityTextView.text = "请选择城市"
                }
                data?.cityCode?.let {
                    viewModel.getHandOverShop(HashMap<String, Any>().apply {
                        this["cityCode"] = it
                    })
                }
            } else {
                // No shop request follows a failed lookup, so the loading dialog from initData is
                // closed here.
                dismissAllDialog()
            }
        })
        // Closed by a shop-list result or by a failed city lookup.
        showLoadingDialog()
        BaseApplication.INSTANCE.mapLocationManager?.startLocate(this, object : AMapLocationListener {

            override fun onLocationChanged(location: AMapLocation?) {
                // When location is null or its latitude is exactly 0.0, both latitude and
                // longitude fall back to fixed values, so a city lookup is always requested.
                val lat =
                    if (location == null || location.latitude == 0.0) 39.9086921 else location.latitude
                val lng =
                    if (location == null || location.latitude == 0.0) 116.397477 else location.longitude
                viewModel.getCityInfo(HashMap<String, Any>().apply {
                    this["lat"] = lat.toString()
                    this["lng"] = lng.toString()
                });
            }
        })
    }

    /**
     * The caller reads the shop from the "hand_over_shop" extra of the RESULT_OK Intent.
     */
    private fun setResultBack(item: CarShopEntity) {
        val intent = Intent()
        intent.putExtra("hand_over_shop", item as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Rows reuse the maintenance-shop item layout and show only the name and address.
     */
    inner class ItemAdapter : BaseQuickAdapter<CarShopEntity, BaseViewHolder>(R.layout.car_item_maintenance_shop
    ) {
        override fun convert(holder: BaseViewHolder, item: CarShopEntity) {
            holder.setText(R.id.name_textView, item.name)
                .setText(R.id.location_textView, item.address)
        }
    }

}
