/*
 * Shows one charging station's details, the fee for the current time period, its equipment list
 * and a banner for an unpaid or in-progress charging order. initViews wires the tabs and buttons,
 * and initData registers observers on three ViewModel streams before calling getData. getData
 * waits for a location fix and then requests the station detail and the fee table; the order
 * banner is requested separately from onResume. The observers store responses in dataInfo,
 * noPayOrderEntity and onChargingOrderEntity, and the click handlers read whatever the last
 * successful response left there.
 */
package cn.solsarix.service

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.ui.BaseApplication
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.MapDialogUtil
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.service.adapter.ChargeStationDetailAdapter
import cn.solsarix.service.common.ChargeManager
import cn.solsarix.service.data.ServiceViewModel
import cn.solsarix.service.data.entity.ChargeOrderEntity
import cn.solsarix.service.data.entity.ChargeStationDetailEntity
import cn.solsarix.service.data.entity.FreeInfoEntity
import cn.solsarix.service.databinding.ServiceChargeStationDetailActivityBinding
import cn.solsarix.service.module.price.PriceInfoActivity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.SpanUtils
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 充电站详情
 */
class ChargeStationDetailActivity : BaseActivity() {

    /**
     * Created in initViews and filled from updateViews each time a detail response succeeds.
     */
    private var adapter: ChargeStationDetailAdapter? = null
    /**
     * Null until the first successful detail response. While null, the price button does nothing
     * and the guide button opens the map dialog with 0.0 coordinates and a null address.
     */
    private var dataInfo: ChargeStationDetailEntity? = null
    /**
     * Both order fields are replaced together whenever the order response succeeds with non-null
     * data.
     */
    private var onChargingOrderEntity: ChargeOrderEntity? = null
    private var noPayOrderEntity: ChargeOrderEntity? = null

    /**
     * Lazy, so the ViewModel is obtained on first use in initData or onResume. It is scoped to
     * this activity through ViewModelProvider(this).
     */
    private val viewModel: ServiceViewModel by lazy {
        ViewModelProvider(this).get(ServiceViewModel::class.java)
    }

