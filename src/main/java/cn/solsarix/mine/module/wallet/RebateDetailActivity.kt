/*
 * Lists rebate records. initData observes the view model's rebateDetailListLiveData, shows a
 * loading dialog and then calls getRebateDetail. Each emission fills RebateDetailAdapter, toggles
 * the empty view and closes the dialogs.
 */
package cn.solsarix.mine.module.wallet

import android.view.View

import androidx.lifecycle.ViewModelProvider

import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.mine.R
import cn.solsarix.mine.databinding.MineActivityRebateDetailBinding
import cn.solsarix.mine.module.wallet.data.WalletViewModel

class RebateDetailActivity : BaseActivity() {

    private lateinit var viewBinding: MineActivityRebateDetailBinding
    private val adapter = RebateDetailAdapter()

    /**
     * Created on first access, in initData, and scoped to this activity through
     * ViewModelProvider(this).
     */
    private val viewModel: WalletViewModel by lazy {
        ViewModelProvider(this).get(WalletViewModel::class.java)
    }

    override fun getContentView(): View {
        viewBinding = MineActivityRebateDetailBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle("明细")
        setEmptyView(
            R.mipmap.mine_icon_rebate_detail_empty,
            R.string.mine_my_rebate_detail_empty
        )
        viewBinding.recyclerView.adapter = adapter
    }

    override fun initData() {
        viewModel.rebateDetailListLiveData.observe(this, {
            // A non-Success result skips this block, so the list and the empty view keep their
            // state and only the dialogs are dismissed.
            if (it is BaseResult.Success) {
                it.data?.let { list ->
                    if (list.isNotEmpty()) {
                        adapter.setList(list)
                    }
                }
                showEmptyView(it.data.isNullOrEmpty())
            }
            dismissAllDialog()
        })
        showLoadingDialog()
        viewModel.getRebateDetail()
    }
}
