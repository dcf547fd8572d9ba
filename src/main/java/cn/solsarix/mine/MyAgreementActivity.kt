/*
 * Lists the user's agreements under the MY_AGREEMENT route. initViews sets the title, empty view
 * and an empty adapter; initData observes the view model, shows a loading dialog and starts the
 * request.
 */
package cn.solsarix.mine

import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.mine.adapter.MyAgreementAdapter
import cn.solsarix.mine.data.MyAgreementModel
import cn.solsarix.mine.databinding.MineActivityMyAgreementBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils

/**
 * 我的协议
 */
@Route(path = RouterMine.MY_AGREEMENT)
class MyAgreementActivity : BaseActivity() {

    /**
     * ViewModelProvider(this) scopes the model to this activity, so it survives configuration
     * changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MyAgreementModel::class.java)
    }

    lateinit var viewBinding: MineActivityMyAgreementBinding

    override fun getContentView(): View {
        viewBinding = MineActivityMyAgreementBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle(getString(R.string.mine_my_agreement))
        setEmptyView(
            R.mipmap.mine_icon_agreement_empty,
            R.string.mine_my_agreement_empty
        )
        viewBinding.rvAgreementList.adapter = MyAgreementAdapter()
    }

    override fun initData() {

        // A Success with a non-null list replaces the adapter's items with a mutable copy; a null
        // or empty list shows the empty view. Any other result is only logged, and the dialog is
        // dismissed in both cases.
        viewModel.myRealAgreementLiveData.observe(this) {
            if (it is BaseResult.Success) {
                val data = it.data
                if (data != null) {
                    (viewBinding.rvAgreementList.adapter as MyAgreementAdapter).setList(data.toMutableList())
                }
                showEmptyView(data.isNullOrEmpty())
            } else {
                LogUtils.e(it.error?.toString())
            }
            dismissAllDialog()
        }
        showLoadingDialog()
        viewModel.getMyAgreement()
    }

}
