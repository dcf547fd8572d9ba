/*
 * Runs the checkout screen for a vehicle purchase order: it reads the order number, amount, order
 * size and back-press behaviour from the launching intent, then lets the user pay by WeChat or
 * Alipay. A tap on the pay button posts the order to the chosen payment API, and the success
 * callback hands the reply to the matching payment SDK helper. Payment results come back
 * asynchronously as EventBus events, so the activity registers in onCreate and unregisters in
 * onDestroy. On success it opens PurchasePayResultActivity, which closes this screen and the
 * earlier purchase screens.
 */
package cn.solsarix.vehicle

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.elbedor.bean.UserEntity
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.zzapi.ZZApi
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.AlipayApi
import cn.solsarix.api.WechatPayApi
import cn.solsarix.databinding.ActivityPurchasePayBinding

import com.blankj.utilcode.util.ActivityUtils
import com.zzkit.paylibrary.AlipayResultEvent
import com.zzkit.paylibrary.AlipayUtil
import com.zzkit.paylibrary.WePayUtil
import com.zzkit.paylibrary.WechatPayEntity
import com.zzkit.paylibrary.WxPaySuccessEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 支付
 */
class PurchasePayActivity : ZZTitleActivity<ActivityPurchasePayBinding>() {
    // 订单号
    var orderNo: String? = null

    // 是否为大订单
    var isBig: Boolean? = null

    // 返回时是否提示支付失败
    var needShowToast: Boolean? = null

    // 接口类
    var api: ZZApi? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_pay)
        initView()
        // Registration must happen before any payment starts, because the @Subscribe handlers
        // below are the only path by which a result reaches this screen.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops a destroyed activity from receiving later payment events.
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        setTitleText("收银台")

        binding.payTextView.setOnClickListener {
            getPayInfo()
        }

        intent?.let {
            orderNo = it.getStringExtra("orderNo")
            // A missing extra counts as a big order here, whereas PurchasePayResultActivity
            // defaults the same flag to false.
            isBig = it.getBooleanExtra("isBig", true)
            // Defaults to true, so unless a caller passes false, pressing back shows the failure
            // toast and closes the purchase screens.
            needShowToast = it.getBooleanExtra("needShowToast", true)
            binding.orderNumberTextView.text = "订单号：${this.orderNo}"
            binding.moneyTextView.text = "¥${it.getStringExtra("money")}"
        }
    }

    /**
     * 获取支付信息
     */
    private fun getPayInfo() {
        // The chosen API is kept in a field so the success callback can branch on its type to
        // choose the SDK.
        api = if (binding.wechatRadioButton.isChecked) WechatPayApi() else AlipayApi()
        val map = linkedMapOf<String, String>()
        // Sent as the text "true" or "false", or "null" if no intent was read.
        map["bigOrder"] = this.isBig.toString()
        // The order number is a precondition: if the extra was absent this throws before any
        // request is made.
        map["sn"] = orderNo!!
        val user = UserManager.getUser()
        // Without a logged-in user an empty token is sent instead of leaving the key out.
        map["cloudToken"] = user?.getCloudToken() ?: ""
        netController.getData(api as ZZApi, map, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                when (api) {
                    is WechatPayApi -> {
                        // If the reply cannot be parsed into a WechatPayEntity, the callback
                        // returns and no payment is launched.
                        val model = data?.getDataObject(WechatPayEntity::class.java) ?: return
                        WePayUtil.pay(this@PurchasePayActivity, model)
                    }
                    is AlipayApi -> {
                        // Alipay replies are expected to nest the pay URL under "value"; without
                        // that object nothing is launched.
                        data?.getJSONObject("value")?.let {
                            val url = it.getString("url")
                            AlipayUtil.pay(this@PurchasePayActivity, url)
                        }
                    }
                }
            }
        })
    }

    /**
     * 微信支付监听
     *
     * @param event 微信支付结果
     */
    @Subscribe
    fun onWechatPayEvent(event: WxPaySuccessEvent) {
        // Codes 0, -1 and -2 mean success, failure and cancel; any other code is ignored silently.
        when (event.errorCode) {
            0 -> {
                ZZToast.showOk("支付成功")
                // Null fields fall back to an empty order number and a small order.
                PurchasePayResultActivity.openActivity(this, orderNo ?: "", isBig ?: false)
            }
            -1 -> ZZToast.showOk("支付失败")
            -2 -> ZZToast.showInfo("支付取消")
        }
    }

    /**
     * 支付宝支付监听
     *
     * @param event 支付宝支付结果
     */
    @Subscribe
    fun onAlipayEvent(event: AlipayResultEvent) {
        // Only a successful result moves on to the result screen; otherwise the user stays here
        // and can retry.
        if (event.success) {
            ZZToast.showOk("支付成功")
            PurchasePayResultActivity.openActivity(this, orderNo ?: "", isBig ?: false)
        } else {
            ZZToast.showOk("支付失败")
        }
    }

    override fun onBackPressed() {
        // Only an explicit true takes this branch, so a null flag just closes the screen.
        if (needShowToast == true) {
            ZZToast.showInfo("支付失败，请在我的订单中查看详情")
            ActivityUtils.finishActivity(PurchaseChooseVersionActivity::class.java)
            ActivityUtils.finishActivity(PurchaseConfigConfirmActivity::class.java)
            ActivityUtils.finishActivity(PurchasePersonConfigActivity::class.java)
            ActivityUtils.finishActivity(PurchaseOrderActivity::class.java)
        }
        // Runs in both cases, so back always leaves the checkout.
        finish()
    }

    companion object {
        /**
         * 打开Activity
         *
         * @param context      上下文
         * @param orderNo      订单号
         * @param money        钱数
         * @param isBig        是否是大订单
         * @param needShowToast 返回时是否提示支付失败
         */
        fun openActivity(context: Context, orderNo: String, money: String, isBig: Boolean, needShowToast: Boolean = true) {
            // These extra keys must match the ones read in initView.
            val intent = Intent(context, PurchasePayActivity::class.java).apply {
                putExtra("orderNo", orderNo) //订单号
                putExtra("money", money) // 钱
                putExtra("isBig", isBig) // 是否是大订单
                putExtra("needShowToast", needShowToast) // 返回时是否提示支付失败
            }
            context.startActivity(intent)
        }
    }
}
