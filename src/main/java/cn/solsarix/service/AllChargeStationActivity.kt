/*
 * Lists the charge stations matching the keyword in the "text" extra, searched around the location
 * held by the application's map location manager. initViews sets up the adapter, the item click
 * that opens ChargeStationDetailActivity, and the observer on searchChargeStationListLiveData.
 * initData shows a loading dialog and sends the search through ServiceViewModel. The observer then
 * fills the list and closes the dialog.
 */
package cn.solsarix.service

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.ui.BaseApplication
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.service.adapter.ChargeStationSearchAdapter
import cn.solsarix.service.data.ServiceViewModel
import cn.solsarix.service.data.entity.ChargeStationDetailEntity
import cn.solsarix.service.databinding.ServiceAllChargeStationActivityBinding

class AllChargeStationActivity : BaseActivity() {
    private lateinit var viewBinding: ServiceAllChargeStationActivityBinding
    private val viewModel: ServiceViewModel by lazy {
        ViewModelProvider(this).get(
            ServiceViewModel::class.java
        )
    }


    override fun getContentView(): View {
        viewBinding = ServiceAllChargeStationActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle("充电站")
        val chargeStationSearchAdapter = ChargeStationSearchAdapter()
        // The tapped row is cast to ChargeStationDetailEntity, and only its id is passed to the
        // detail screen under the "stationId" key.
        chargeStationSearchAdapter.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(applicationContext, ChargeStationDetailActivity::class.java)
            intent.putExtra(
                "stationId",
                (adapter.data[position] as ChargeStationDetailEntity).id
            )
            startActivity(intent)
        }

        viewBinding.run {
            recyclerView.adapter = chargeStationSearchAdapter
        }


        viewModel.searchChargeStationListLiveData.observe(this, Observer {
            if (it is BaseResult.Success) {
                val chargeStationResult = it.data
                val list = chargeStationResult?.list
                // A failed result or an empty list leaves the current rows in place instead of
                // clearing them.
                if (!ZZValidator.isEmpty(list)) {
                    chargeStationSearchAdapter.setList(list)
                }
            }
            // Runs for every result, so the loading dialog from initData closes even when the
            // search fails.
            dismissAllDialog()

        })
    }

    override fun initData() {
        showLoadingDialog()
        searchChargeStation()
    }

    /**
     * 搜索充电站
     */
    private fun searchChargeStation() {
        val manager = BaseApplication.INSTANCE.aMapLocationManager
        val aMapLocation = manager?.aMapLocation
        val map = mutableMapOf<String, Any>()
        // With no location available, both coordinates fall back to 0.0.
        map["stationLat"] = aMapLocation?.latitude ?: 0.0
        map["stationLng"] = aMapLocation?.longitude ?: 0.0
        map["current"] = 1
        // Page 1 with a size of 99999 lets a single call return the whole result set, with no
        // further paging here.
        map["pageSize"] = 99999
        map["keywords"] = intent.getStringExtra("text").toString()
        viewModel.searchChargeStation(map)
    }
}
