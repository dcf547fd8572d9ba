/*
 * Shows a charging station's price periods. The station id comes in an intent extra and is sent as
 * the request parameter. Each returned fee entry becomes a PriceInfoViewModel with formatted fees
 * and is appended to FeeAdapter. A missing id, null data, or a null or empty info list shows the
 * empty placeholder instead.
 */
package cn.solsarix.service.module.price

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solsarix.baselibrary.base.BaseDataBindingActivity
import cn.solsarix.baselibrary.view.show
import cn.solsarix.service.R
import cn.solsarix.service.common.ChargeManager
import cn.solsarix.service.data.ServiceViewModel
import com.elbedor.databinding.LayoutListNormalBinding

/**
 * 电站详情费用信息界面
 */
class PriceInfoActivity : BaseDataBindingActivity<LayoutListNormalBinding, ServiceViewModel>() {

    companion object {
        const val PARAM_ID = "id"
        /**
         * The id is stored under PARAM_ID, the same key initData reads back and reuses as the
         * request parameter name.
         */
        fun launch(context: Context, id: String) {
            val intent = Intent(context, PriceInfoActivity::class.java)
            intent.putExtra(PARAM_ID, id)
            context.startActivity(intent)
        }
    }

    private val adapter by lazy {
        FeeAdapter()
    }

    override fun getLayoutId() = R.layout.layout_list_normal

    override fun getViewModel(): ServiceViewModel =
        ViewModelProvider(this).get(ServiceViewModel::class.java)

    override fun initViews() {
        setActivityTitle("价格信息")
        mBindingView.root.setBackgroundColor(Color.WHITE)
        mBindingView.line1.setBackgroundColor(Color.parseColor("#0F000000"))
        mBindingView.lvNormalList.adapter = adapter
        mBindingView.lvNormalList.layoutManager = LinearLayoutManager(this)
        // Both pull gestures are off because the whole list comes from a single request.
        mBindingView.listViewRefresh.setEnableLoadMore(false)
        mBindingView.listViewRefresh.setEnableRefresh(false)

    }

    override fun initData() {
        val id = intent.getStringExtra(PARAM_ID)
        // Without an id no request is made; loading dialogs are dismissed and the empty view is
        // shown.
        if (null != id) {
            mViewModel.chargeStationFeeLiveData.observe(this, Observer {
                // Dismissed on every result, before its data is checked.
                dismissAllDialog()

                if (null != it.data) {
                    val info = it.data?.info
                    if (null != info) {
                        if (info.isNotEmpty()) {
                            val models = arrayListOf<PriceInfoViewModel>()
                            for (feeInfo in info) {
                                models.add(
                                    PriceInfoViewModel(
                                        ChargeManager.formatFee(feeInfo.serFee),
                                        ChargeManager.formatFee(feeInfo.eleFee),
                                        ChargeManager.formatFee(feeInfo.total),
                                        feeInfo.time,
                                        TextUtils.equals(feeInfo.time, it.data?.currentTime)
                                    )
                                )
                            }
                            // setValue appends, so a second delivery to this observer adds its
                            // rows after the earlier ones.
                            adapter.setValue(models)
                        } else {
                            showEmpty()
                        }
                    } else {
                        showEmpty()
                    }
                } else {
                    showEmpty()
                }
            })
            val params = hashMapOf<String, Any>().apply {
                put(PARAM_ID, id)
            }
            // Requests only when the live data holds no data yet. If a retained view model already
            // has a result, the observer above receives it and no new request is sent.
            if (mViewModel.chargeStationFeeLiveData.value?.data == null) {
                mViewModel.getChargeStationFee(params)
            }
        } else {
            dismissAllDialog()
            showEmpty()
        }
    }

    /**
     * Shows the placeholder only; rows already in the adapter are left in place.
     */
    private fun showEmpty() {
        mBindingView.empty.llNoData.show()
        mBindingView.empty.ivEmptyHint.setImageResource(R.mipmap.icon_empty_default)
        mBindingView.empty.tvEmptyHint.text = "没有找到内容"
    }


}
