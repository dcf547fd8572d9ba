/*
 * Confirms a completed payment and clears the purchase flow behind it. When it opens, it reads the
 * order number and order-size flag, then closes the vehicle configuration, order and pay screens,
 * so pressing back cannot return to the checkout. Its single button opens the order detail for the
 * same order and then finishes this screen.
 */
package cn.solsarix.vehicle

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.elbedor.ui.activity.ZZTitleActivity
import cn.solsarix.R
import cn.solsarix.databinding.ActivityPurchasePayResultBinding
import cn.solsarix.user.OrderDetailActivity

import com.blankj.utilcode.util.ActivityUtils

/**
 * 支付结果
 */
class PurchasePayResultActivity : ZZTitleActivity<ActivityPurchasePayResultBinding>() {
    // 订单号
    var sn: String? = null

    // 是否是大订单
    var bigOrder: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_pay_result)
        initView()
    }

    private fun initView() {
        setTitleText("收银台")

        intent?.let {
            sn = it.getStringExtra("sn")
            // A missing flag is treated as a small order.
            bigOrder = it.getBooleanExtra("bigOrder", false)
        }

        // 结束车辆配置相关的activity
        ActivityUtils.finishActivity(PurchaseChooseVersionActivity::class.java)
        ActivityUtils.finishActivity(PurchaseConfigConfirmActivity::class.java)
        ActivityUtils.finishActivity(PurchasePersonConfigActivity::class.java)
        ActivityUtils.finishActivity(PurchaseOrderActivity::class.java)
        // The pay screen that launched this one is closed too, leaving this screen on top of
        // whatever came before the purchase flow.
        ActivityUtils.finishActivity(PurchasePayActivity::class.java)

        binding.orderDetailTextView.setOnClickListener {
            // Null fields fall back to an empty order number and a small order.
            OrderDetailActivity.openActivity(this, sn ?: "", bigOrder ?: false)
            // Finishing here means back from order detail skips this confirmation.
            finish()
        }
    }

    companion object {
        /**
         * 打开Activity
         *
         * @param context 上下文
         * @param sn      订单号
         */
        fun openActivity(context: Context, sn: String, bigOrder: Boolean) {
            // The keys "sn" and "bigOrder" must match those read in initView.
            val intent = Intent(context, PurchasePayResultActivity::class.java).apply {
                putExtra("sn", sn) //订单号
                putExtra("bigOrder", bigOrder) // 是否是大订单
            }
            context.startActivity(intent)
        }
    }
}
