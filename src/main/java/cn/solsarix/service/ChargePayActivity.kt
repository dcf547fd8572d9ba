/*
 * Runs the checkout screen for a charging order: it shows the amount and operator passed in
 * through the route, loads the payment methods for that operator and lets the user pick one.
 * Paying sends the order, the user's phone and the chosen method to the view model. The observed
 * reply either opens the success page directly or opens the returned payment page in
 * ChargePayBrowser for a result. When that browser reports RESULT_OK, the screen polls the payment
 * status on a timer until it succeeds or the attempt counter runs out. Leaving through either back
 * control first asks for confirmation.
 */
package cn.solsarix.service

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.service.data.ServiceViewModel
import cn.solsarix.service.data.entity.PayStyleEntity
import cn.solsarix.service.databinding.ServiceChargePayActivityBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

@Route(path = "/service/charge/pay")
class ChargePayActivity : BaseActivity() {
    companion object {
        const val KEY_ORDER_OPERATOR_ID = "key_order_operator_id"
        const val KEY_ORDER_START_CHARGE_SEQ = "key_order_start_charge_seq"
        const val KEY_ORDER_OPERATOR_NAME = "key_order_operator_name"
        const val KEY_ORDER_TOTAL_MONEY = "key_order_total_money"
        fun launch(
            orderTotalMoney: String?,
            orderOperatorId: String?,
            startChargeSeq: String?,
            orderOperatorName: String?
        ) {
            ARouter.getInstance().build("/service/charge/pay")
                .withString(KEY_ORDER_TOTAL_MONEY, orderTotalMoney)
                .withString(KEY_ORDER_OPERATOR_ID, orderOperatorId)
                .withString(KEY_ORDER_START_CHARGE_SEQ, startChargeSeq)
                .withString(KEY_ORDER_OPERATOR_NAME, orderOperatorName)
                .navigation()
        }
    }

    @JvmField
    @Autowired(name = KEY_ORDER_TOTAL_MONEY)
    var orderTotalMoney: String? = null

    @Autowired(name = KEY_ORDER_OPERATOR_ID)
    @JvmField
    var orderOperatorId: String? = null

    @Autowired(name = KEY_ORDER_START_CHARGE_SEQ)
    @JvmField
    var startChargeSeq: String? = null

    @Autowired(name = KEY_ORDER_OPERATOR_NAME)
    @JvmField
    var orderOperatorName: String? = "特来电"
    /**
     * Built lazily on first use, which is the first observe call in initData, and scoped to this
     * activity by ViewModelProvider(this).
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(
            ServiceViewModel::class.java
        )
    }
    private var payStyleAdapter: PayStyleAdapter? = null
    private lateinit var viewBinding: ServiceChargePayActivityBinding
    private var tradeNo: String? = null// 交易流水号
    /**
     * Payment method code from a tapped row. It stays null until a tap, and then checkPayParams
     * falls back to the highlighted row.
     */
    private var tradeType: Int? = null

    // 支付结果查询次数
    private var checkPayResultCount = 12
    /**
     * Delay in milliseconds before each status query. With 12 attempts, a run of unsuccessful
     * replies gives up after about 12 × 3000 ms = 36 s.
     */
    private var checkPayResultDelay = 3000L

