/*
 * Shows one rebate order that the caller passes as a serialized RebateOrderDetailEntity under the
 * extra "detailData". Its fields are copied straight into the text views. If the extra is missing
 * or of another type, the activity closes at once.
 */
package cn.solsarix.mine.module.wallet

import android.view.View

import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.mine.data.entity.RebateOrderDetailEntity
import cn.solsarix.mine.databinding.MineActivityRebateOrderDetailBinding

class RebateOrderDetailActivity :BaseActivity() {

    private lateinit var viewBinding: MineActivityRebateOrderDetailBinding
    override fun getContentView(): View {
        viewBinding = MineActivityRebateOrderDetailBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle("订单详情")
    }

    override fun initData() {
        // This local val shadows the activity's intent property; it holds the extra, not an
        // Intent.
        val intent = intent.getSerializableExtra("detailData")
        if (intent is RebateOrderDetailEntity) {
            viewBinding.txtNum.text = intent.rebateAmount
            viewBinding.txtRebateStatus.text = intent.orderStateText
            viewBinding.txtOrderNum.text = intent.orderNumber
            viewBinding.txtOrderTime.text = intent.payTime
            viewBinding.txtCarEstimateTime.text = intent.deliverTime
            viewBinding.txtShopGetCarTime.text = intent.carToStoreTime
            viewBinding.txtUserGetCarTime.text = intent.userTakeCarTime
            // overtimeDay is shown with the 天 suffix, e.g. 5 becomes "5天".
            viewBinding.txtTotalRebate.text = "${intent.overtimeDay}天"
        } else {
            finish()
        }
    }
}