    /**
     * Assigned only in getContentView, and every other method reads it. Reading it before that
     * assignment throws.
     */
    private lateinit var viewBinding: ServiceChargeStationDetailActivityBinding
    override fun getContentView(): View {
        viewBinding = ServiceChargeStationDetailActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle("充电站详情")

        addRefreshView()
        adapter = ChargeStationDetailAdapter()
        viewBinding.recyclerView.adapter = adapter

        // The listener ignores its arguments and reads both buttons' checked state. The detail
        // panel shows only while btnDetail is checked, and the equipment list only while
        // btnChargeStation is checked.
        viewBinding.groupTab.setOnCheckedChangeListener { _, _ ->
            viewBinding.tabDetailPanel.visibility =
                if (viewBinding.btnDetail.isChecked) View.VISIBLE else View.GONE
            viewBinding.recyclerView.visibility =
                if (viewBinding.btnChargeStation.isChecked) View.VISIBLE else View.GONE
        }

        viewBinding.btnChargePriceDetail.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                // The station id is passed as a string, and only once a detail response has
                // arrived.
                dataInfo?.let {
                    PriceInfoActivity.launch(this@ChargeStationDetailActivity, it.id.toString())
                }
            }
        })

        viewBinding.btnScanToCharge.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                ChargeManager.scanChargeQR(this@ChargeStationDetailActivity)
            }
        })
        // Evaluated once at setup, so the button does not change if ChargeManager's answer changes
        // while the screen is open.
        viewBinding.btnScanToCharge.visibility =
            if (ChargeManager.isScanChargeOpen()) View.VISIBLE else View.GONE

        viewBinding.txtNoPayChargeOrder.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                // The unpaid order is checked first, as the banner text does, so when both exist
                // the tap opens the payment the banner asks for.
                if (noPayOrderEntity != null) {
                    noPayOrderEntity?.let {
                        ChargePayActivity.launch(
                            it.totalMoney, it.operatorId, it.startChargeSeq, it.operatorName
                        )
                    }
                } else if (onChargingOrderEntity != null) {
                    // Missing fields fall back to empty strings rather than skipping the launch.
                    ChargeStatusActivity.launch(
                        onChargingOrderEntity?.startChargeSeq ?: "",
                        onChargingOrderEntity?.operatorId ?: ""
                    )
                }
            }
        })
    }

    /**
     * Adds a refresh icon through addFunctionView. Tapping it reruns getData, which includes a new
     * location request, so both detail and fee are fetched again.
     */
    private fun addRefreshView() {
        val imageView = ImageView(this)
        imageView.setImageResource(R.mipmap.service_charge_station_detail_refresh)
        imageView.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                getData()
            }
        })
        addFunctionView(imageView)
    }

    override fun initData() {

        // Only Success results update dataInfo and the views. The loading dialog from getData is
        // dismissed on any result, so a failed request still closes it.
        viewModel.chargeStationDetailLiveData
            .observe(this) {
                if (it is BaseResult.Success) {
                    dataInfo = it.data
                    updateViews()
                }
                dismissAllDialog()
            }

        viewBinding.btnGuide.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                MapDialogUtil.showDialog(
                    this@ChargeStationDetailActivity,
                    dataInfo?.stationLat ?: 0.0,
                    dataInfo?.stationLng ?: 0.0,
                    dataInfo?.address
                )
            }
        })

        // The fee observer never dismisses the dialog; only the detail observer does. The current
        // period text is always shown, but the three rate fields change only if some entry's time
        // equals currentTime exactly.
        viewModel.chargeStationFeeLiveData
            .observe(this) {
                if (it is BaseResult.Success) {
                    val data = it.data
                    if (data != null) {
                        val currentTime = data.currentTime
                        val info = data.info
                        viewBinding.txtCurrentTimesContent.text = currentTime
                        if (info != null) {
                            // The loop does not stop at a match, so when two entries share the
                            // current time, the later one's fees stay on screen. With no match,
                            // the rate fields keep their earlier text.
                            for (feeEntity in info) {
                                if (feeEntity.time == currentTime) {
                                    viewBinding.txtPowerRateContent.text =
                                        ChargeManager.formatFee(feeEntity.eleFee) + "元"
                                    viewBinding.txtServiceRateContent.text =
                                        ChargeManager.formatFee(feeEntity.serFee) + "元"
                                    viewBinding.txtTotalPriceContent.text =
                                        ChargeManager.formatFee(feeEntity.total) + "元"
                                }
                            }
                        }
                    }
                }
            }

        viewModel.chargeNoPayOrderLiveData
            .observe(this) {
                // A failed result, or a success with null data, leaves both the banner and the
                // stored orders as they were.
                if (it is BaseResult.Success) {
                    val data = it.data
                    // The banner is shown for an unpaid or charging order and hidden when both
                    // orders are null, and the stored entities are replaced with null.
                    if (data != null) {
                        noPayOrderEntity = data.order2Pay
                        onChargingOrderEntity = data.order2Charging
                        // An unpaid order takes priority over a charging one for the banner text,
                        // matching the click handler order.
                        if (noPayOrderEntity != null) {
                            viewBinding.txtNoPayChargeOrder.visibility = View.VISIBLE
                            viewBinding.txtNoPayChargeOrder.text =
                                SpanUtils()
                                    .append("您有一笔未支付的订单，")
                                    .append("前去付款")
                                    .setForegroundColor(Color.parseColor("#4C6CE0"))
                                    .create()

                        } else if (onChargingOrderEntity != null) {
                            viewBinding.txtNoPayChargeOrder.visibility = View.VISIBLE
                            viewBinding.txtNoPayChargeOrder.text =
                                SpanUtils()
                                    .append("您有一笔正在充电的订单，前去")
                                    .append("查看进程")
                                    .setForegroundColor(Color.parseColor("#4C6CE0"))
                                    .create()
                        } else {
                            viewBinding.txtNoPayChargeOrder.visibility = View.GONE
                        }
                    }
                }
            }

        getData()
    }

    private fun getData() {
        showLoadingDialog()
        BaseApplication.INSTANCE.mapLocationManager?.startLocate(
            applicationContext,
            object : AMapLocationListener {
                override fun onLocationChanged(aMapLocation: AMapLocation?) {
                    // A refused location permission delivers null: nothing to request.
                    if (aMapLocation == null) {
                        dismissAllDialog()
                        return
                    }
                    // Falls back to 0 when the stationId extra is absent.
                    val id = intent.getIntExtra("stationId", 0)

                    // The device's own coordinates are sent under the keys stationLat and
                    // stationLng.
                    val map = LinkedHashMap<String, Any>()
                    map["id"] = id
                    map["stationLat"] = aMapLocation.latitude
                    map["stationLng"] = aMapLocation.longitude
                    viewModel.getChargeStationDetail(map)


                    // The fee request carries only the id and is sent right after the detail
                    // request. Each response reaches its own observer in whatever order it
                    // arrives.
                    val feeMap = LinkedHashMap<String, Any>()
                    feeMap["id"] = id
                    viewModel.getChargeStationFee(feeMap)
                }
            })
    }

    private fun updateViews() {
        dataInfo?.let { entity ->
            viewBinding.txtTitle.text = entity.stationName
            viewBinding.txtAddress.text = entity.address
            viewBinding.txtDistance.text =
                ChargeTextUtils.getDistanceText((entity.distance ?: 0.0) * 1000)
            viewBinding.txtOpenTimeContent.text = entity.busineHours
            viewBinding.txtServicePhoneContent.text = entity.serviceTel
            viewBinding.txtPayStyleContent.text = entity.payment
            viewBinding.txtSupplier.text = entity.operatorName
            val freeInfo = entity.freeInfo
            // When freeInfo is empty, the two free-count labels keep their previous text instead
            // of being cleared.
            if (!ZZValidator.isEmpty(freeInfo)) {
                var curFreeInfo: FreeInfoEntity? = null
                var acFreeInfo: FreeInfoEntity? = null
                freeInfo?.let {
                    // Entries with equipmentType 1 feed the txtChargeCur label, type 2 feeds
                    // txtChargeAc, and other types are ignored. For a repeated type the last entry
                    // wins. A type with no entry shows free count 0 of total 0.
                    for (freedomStationEntity in it) {
                        if (freedomStationEntity.equipmentType == 1) {
                            curFreeInfo = freedomStationEntity
                        }
                        if (freedomStationEntity.equipmentType == 2) {
                            acFreeInfo = freedomStationEntity
                        }
                    }
                }
                viewBinding.txtChargeCur.text =
                    ChargeTextUtils.getFreedomStationText(
                        curFreeInfo?.freeCount ?: 0,
                        curFreeInfo?.total ?: 0
                    )
                viewBinding.txtChargeAc.text =
                    ChargeTextUtils.getFreedomStationText(
                        acFreeInfo?.freeCount ?: 0,
                        acFreeInfo?.total ?: 0
                    )
            }

            val equipmentInfo = entity.equipmentInfo
            // The list is handed over as received, even when null.
            adapter?.setList(equipmentInfo)
            // With equipment present, the tab shows the count in smaller grey text: three items
            // give 充电桩（3）. An empty or null list shows just 充电桩.
            viewBinding.btnChargeStation.text =
                if (ZZValidator.isEmpty(equipmentInfo)) "充电桩"
                else SpanUtils()
                    .append("充电桩")
                    .append("（" + equipmentInfo!!.size + "）")
                    .setFontSize(12, true)
                    .setForegroundColor(Color.parseColor("#999999"))
                    .create()

            // A null picture list becomes an empty one. A new pager adapter is built on every
            // detail refresh.
            val pictures = entity.pictures ?: ArrayList()
            viewBinding.viewPager.adapter =
                ImageFragmentAdapter(this, pictures)
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests orders each time the screen resumes, so returning from the pay or status
        // screens refreshes the banner and the stored orders.
        viewModel.getNoPayChargeOrder()
    }
}
