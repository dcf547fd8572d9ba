/*
 * Shows the booking-confirmation screen: it inflates its own layout, sets the shared title bar
 * text, and closes itself when the back button is tapped.
 */
package cn.solsarix.vehicle

import android.view.View

import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.databinding.ActivityTestDriveSuccessBinding

/**
 * Describe: 预约成功页面
 */
class TestDriveSuccessActivity : BaseActivity(), View.OnClickListener {
    lateinit var viewBinding: ActivityTestDriveSuccessBinding


    override fun getContentView(): View {
        // viewBinding is lateinit, so it must be assigned here before initViews reads btnBack from
        // it.
        viewBinding = ActivityTestDriveSuccessBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        super.initViews()
        baseViewBinding.txtActivityTitle.text = "提交预约成功"
        viewBinding.btnBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only btnBack is registered with this listener, so any click it receives just finishes
        // the activity.
        finish()
    }
}
