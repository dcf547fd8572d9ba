/*
 * Shows the screen that follows a successful charge payment, where every way out tears down the
 * charging flow. The title-bar back button, the system back key and the "back to charge home"
 * button all call finishOtherActivity, which closes each listed charging-flow screen still open
 * and then this one. The "see order detail" button does the same cleanup first and only then opens
 * the order list, so the list is opened after the old one is closed.
 */
package cn.solsarix.service

import android.view.View

import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.service.databinding.ServiceChargePaySuccessActivityBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils

@Route(path = "/service/charge/pay_success")
class ChargePaySuccessActivity : BaseActivity() {
    companion object {
        fun launch() {
            ARouter.getInstance().build("/service/charge/pay_success").navigation()
        }
    }

    private lateinit var viewBinding: ServiceChargePaySuccessActivityBinding

    override fun getContentView(): View {
        viewBinding = ServiceChargePaySuccessActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle("支付成功")

        baseViewBinding.btnBack.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                finishOtherActivity()
            }
        })

        viewBinding.btnSeeOrderDetail.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                // Runs before the launch below because this call also closes
                // ChargeOrderListActivity, which would otherwise close the list just opened.
                finishOtherActivity()
                ChargeOrderListActivity.launch()
            }
        })

        viewBinding.btnBackChargeHome.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                finishOtherActivity()
            }
        })
    }

    /**
     * Closes every open instance of each listed class and then this screen; a screen added to the
     * charging flow must be listed here or it stays in the back stack.
     */
    private fun finishOtherActivity() {
        ActivityUtils.finishActivity(ChargePayActivity::class.java)
        ActivityUtils.finishActivity(ChargeOrderListActivity::class.java)
        ActivityUtils.finishActivity(ChargeOrderDetailActivity::class.java)
        ActivityUtils.finishActivity(ChargeStationDetailActivity::class.java)
        ActivityUtils.finishActivity(ChargeCompleteActivity::class.java)
        ActivityUtils.finishActivity(ChargeStatusActivity::class.java)
        ActivityUtils.finishActivity(ChargeScanResultActivity::class.java)
        finish()
    }

    /**
     * Does not call super, so the system back key runs the same cleanup instead of only closing
     * this screen.
     */
    override fun onBackPressed() {
        finishOtherActivity()
    }
}
