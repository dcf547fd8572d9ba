/*
 * Shows a cash-out success screen whose only action, the confirm button, closes it.
 */
package cn.solsarix.mine.module.wallet

import android.view.View

import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.mine.databinding.MineActivityCashOutSucceedBinding

class CashOutSucceedActivity : BaseActivity() {
    private lateinit var viewBinding: MineActivityCashOutSucceedBinding
    /**
     * Assigns the lateinit binding; any access to viewBinding before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun getContentView(): View {
        viewBinding = MineActivityCashOutSucceedBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        viewBinding.btnConfirm.setOnClickListener { finish() }
    }
}
