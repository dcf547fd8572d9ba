/*
 * Shows a pull-to-refresh list of service orders, loaded through a ViewModel whose LiveData result
 * fills a quick adapter. getOrderList sets pageIndex and then asks the ViewModel to load. The
 * observer in initData reads pageIndex to decide whether to replace the list or append to it.
 * Tapping a row opens the order detail, and tapping the cancel view opens a cancel dialog that
 * reloads from page 0 when the order is cancelled.
 */
package cn.solsarix.car.moudle.service

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cn.elbedor.ui.activity.ZZBaseActivity
import cn.solsarix.baselibrary.base.BaseRealizeFragment
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.car.R
import cn.solsarix.car.data.ServiceOrderViewModel
import cn.solsarix.car.entity.ServiceOrderEntity

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elbedor.databinding.LayoutListWithoutEmptyBinding

class ServiceOrderFragment : BaseRealizeFragment<LayoutListWithoutEmptyBinding>() {

    /**
     * Created lazily with this fragment as owner, so initData and getOrderList work on the same
     * instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ServiceOrderViewModel::class.java)
    }

    /**
     * Assigned in initViews; the observer in initData uses it, so a result must not be delivered
     * before initViews has run.
     */
    lateinit var adapter: ServiceOrderAdapter

    /**
     * Drawable resource for the empty view, set only through getFragment; it stays 0 when the
     * plain constructor is used.
     */
    var emptyImageRes = 0

    /**
     * Page 0 means the next result replaces the list; any higher value means it is appended.
     */
    var pageIndex = 0

    companion object {

        fun getFragment(emptyImageRes: Int): ServiceOrderFragment {
            return ServiceOrderFragment().also {
                it.emptyImageRes = emptyImageRes
            }
        }

    }

    override fun createViewBinding(): LayoutListWithoutEmptyBinding {
        return LayoutListWithoutEmptyBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Both refresh and load-more indicators are stopped on every result. Success with null
        // data on page 0 passes null to setNewInstance, while on later pages null appends an empty
        // list. Other results only stop the indicators.
        viewModel.serviceOrderList.observe(this) {
            viewBinding.listViewRefresh.finishRefresh()
            viewBinding.listViewRefresh.finishLoadMore()
            when (it) {
                is BaseResult.Success -> {
                    if (pageIndex == 0) {
                        adapter.setNewInstance(it.data?.toMutableList())
                    } else {
                        adapter.addData(it.data ?: arrayListOf())
                    }
                }
                else -> {

                }
            }
        }
    }

    override fun initViews() {
        val height12 = SizeUtils.dp2px(12f)
        viewBinding.lvNormalList.setPadding(0, height12, 0, height12)
        adapter = ServiceOrderAdapter().apply {
            // Registering the cancel view id is what makes onItemChildClick fire for it.
            addChildClickViewIds(R.id.order_cancel_textView)
        }
        viewBinding.lvNormalList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ServiceOrderFragment.adapter
        }
        adapter.setOnItemClickListener { a, v, p ->
            val item = a.getItem(p)
            if (item is ServiceOrderEntity) {
                // A null order number is passed to the detail screen as an empty string.
                ServiceOrderDetailActivity.openActivity(v.context, item.pickUpOrder ?: "")
            }
        }
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The dialog opens only when the order number is non-null. The host activity is
                // cast to ZZBaseActivity, so another host type would throw.
                if (view.id == R.id.order_cancel_textView) {
                    (adapter.data[position] as ServiceOrderEntity).pickUpOrder?.let {
                        CancelPickCarOrderDialog(
                            it,
                            activity as ZZBaseActivity,
                            object : PickCarOrderCancelListener {
                                override fun onCancel() {
                                    getOrderList(true)
                                }
                            }).show()
                    }
                }
            }
        })
        // Inflated with the list as parent only for layout params, not attached; the no-data
        // container is forced visible before it becomes the adapter's empty view.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_empty, viewBinding.lvNormalList, false).let {
                val llNoData = it.findViewById<LinearLayout>(R.id.ll_no_data)
                llNoData.visibility = View.VISIBLE
                val tvEmptyHint = it.findViewById<TextView>(R.id.tv_empty_hint)
                tvEmptyHint.text = "暂无订单"
                val ivEmptyHint = it.findViewById<ImageView>(R.id.iv_empty_hint)
                ivEmptyHint.setImageResource(emptyImageRes)
                adapter.setEmptyView(it)
            }
        // Load-more is switched off here, so only pull-to-refresh starts loading from this gesture
        // setup.
        viewBinding.listViewRefresh.setEnableLoadMore(false)
        viewBinding.listViewRefresh.setOnRefreshListener {
            getOrderList(true)
        }
        viewBinding.listViewRefresh.setOnLoadMoreListener {
            getOrderList(false)
        }
    }

    override fun onFragmentResume(isFirst: Boolean, isViewDestroyed: Boolean) {
        // Only the first resume triggers the initial load; later resumes keep the current list.
        if (isFirst) {
            getOrderList(true)
        }
    }

    /**
     * The page number is not passed to the ViewModel. For example, a refresh sets 0 and replaces
     * the list, while two load-mores set 1 then 2 and each appends.
     */
    fun getOrderList(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 0
        } else {
            pageIndex++
        }
        viewModel.getServiceOrderList()
    }

    inner class ServiceOrderAdapter : BaseQuickAdapter<ServiceOrderEntity, BaseViewHolder>(R.layout.car_item_service_order) {

        override fun convert(holder: BaseViewHolder, item: ServiceOrderEntity) {
            // takeType 0 gets the delivery label; any other value, including unknown ones, gets
            // the pickup label.
            holder.setText(R.id.pick_type_textView, if (item.takeType == 0) "送车上门" else "上门取车")
            holder.setText(R.id.order_number_textView, "订单号：${item.pickUpOrder}")
            holder.setText(R.id.order_time_textView, "下单时间：${item.ceoCreateTime}")
            holder.setVisible(R.id.order_cancel_textView, item.showCancelBtn())
            // Only the status value is colored; a null status shows the prefix alone.
            holder.setText(
                R.id.order_status_textView,
                SpanUtils().append("订单状态：")
                    .append(item.appOrderStatus ?: "").setForegroundColor(Color.parseColor("#4C6CE0")).create()
            )
        }

    }

}