    override fun getContentView(): View {
        viewBinding = ServiceChargePayActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle("支付订单")
        baseViewBinding.btnBack.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                checkFinish()
            }
        })
        val payStyleAdapter = PayStyleAdapter()
        // A tap moves the highlight and records that row's code as the trade type, reading a null
        // code as "0". notifyDataSetChanged rebinds every row so the previous highlight clears.
        payStyleAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter as PayStyleAdapter).run {
                this.selectIndex = position
                notifyDataSetChanged()
                tradeType = (data[position].code ?: "0").toInt()
            }
        }
        this.payStyleAdapter = payStyleAdapter
        viewBinding.run {
            txtTotalMoney.text = orderTotalMoney
            txtOperator.text = "运营商：" + orderOperatorName
            payRecyclerView.adapter = this@ChargePayActivity.payStyleAdapter
            btnPay.setOnClickListener(object : OnShakeClickListener() {
                override fun onControlClick(view: View) {
                    checkPayParams()
                }
            })
        }

    }

    override fun initData() {
        viewModel.run {
            getPayStyleListLiveData.observe(
                this@ChargePayActivity,
                Observer { result: BaseResult<List<PayStyleEntity>> ->
                    if (result is BaseResult.Success) {
                        // Only a successful reply fills the list; on failure the rows already
                        // shown stay.
                        payStyleAdapter?.setList(result.data)
                    }
                })
            getPayUrlListLiveData
                .observe(
                    this@ChargePayActivity,
                    Observer { result ->
                        if (result is BaseResult.Success) {
                            result.data?.apply {
                                // Keeps the server's trade number and charge sequence, so later
                                // status queries in checkPayResult send these instead of the
                                // values passed in at launch.
                                this@ChargePayActivity.tradeNo = this.tradeNo
                                this@ChargePayActivity.startChargeSeq = this.startChargeSeq
                                // An order the server already marks as paid skips the browser and
                                // opens the success page. Otherwise payParams is the page to open,
                                // and an empty value opens nothing.
                                if (payStatus == true) {
                                    // 支付成功 跳转成功页面
                                    ChargePaySuccessActivity.launch()
                                } else {
                                    // 跳转支付页面
                                    this.payParams?.apply {
                                        if (!TextUtils.isEmpty(this)) {
                                            ChargePayBrowser.loadUrl(
                                                this@ChargePayActivity,
                                                this
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // An error reply shows the server's message as a toast.
                            ZZToast.showError(result.error?.errMsg)
                        }
                        // Runs for success and error alike, closing the loading dialog opened in
                        // checkPayParams.
                        dismissAllDialog()
                    })
            queryPayResultLiveData.observe(this@ChargePayActivity, Observer { result ->
                if (result is BaseResult.Success) {
                    dismissAllDialog()
                    // 跳转完成页
                    ChargePaySuccessActivity.launch()
                    finish()
                } else {
                    // 轮询
                    if (checkPayResultCount > 0) {
                        checkPayResult()
                    } else {
                        dismissAllDialog()
                        ZZToast.showInfo("暂未查询到订单支付结果，请退出页面后查看状态")
                    }
                }
            })
        }

        // Asks for the method list only after the observers are attached, so the reply reaches the
        // adapter. A missing operator id is sent as an empty string.
        viewModel.getPayStyleList(orderOperatorId ?: "")
    }

    private fun checkPayParams() {
        showLoadingDialog()
        // If no row was tapped, this takes the code of the row at selectIndex, which is 0 unless
        // changed. It falls back to 0 when the list is empty or that code is null. For example, a
        // first row with code "2" gives tradeType 2.
        if (tradeType == null) {
            // 未点 选择默认值
            tradeType = payStyleAdapter?.run {
                data.getOrNull(this.selectIndex)?.code?.toInt()
            } ?: 0
        }
        // The same value goes out as both payChannel and tradeType. Null ids and a missing phone
        // become empty strings.
        mutableMapOf<String, Any>(
            "operatorId" to (orderOperatorId ?: ""),
            "startChargeSeq" to (startChargeSeq ?: ""),
            "userMobile" to (UserManager.getUser()?.phone ?: ""),
            "payChannel" to (tradeType ?: 0),
            "tradeType" to (tradeType ?: 0)
        )
            .run {
                viewModel.getPayUrl(this)
            }
    }

    private fun checkPayResult() {
        // Posting on the root view runs the query on the main thread after checkPayResultDelay.
        // The counter is lowered in the same runnable, right after the query is issued.
        viewBinding.root.postDelayed({
            mutableMapOf<String, Any>(
                "startChargeSeq" to (startChargeSeq ?: ""),
                "tradeNo" to (tradeNo ?: ""),
                "operatorId" to (orderOperatorId ?: "")
            ).run {
                viewModel.queryPayResult(this)
            }
            checkPayResultCount  -- //轮询次数
        }, checkPayResultDelay)
    }

    private fun checkFinish() {
        // Only the confirm-leave button has a listener, and it finishes the screen; the continue
        // button passes null.
        ZZDialogUtil.showMessageDialog(
            this@ChargePayActivity,
            "确认要离开收银台？",
            "您的订单还未完成支付，请尽快支付。",
            "继续支付",
            null,
            "确认离开",
            object : ZZDialog.OnClickListener {
                override fun onClick(view: View) {
                    finish()
                }

            })
    }

    /**
     * Binds each payment method to a text row with a method icon on the left and a check drawable
     * on the right. selectIndex is the single highlighted position and starts at the first row.
     */
    inner class PayStyleAdapter :
        BaseQuickAdapter<PayStyleEntity, BaseViewHolder>(R.layout.service_item_list_pay_style) {
        var selectIndex = 0
        override fun convert(holder: BaseViewHolder, item: PayStyleEntity) {
            holder.getView<TextView>(R.id.txt_pay_style).run {
                this.text = item.name
                // Names starting with the 支付宝 prefix get service_icon_pay_ali. Every other name,
                // null included, gets service_icon_pay_wechat.
                var drawableLeft = ContextCompat.getDrawable(
                    this@PayStyleAdapter.context,
                    if (item.name?.startsWith("支付宝") == true) R.drawable.service_icon_pay_ali else R.drawable.service_icon_pay_wechat
                )
                val drawableRight =
                    ContextCompat.getDrawable(this@PayStyleAdapter.context, R.drawable.service_pay_style_check)
                // setCompoundDrawables draws nothing for a drawable without bounds, so both
                // drawables get their intrinsic size first.
                drawableLeft?.apply {
                    this.setBounds(
                        0,
                        0,
                        this.intrinsicWidth,
                        this.intrinsicHeight
                    )
                }
                drawableRight?.apply {
                    this.setBounds(
                        0,
                        0,
                        this.intrinsicWidth,
                        this.intrinsicHeight
                    )
                }
                this.setCompoundDrawables(
                    drawableLeft,
                    null,
                    drawableRight,
                    null
                )
                // Marks the row selected when its position, found with indexOf on the item, equals
                // selectIndex.
                this.isSelected = data.indexOf(item) == selectIndex
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the payment browser starts polling; the browser sets it when it
        // intercepts a completion URL. Any other result code does nothing here.
        if (requestCode == ChargePayBrowser.REQUEST_CODE_ACTIVITY_RES_PAY && resultCode == Activity.RESULT_OK) {
            showLoadingDialog()
            checkPayResult()
        }
    }

    /**
     * Replaces the default back handling with the confirm dialog, so back never finishes the
     * screen directly.
     */
    override fun onBackPressed() {
        checkFinish()
    }

}
