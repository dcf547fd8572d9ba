/*
 * Shows one order, picked by the "sn" and "bigOrder" intent extras, and offers the actions that
 * fit its current status. onCreate registers one activity-result launcher that both the store
 * picker and the hand-over-shop picker share, then initView reads the extras. Every onResume
 * fetches the detail again, and the callback stores orderDetail and calls updateView to redraw the
 * screen. Taps go through onClick by view id, and the action button's meaning comes from the
 * parsed status and the big/small flag. A paid small order opens UpgradeOrderDialog, which calls
 * back through UpgradeOrderListener; picker results fill storeInfo and handOverShop, and upgrade
 * reads both to build its request.
 */
package cn.solsarix.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.dialog.ZZInputDialog
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZDate
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.zzapi.ZZApi
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.OrderCancelBigApi
import cn.solsarix.api.OrderCancelSmallApi
import cn.solsarix.api.OrderDetailApi
import cn.solsarix.api.OrderStatusApi
import cn.solsarix.api.OrderStatusDetailApi
import cn.solsarix.api.OrderUpgradeApi
import cn.solsarix.car.entity.OrderDetailEntity
import cn.solsarix.car.moudle.buycar.HandOverShopActivity
import cn.solsarix.car.moudle.buycar.entity.CarShopEntity
import cn.solsarix.databinding.ActivityOrderDetailBinding
import cn.solsarix.entity.ExperienceEntity
import cn.solsarix.entity.OrderEntity
import cn.solsarix.entity.OrderEntity.OrderStatus
import cn.solsarix.entity.OrderStatusEntity
import cn.solsarix.home.HomeActivity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.MoneyUtil
import cn.solsarix.vehicle.PurchaseChooseVersionActivity
import cn.solsarix.vehicle.PurchasePayActivity
import cn.solsarix.vehicle.TestDriveStoreActivity
import com.blankj.utilcode.util.PhoneUtils
import com.zzkit.paylibrary.WechatUtil

// 1.入口需要加载订单详情数据
// 2.订单详情页相关操作回调进行更新订单状态数据
class OrderDetailActivity : ZZTitleActivity<ActivityOrderDetailBinding>(), View.OnClickListener ,UpgradeOrderListener{

