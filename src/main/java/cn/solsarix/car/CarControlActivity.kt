/*
 * Supplies the car control layout as the activity's content view, hides the base title bar once
 * views are initialised, and sets the status bar through StatusBarUtil without fitting system
 * windows.
 */
package cn.solsarix.car

import android.view.View
import cn.elbedor.zzkit.StatusBarUtil
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.car.databinding.CarControlActivityBinding

class CarControlActivity : BaseActivity() {

    private lateinit var viewBinding: CarControlActivityBinding

    override fun getContentView(): View {
        viewBinding = CarControlActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        hideTitleBar()
    }

    override fun setStatusBar() {
        StatusBarUtil.setStatusBarWithoutFitsSystem(this)
    }
}
