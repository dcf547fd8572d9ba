/*
 * Runs the points checkout screen for one order, identified by the sn extra that openActivity puts
 * in the intent. initViews reads the sn and keeps the pay button disabled; initData registers
 * observers on the view model, then requests pay info. The pay info result fills in the point
 * balance and the total due in points, and enables paying only when the balance covers it. Paying
 * shows a loading dialog, and a successful result posts an order refresh event, opens the result
 * screen and closes this one.
 */
package cn.solsarix.mall.moudle.order

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.mall.data.api.MallViewModel
import cn.solsarix.mall.databinding.MallActivityPayBinding
import cn.solsarix.mall.entity.OrderRefreshEvent
import org.greenrobot.eventbus.EventBus

class MallPayActivity : BaseActivity() {
    lateinit var binding: MallActivityPayBinding
    var sn: String = ""

    private val viewModel: MallViewModel by lazy {
        ViewModelProvider(this).get(MallViewModel::class.java)
    }

    override fun getContentView(): View {
        binding = MallActivityPayBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        setActivityTitle("收银台")
        // With no sn extra the screen finishes and the rest of this setup is skipped.
        intent?.getStringExtra("sn")?.let {
            sn = it
        } ?: return finish()

        binding.orderNumberTextView.text = "订单号: $sn"
        // Stays disabled until pay info shows the balance covers the amount.
        binding.payTextView.isEnabled = false
        binding.payTextView.setOnClickListener {
            payOrder()
        }
    }

    override fun initData() {
        viewModel.payInfoLiveData.observe(this, {
            when (it) {
                is BaseResult.Success -> {

                    // Missing data or balance counts as 0 points.
                    val point = it.data?.userBalances?.point ?: 0L
                    binding.payWayBalanceCheckBox.text = "积分账户（剩余${point}积分）"
                    val amount = it.data?.topayAmounts?.filter { it.currency == 1 }?.map {
                        // Sums the to-pay amounts in points (currency 1), e.g. 30 and 20 give 50;
                        // money amounts are left out, and no points entry gives 0. A null amount
                        // inside the list would throw on the non-null assertion.
                        it.amount
                    }?.takeIf { ZZValidator.isNotEmpty(it) }?.reduce { acc, d -> acc!! + d!! } ?: 0
                    binding.priceTextView.text = "${amount.toLong()}积分"
                    // The total is cut to whole points first; e.g. a balance of 40 against 50 due
                    // keeps the button disabled, while 50 or more enables it.
                    binding.payTextView.isEnabled = point >= amount.toLong()
                }
                else -> {}
            }
        })

        viewModel.payResultLiveData.observe(this, {
            // Closes the loading dialog opened in payOrder, whatever the result.
            dismissAllDialog()
            when (it) {
                is BaseResult.Success -> {
                    EventBus.getDefault().post(OrderRefreshEvent())
                    MallPayStateActivity.openActivity(this, sn)
                    finish()
                }
                is BaseResult.Error -> {
                    ZZToast.showError(it.error?.errMsg)
                }
                else -> {}
            }
        })

        getPayInfo()
    }

    companion object {
        fun openActivity(context: Context, sn: String) {
            context.startActivity(Intent(context, MallPayActivity::class.java).apply {
                putExtra("sn", sn)
            })
        }
    }

    private fun getPayInfo() {
        val params = mutableMapOf<String, String>()
        // Sends an empty cloudToken when no user is logged in.
        params["cloudToken"] = UserManager.getUser()?.cloudToken ?: ""
        params["sn"] = sn
        viewModel.getPayInfo(params)
    }

    private fun payOrder() {
        showLoadingDialog()
        val params = mutableMapOf<String, String>()
        params["cloudToken"] = UserManager.getUser()?.cloudToken ?: ""
        params["sn"] = sn
        viewModel.payOrderByPoint(params)
    }

}
