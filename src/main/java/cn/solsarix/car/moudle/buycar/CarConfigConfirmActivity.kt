/*
 * Activity that inflates the car configuration confirm layout via view binding and returns its
 * root as content.
 */
package cn.solsarix.car.moudle.buycar

import android.view.View

import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.car.databinding.CarConfigConfirmActivityBinding

class CarConfigConfirmActivity : BaseActivity() {
    /**
     * Set in getContentView; reading it before then throws.
     */
    private lateinit var viewBinding: CarConfigConfirmActivityBinding

    override fun getContentView(): View {
        viewBinding = CarConfigConfirmActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}