    /**
     * Holds the latest server response from getOrderDetail. It is null until the first reply
     * arrives, and updateView does nothing while it is null.
     */
    var orderDetail: OrderDetailEntity? = null
    /**
     * Order serial number from the intent extra. Every request made by this screen uses it as the
     * key.
     */
    var sn: String? = null
    /**
     * Comes from the intent, not the server. It decides whether the status-detail entry and the
     * price panel appear, and which branch a PAID order takes in onClick. The type label in
     * updateView reads the server's it.bigOrder instead.
     */
    var bigOrder: Boolean? = null
    var reasonDialog: ZZInputDialog? = null
    /**
     * Store sent with an upgrade. It is either the store chosen in the picker or, if still null
     * when a detail arrives, seeded from the order's own dealer code and name.
     */
    var storeInfo: ExperienceEntity? = null
    /**
     * Built on the first upgrade tap and reused after that. onNewIntent clears it, so a new order
     * gets a new dialog.
     */
    var upgradeOrderDialog: UpgradeOrderDialog? = null
    /**
     * Delivery store chosen in the picker. upgrade refuses to send a request while this is null.
     */
    private var handOverShop: CarShopEntity? = null
    /**
     * One launcher serves both pickers. The result is told apart by which extra it carries.
     */
    private var registerForActivityResult: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        // Registration has to happen in onCreate, before the activity is started, as the Activity
        // Result API requires. The callback only updates the dialog's text if the dialog already
        // exists.
        registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.run {
                // "store" is checked first, so a result that carries both extras counts only as a
                // store. A result with no data, such as a cancelled picker, changes nothing.
                if (hasExtra("store")) {
                    storeInfo = getSerializableExtra("store") as ExperienceEntity
                    upgradeOrderDialog?.binding?.storeTextView?.text = storeInfo?.name
                } else if (hasExtra("hand_over_shop")) {
                    handOverShop = getSerializableExtra("hand_over_shop") as CarShopEntity
                    upgradeOrderDialog?.binding?.handOverTextView?.text = handOverShop?.name
                }
            }
        }
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The detail is fetched again on every resume, with the loading indicator. Returning from
        // the pay, cancel or upgrade screens therefore shows the new status.
        getOrderDetail(true)
    }

    private fun launchStore() {
        val intent = Intent(this@OrderDetailActivity, TestDriveStoreActivity::class.java)
        registerForActivityResult?.launch(intent)
    }

    private fun launchHandOverShop() {
        val intent = Intent(this@OrderDetailActivity, HandOverShopActivity::class.java)
        registerForActivityResult?.launch(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come before initView so it reads the new extras. The picker choices and
        // the dialog are reset because they belonged to the previous order.
        setIntent(intent)
        storeInfo = null
        handOverShop = null
        upgradeOrderDialog = null
        initView()
    }

    private fun initView() {
        setTitleText("订单详情")
        val intent = intent
        if (intent != null) {
            sn = intent.getStringExtra("sn")
            // Defaults to false when the extra is missing.
            bigOrder = intent.getBooleanExtra("bigOrder", false)
        }
        rootBinding.topDivider.visibility = View.GONE
        // Only big orders check for status tracking and show the price panel. Small orders hide
        // the panel, and their status entry never gets a listener.
        if (bigOrder == true) {
            binding.orderStatusDetailTextView.setOnClickListener(this)
            searchOrderStatusOpen()
            binding.princePanel.visibility = View.VISIBLE
        } else {
            binding.princePanel.visibility = View.GONE
        }
        UmengEventUtil.eventObject(StatEvent.点击订单详情)
    }

    private fun searchOrderStatusOpen() {
        // The first of two steps. Only when the response's "value" flag is true does
        // searchOrderStatus ask for the status list.
        netController.getData(OrderStatusApi(), null, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                data?.run {
                    if (optBoolean("value", false)) {
                        searchOrderStatus()
                    }
                }
            }
        })
    }

    private fun searchOrderStatus() {
        val params = LinkedHashMap<String, String>()
        params["sn"] = sn!!
        params["cloudToken"] = UserManager.getUser()?.cloudToken ?: ""
        netController.getData(OrderStatusDetailApi(), params, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                // The status-detail entry becomes visible only when the list is non-empty. Nothing
                // here hides it again.
                if (ZZValidator.isNotEmpty(data?.getDataList(OrderStatusEntity::class.java))) {
                    binding.orderStatusDetailTextView.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * 获取订单详情
     */
    private fun getOrderDetail(showLoading: Boolean) {
        val params = LinkedHashMap<String, String>()
        params["sn"] = sn ?: ""
        // Sends "true" or "false". It sends "null" if bigOrder was never set because the intent
        // was missing.
        params["bigOrder"] = bigOrder.toString()
        params["cloudToken"] = UserManager.getUser()?.cloudToken ?: ""
        netController.getData(OrderDetailApi(), params, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                // If data is null, orderDetail becomes null and updateView leaves the screen as it
                // was.
                orderDetail = data?.getDataObject(OrderDetailEntity::class.java)
                updateView()
            }
        }, null, showLoading)
    }

    // 根据数据显示订单详情
    private fun updateView() {
        val detail = orderDetail
        detail?.let {
            // 更新图片
            if (ZZValidator.isEmpty(it.productImageKey)) binding.iconImageView.setImageResource(R.mipmap.icon_default_order_car)
            else ZZWebImage.display(binding.iconImageView, ImageUrlUtil.getImageUrl(it.productImageKey), object : ZZWebImage.ImageLoadingListener {})
            // 显示描述
            binding.versionTextView.text = it.productName
            // The attributes are joined with " | ", so ["A", "B"] is shown as "A | B". An empty
            // list hides the line instead.
            if (!ZZValidator.isEmpty(it.productAttrs)) {
                binding.describeTextView.text = ZZUtil.list2StringWithSpit(it.productAttrs ?: ArrayList(), " | ")
                binding.describeTextView.visibility = View.VISIBLE
            } else {
                binding.describeTextView.text = ""
                binding.describeTextView.visibility = View.GONE
            }
            // 显示类型tag
            binding.orderTypeTextView.text = if (it.bigOrder == true) "正式定" else "意向定"
            // 显示价格
            binding.priceTextView.text = String.format("¥ %.2f", it.price)

            // 咨询部分
            binding.onlineSupportTextView.setOnClickListener(this)
            binding.consultTextView.setOnClickListener(this)
            // 购车人信息
            binding.nameTextView.text = it.buyerName
            binding.phoneTextView.text = it.buyerPhone
            binding.cityTextView.text = it.cityName
            // Maps the ID type code to its label. Any code other than 1, 2 or 3 shows as blank.
            binding.idTypeTextView.text = when (it.idType) {
                1 -> "身份证"
                2 -> "护照"
                3 -> "驾驶证"
                else -> ""
            }
            binding.idCardTextView.text = it.identityCard
            // 保荐人信息
            binding.suggestNameTextView.text = it.reference
            binding.suggestPhoneTextView.text = it.referencePhone
            binding.orderStoreTextView.text = it.dealerName
            // storeInfo is seeded only while it is null, so a store picked earlier survives the
            // refresh that onResume runs after the picker returns.
            if (storeInfo == null) {
                storeInfo = ExperienceEntity()
                storeInfo!!.dealerCode = it.dealerCode
                storeInfo!!.name = it.dealerName
            }
            binding.handOverStoreTextView.text = it.deliverDealerName
            // 车辆信息
            binding.carVersionTextView.text = "SF-" + it.productName
            binding.carOriginalPriceTextView.text = MoneyUtil.getIntWithSymbol(it.carPrice)
            // 车辆多个加装价格
            val priceAdapter = PriceAdapter()
            binding.priceRecyclerView.adapter = priceAdapter
            priceAdapter.setList(it.prices?.toMutableList())
            // otherPrice stays null when there is no price list at all. Both that case and an
            // empty list count as 0 in the total below.
            var otherPrice: Double? = null
            if (it.prices != null) {
                otherPrice = 0.0
                for (addPriceBean in it.prices!!) {
                    otherPrice += addPriceBean.price ?: 0.0
                }
            }
            // 预计支付
            binding.estimatedPriceTextView.text = MoneyUtil.getIntWithSymbol((it.carPrice ?: 0.0) + (otherPrice ?: 0.0))

            binding.orderNumberTextView.text = "订单编号：" + it.sn
            binding.createTimeTextView.text =
                    "下单时间：" + ZZDate.getTime("yyyy/MM/dd HH:mm", it.createdTime ?: System.currentTimeMillis())
            if (it.carPaymentMethod == null) {
                binding.payTypeLayout.visibility = View.GONE
            } else {
                binding.payTypeLayout.visibility = View.VISIBLE
                // Method 1 gets the full-payment label and any other non-null value gets the loan
                // label. The loan-assessment entry appears only for method 2.
                binding.payTypeTextView.text = "付款方式：" + if (it.carPaymentMethod == 1) "全款" else "贷款"
                binding.loanAssessTextView.visibility = if (it.carPaymentMethod == 2) View.VISIBLE else View.GONE
            }


            val status: OrderStatus? = OrderEntity.getStatus(it.status)
            // 状态样式调整
            binding.orderStatusTextView.visibility = View.GONE
            binding.orderDeleteTextView.visibility = View.GONE
            binding.orderCancelTextView.visibility = View.GONE
            binding.orderOperationTextView.visibility = View.GONE
            binding.orderStatusTextView.text = it.statusText
            binding.orderTopStatusTextView.text = it.statusText
            binding.orderStatusTitleTextView.text = it.statusText

            when (status) {
                OrderStatus.NOT_PAID -> {
                    binding.orderCancelTextView.visibility = View.VISIBLE
                    binding.orderOperationTextView.visibility = View.VISIBLE
                    binding.orderOperationTextView.text = "¥" + it.topayPrice + " | 去支付"
                    // The cast requires the cancel button to sit in a LinearLayout. Its left
                    // margin is set to 0 for this status.
                    var layoutParams = binding.orderCancelTextView.layoutParams as LinearLayout.LayoutParams
                    layoutParams.leftMargin = 0
                    binding.orderCancelTextView.layoutParams = layoutParams
                }

                OrderStatus.PAID -> {
                    var layoutParams = binding.orderCancelTextView.layoutParams as LinearLayout.LayoutParams
                    layoutParams.leftMargin = 0
                    // For a paid order, a small order gets cancel plus an upgrade button priced
                    // with smallToBigPrice. A big order gets a reorder button, and its cancel
                    // button is made INVISIBLE so it still takes up space.
                    if (it.bigOrder == false) {
                        binding.orderCancelTextView.visibility = View.VISIBLE
                        binding.orderOperationTextView.visibility = View.VISIBLE
                        binding.orderOperationTextView.text = "+ ${MoneyUtil.getInt(it.smallToBigPrice)} | 升级为正式定"
                    } else {
                        binding.orderCancelTextView.visibility = View.INVISIBLE
                        binding.orderOperationTextView.visibility = View.VISIBLE
                        binding.orderOperationTextView.text = "重新订购"
                    }
                    binding.orderCancelTextView.layoutParams = layoutParams
                }

                OrderStatus.CANCELLED -> {
                    binding.orderStatusTextView.visibility = View.VISIBLE
                    binding.orderOperationTextView.visibility = View.VISIBLE
                    binding.orderOperationTextView.text = "重新订购"
                }

                OrderStatus.CLOSED -> {
                    // For a closed order the status label is INVISIBLE rather than GONE, so it
                    // keeps its space in the layout.
                    binding.orderStatusTextView.visibility = View.INVISIBLE
                    binding.orderOperationTextView.visibility = View.VISIBLE
                    binding.orderOperationTextView.text = "重新订购"
                }

                // The refund statuses show only the status label and offer no action button.
                OrderStatus.REFUNDED -> {
                    binding.orderStatusTextView.visibility = View.VISIBLE
                }

                OrderStatus.REFUND_APPLIED -> {
                    binding.orderStatusTextView.visibility = View.VISIBLE
                }

                OrderStatus.REFUNDED_FAIL -> {
                    binding.orderStatusTextView.visibility = View.VISIBLE
                }
                else -> {}
            }
            // Listeners are attached again on every refresh. Setting the same listener again
            // replaces the previous one.
            binding.orderCancelTextView.setOnClickListener(this)
            binding.orderDeleteTextView.setOnClickListener(this)
            binding.orderOperationTextView.setOnClickListener(this)
            binding.loanAssessTextView.setOnClickListener(this)
            binding.snCopyTextView.setOnClickListener(this)

            // 大定贷款处理
            val contract = it.bigContract
            // The loan block appears only when the detail carries a big-order contract.
            if (contract != null) {
                binding.loansInfoLayout.visibility = View.VISIBLE
                binding.contractNumTextView.text = contract.contractNo
                binding.loanTimeTextView.text =
                    ZZDate.getTime("yyyy.MM.dd", contract.auditDate ?: System.currentTimeMillis())
                // downPaymentRate is a fraction, so 0.3 is shown as "30.00%". A missing rate shows
                // 0.
                binding.paymentScaleTextView.text = String.format("%.02f%%", (contract.downPaymentRate ?: 0.0) * 100)
                binding.loansMoneyTextView.text = MoneyUtil.getTowDigitsWithSymbol(contract.applyLoanAmount)
                binding.loanPeriodsTextView.text = String.format("%d期", contract.loanPeriod)
                binding.monthRepaymentTextView.text = MoneyUtil.getTowDigitsWithSymbol(contract.monthBackAmount)
            } else {
                binding.loansInfoLayout.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sn_copy_textView -> {
                ZZUtil.copy(orderDetail?.sn)
            }

            R.id.online_support_textView -> {
                HomeActivity.startToKf()
            }

            R.id.consult_textView -> {
                PhoneUtils.dial("400-000-0000")
            }

            R.id.order_cancel_textView -> { // 进入取消原因页面，区分是否已支付
                // Passes whether the order is PAID so the reason page can treat paid and unpaid
                // cancellations differently.
                val tmpOrderDetail = orderDetail!!
                val status: OrderStatus? = OrderEntity.getStatus(tmpOrderDetail.status)
                OrderCancelReasonActivity.openActivity(
                    this,
                    sn!!,
                    tmpOrderDetail.bigOrder!!,
                    status == OrderStatus.PAID
                )
            }

            R.id.order_delete_textView -> {
            }

            R.id.order_operation_textView -> {
                // The button's action is taken from the same status mapping that chose its label
                // in updateView.
                val status: OrderStatus? = OrderEntity.getStatus(orderDetail?.status)
                when (status) {
                    OrderStatus.NOT_PAID -> { // 支付
                        orderDetail!!.let {
                            // The amount still to pay goes to the pay page as a string, along with
                            // the server's big-order flag.
                            PurchasePayActivity.openActivity(
                                this,
                                it.sn!!, // 进入支付页面
                                it.topayPrice.toString(),
                                it.bigOrder == true, false
                            )
                        }
                    }

                    OrderStatus.CLOSED, OrderStatus.CANCELLED -> { // 重新订购
                        UmengEventUtil.eventObject(
                            StatEvent.购车点击, "订单详情，重新购买"
                        )
                        startActivity(Intent(this, PurchaseChooseVersionActivity::class.java))
                    }

                    OrderStatus.PAID -> {
                        // This branch uses the intent's bigOrder field, while updateView chose the
                        // button text from the server's it.bigOrder.
                        if (bigOrder == true) { // 大定：重新购买
                            UmengEventUtil.eventObject(
                                StatEvent.购车点击, "订单详情，重新购买"
                            )
                            startActivity(Intent(this, PurchaseChooseVersionActivity::class.java))
                        } else { // 小定：升级为正式定
                            val productSku = orderDetail?.productSku
                            // A non-empty SKU that is not "SF5" opens the upgrade dialog. Anything
                            // else goes to the version chooser with the current detail.
                            if (!ZZValidator.isEmpty(productSku) && productSku != "SF5") {
                                // The dialog is built once, from the store names shown at that
                                // moment. Later refreshes do not pass new names into an existing
                                // dialog.
                                if (upgradeOrderDialog == null) {
                                    val orderStore = binding.orderStoreTextView.text.toString()
                                    val handOverStore = binding.handOverStoreTextView.text.toString()
                                    upgradeOrderDialog = UpgradeOrderDialog(this, orderStore, handOverStore)
                                    upgradeOrderDialog?.upgradeListener = this
                                }
                                upgradeOrderDialog?.show()
                            } else {
                                PurchaseChooseVersionActivity.openActivity(this, orderDetail)
                            }
                        }
                    }

                    else -> {}
                }
            }

            R.id.order_status_detail_textView -> {
                // The status dialog receives this screen's netController to load its own data.
                OrderStatusDialog(this, sn!!, netController).show()
            }

            R.id.loan_assess_textView -> {
                UmengEventUtil.eventObject(StatEvent.贷款资质评估入口)
                // Logs the loan-assessment event, then opens a WeChat mini program page.
                WechatUtil.openMini(this, "pages/index/index?appId=YOUR_APP_ID&brandId=20001")
            }
        }
    }

    // 取消订单 调用取消接口 注意区分大小单 更新订单详情
    private fun cancelOrder(reason: String) {
        val params = LinkedHashMap<String, String>()
        params["reason"] = reason
        params["sn"] = sn ?: ""
        params["cloudToken"] = UserManager.getUser()?.cloudToken ?: ""
        val api: ZZApi = if (orderDetail?.bigOrder == true) OrderCancelBigApi() else OrderCancelSmallApi()
        netController.getData(api, params, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                ZZToast.showOk(message ?: "取消成功")
                getOrderDetail(true)
            }
        })
    }

    override fun onDialogShow() {
        // When the dialog appears, its store text is replaced by the order's dealer name if that
        // name is non-empty. storeInfo is left unchanged, so it may still hold an earlier picker
        // choice.
        val dealerName = orderDetail?.dealerName
        if (dealerName != null && !ZZValidator.isEmpty(dealerName)) {
            upgradeOrderDialog?.binding?.storeTextView?.text = dealerName
        }
    }

    override fun selectStore() {
        // Both picker callbacks share the same launcher, which is registered in onCreate.
        launchStore()
    }

    override fun selectHandOverShop() {
        launchHandOverShop()
    }

    override fun upgrade(payWay: String): Boolean {
        // Returning false with no request keeps the dialog's flow from continuing until a delivery
        // store is chosen.
        if (handOverShop == null) {
            ZZToast.showError("请选择交付门店")
            return false
        }
        val orderDetail = this.orderDetail!!
        val params = LinkedHashMap<String, String>()
        params["sn"] = orderDetail.sn ?: ""
        // Dealer fields are sent only when storeInfo is set. updateView seeds it from the order
        // whenever it is null.
        storeInfo?.let {
            params["dealerCode"] = it.dealerCode ?: ""
            params["dealerName"] = it.name ?: ""
        }
        handOverShop?.let {
            params["deliveryDealerName"] = it.name ?: ""
            params["deliveryDealerCode"] = it.dealerCode ?: ""
        }
        params["carPaymentMethod"] = payWay
        params["cloudToken"] = UserManager.getUser()?.cloudToken ?: ""
        // Returns true once the request is handed to OrderUpgradeApi. This does not mean the
        // upgrade has succeeded.
        OrderUpgradeApi.upgrade(this, netController, params, MoneyUtil.getIntWithoutUnit(orderDetail.smallToBigPrice))
        return true
    }

    companion object {
        /**
         * Entry point for this screen. It writes the two extras that initView reads back.
         */
        fun openActivity(context: Context, sn: String, bigOrder: Boolean) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("sn", sn)
            intent.putExtra("bigOrder", bigOrder)
            context.startActivity(intent)
        }
    }
}
