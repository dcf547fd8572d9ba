/*
 * Shows the user's rebate wallet: the total, a list of rebate orders and a cash-out button that
 * starts identity verification before withdrawal. Each onResume shows a loading dialog and
 * requests orders from WalletViewModel; the order observer fills the adapter, stores the
 * withdrawable amount and decides through updateView whether cash-out is enabled. Pressing
 * cash-out needs the pay-agreement checkbox ticked, then asks the view model for a verification
 * link, which the second observer opens in VerifyBrowser together with the stored withdrawable
 * amount.
 */
package cn.solsarix.mine.module.wallet

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.zzkit.H5UrlUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.base.entity.CustomValueEntity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.network.gson.GsonUtil
import cn.solsarix.mine.data.entity.RebateOrderDetailEntity
import cn.solsarix.mine.databinding.MineActivityMyWalletBinding
import cn.solsarix.mine.module.wallet.data.WalletViewModel
import cn.solsarix.mine.utils.PayPrivacyDialog
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.webview.InnerBrowser
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils

class WalletActivity : BaseActivity() {
    private val viewModel: WalletViewModel by lazy {
        ViewModelProvider(this).get(WalletViewModel::class.java)
    }
    private lateinit var viewBinding: MineActivityMyWalletBinding

    private lateinit var adapter: WalletAdapter

    /**
     * Starts at "0" and is only replaced when an order result arrives, so verification opened
     * before that passes "0".
     */
    private var withDrawableTotal = "0"

    override fun getContentView(): View {
        viewBinding = MineActivityMyWalletBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle("返利钱包")
        initRightFunBtn("明细") {
            startActivity(Intent(this, RebateDetailActivity::class.java))
        }
        adapter = WalletAdapter(this)
        viewBinding.recyclerView.adapter = adapter

        try {
            val configStr = SPUtils.getInstance().getString("seres_custom_value")
            val customValueEntity =
                GsonUtil.gson().fromJson(configStr, CustomValueEntity::class.java)
            // Missing config sections default to showing the button; any exception while reading
            // or parsing leaves both views as laid out.
            val open = customValueEntity.android?.withdrawMoney?.isOpen ?: true
            //控制提现按钮
            viewBinding.btnCashOut.visibility = if (open) View.VISIBLE else View.INVISIBLE
            //控制协议显示
            viewBinding.checkPrivacy.visibility = if (open) View.VISIBLE else View.INVISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }


        viewBinding.btnCashOut.apply {
            setOnClickListener {
                UmengEventUtil.eventObject(StatEvent.钱包提现)
                if (!viewBinding.checkPrivacy.isChecked) {
                    ZZToast.showInfo("请先同意支付协议")
                    return@setOnClickListener
                }
                showLoadingDialog()
                viewModel.verifyUser()
            }
            // Stays disabled until updateView finds an order state that allows withdrawal.
            isEnabled = false
        }

        viewBinding.checkPrivacy.apply {
            text = SpanUtils.with(viewBinding.checkPrivacy)
                .append("勾选则表示同意")
                .append("《支付协议》").setClickSpan(Color.parseColor("#1C4B60"), false) {
                    InnerBrowser.loadUrl(this@WalletActivity, H5UrlUtil.USER_PAY_AGREEMENT)
                }.create()
        }

        // This early return ends initViews, so any setup added below it is skipped once the flag
        // is set.
        if (SPUtils.getInstance().getBoolean("has_show_privacy_dialog")){
            return
        }
        val payPrivacyDialog = PayPrivacyDialog()
        payPrivacyDialog.show(supportFragmentManager,lifecycle.currentState)
    }

    override fun initData() {
        viewModel.walletOrderListLiveData.observe(this) {
            if (it is BaseResult.Success) {
                it.data?.let { entity ->
                    viewBinding.txtWalletNum.text = entity.rebateTotal
                    withDrawableTotal = entity.withdrawableTotal ?: "0"
                    val list = entity.data
                    if (ZZValidator.isEmpty(list)) {
                        // This branch returns before the shared dismissAllDialog at the end, so it
                        // has to close the loading dialog itself.
                        dismissAllDialog()
                        viewBinding.txtEmpty.text = "您还没有购买车辆"
                        viewBinding.txtEmpty.visibility = View.VISIBLE
                        return@observe
                    }
                    //移除订单状态为 "1" 的记录
                    if (!list.isNullOrEmpty()) {
                        // Iterating backwards keeps removeAt from shifting entries that have not
                        // been checked yet.
                        for (index in list.size - 1 downTo 0) {
                            if (list[index].orderState == "1") list.removeAt(index)
                        }
                    }
                    adapter.setList(list)
                    // The filtered list can be empty here even though it passed the earlier check,
                    // which updateView handles with its own empty text.
                    updateView(entity.rebateTotal, list)
                }
            }else{
                //error
                viewBinding.txtEmpty.visibility = View.VISIBLE
            }
            dismissAllDialog()
        }
        viewModel.verifyAddressLiveData.observe(this) {
            if (it is BaseResult.Success) {
                if (it.data != null && !TextUtils.isEmpty(it.data?.data)) {
                    val data = it.data?.data
                    VerifyBrowser.loadUrl(
                        this,
                        "${data}&forbidden_back=true&titlebar_mode=2",
                        withDrawableTotal
                    )
                } else {
                    ZZToast.showError("认证失败：  认证链接不存在")
                }
            } else {
                // Covers every non-success result, showing the error message carried by that
                // result.
                ZZToast.showError("认证失败：  ${it.error?.errMsg}")
            }
            dismissAllDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        showLoadingDialog()
        viewModel.getOrder()
    }

    private fun updateView(
        totalNum: String?,
        list: MutableList<RebateOrderDetailEntity>?
    ) {
        if (ZZValidator.isEmpty(list)) {
            viewBinding.recyclerView.visibility = View.GONE
            viewBinding.txtEmpty.visibility = View.VISIBLE
            viewBinding.txtEmpty.text = "暂无超时订单"
            return
        }
        viewBinding.recyclerView.visibility = View.VISIBLE
        viewBinding.txtEmpty.visibility = View.GONE
        //是否可提现
        var showCashOut = false

        //是否已提交提现申请
        var isCashOuting = false
        list?.forEach {
            // For states "4" and "5" with total "120.5", both flags become true, so the button
            // stays disabled and reads "提现中".
            if (it.orderState == "4" || it.orderState == "7") {
                showCashOut = true
            }
            if (it.orderState == "5") {
                isCashOuting = true
            }
        }
        viewBinding.btnCashOut.isEnabled =
            showCashOut && !isCashOuting && (totalNum?.toDoubleOrNull() ?: 0.0) > 0
        viewBinding.btnCashOut.text = if (isCashOuting) "提现中" else "提现"
    }

    /**
     * Starts the same verification request as the cash-out button, without the agreement check or
     * loading dialog; the result still goes through the verifyAddressLiveData observer.
     */
    fun verifyUser() {
        viewModel.verifyUser()
    }
}
