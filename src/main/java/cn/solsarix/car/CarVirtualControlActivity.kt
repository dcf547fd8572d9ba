/*
 * Hosts the virtual control experience as a full-screen page, with the title bar hidden and the
 * status bar not fitting system windows.
 */
package cn.solsarix.car

import android.app.Activity
import android.view.View
import cn.elbedor.zzkit.StatusBarUtil
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.car.databinding.CarVirtualControlActivityBinding
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil

class CarVirtualControlActivity : BaseActivity() {

    private lateinit var viewBinding: CarVirtualControlActivityBinding

    override fun getContentView(): View {
        // Logged each time the content view is built, before inflation, so every opening of this
        // screen is counted.
        UmengEventUtil.eventObject(StatEvent.点击虚拟操控体验)
        viewBinding = CarVirtualControlActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        hideTitleBar()
    }

    override fun setStatusBar() {
        StatusBarUtil.setStatusBarWithoutFitsSystem(this)
    }
}
