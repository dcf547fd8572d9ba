/*
 * Shows a paged list of the signed-in user's mall orders and handles the actions on each order.
 * initViews sets up the adapter, the empty view and the refresh and load-more listeners, which all
 * call getOrderList. initData subscribes to four MallViewModel LiveData streams and then starts
 * the first refresh. pageIndex is shared: getOrderList writes it, and the list observer reads it
 * to choose between replacing and appending rows. The row buttons call confirmReceived,
 * cancelOrder or getDetailToLogistics, and a successful confirm or cancel, or any
 * OrderRefreshEvent, reloads the list from page 0.
 */
package cn.solsarix.mall.moudle.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.elbedor.zzkit.H5UrlUtil
import cn.elbedor.zzkit.ZZDate
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.baselibrary.base.BaseRealizeFragment
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.mall.R
import cn.solsarix.mall.data.api.MallViewModel
import cn.solsarix.mall.entity.MallOrderEntity
import cn.solsarix.mall.entity.OrderRefreshEvent

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elbedor.databinding.LayoutListWithoutEmptyBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShopOrderFragment : BaseRealizeFragment<LayoutListWithoutEmptyBinding>() {

    /**
     * Zero-based page number. It is reset to 0 on refresh and incremented on load-more, and the
     * list observer reads its value when the response arrives.
     */
    var pageIndex = 0
    /**
     * Drawable resource for the empty-list image. It is set only by getFragment, so it stays 0
     * when the fragment is built directly.
     */
    var emptyImageRes = 0

    lateinit var adapter: ShopOrderAdapter


    private val viewModel: MallViewModel by lazy {
        ViewModelProvider(this)[MallViewModel::class.java]
    }

    companion object {
        fun getFragment(emptyImageRes: Int): ShopOrderFragment {
            val fragment = ShopOrderFragment()
            fragment.emptyImageRes = emptyImageRes
            return fragment
        }
    }

    override fun createViewBinding(): LayoutListWithoutEmptyBinding = LayoutListWithoutEmptyBinding.inflate(layoutInflater)

    override fun initViews() {
        // Registration here is paired with unregister in onDestroyView; onOrderStateChanged
        // receives events only while registered.
        EventBus.getDefault().register(this)
        val padding = SizeUtils.dp2px(12.0f)
        viewBinding.lvNormalList.setPadding(0, padding, 0, padding)
        adapter = ShopOrderAdapter()
        viewBinding.lvNormalList.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.lvNormalList.adapter = adapter
        // Opening the detail screen passes the order sn, or an empty string when sn is null.
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = adapter.getItem(position)
            if (item is MallOrderEntity) {
                MallOrderDetailActivity.openActivity(view.context,item.sn?:"")
            }
        }
        // The parent is passed only for layout params (attachToRoot is false); setEmptyView lets
        // the adapter show this view when it has no items.
        val noDataView = LayoutInflater.from(context).inflate(R.layout.layout_empty, viewBinding.lvNormalList, false)
        noDataView.findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.VISIBLE
        noDataView.findViewById<TextView>(R.id.tv_empty_hint).text = "暂无订单"
        noDataView.findViewById<ImageView>(R.id.iv_empty_hint).setImageResource(emptyImageRes)
        adapter.setEmptyView(noDataView)
        viewBinding.listViewRefresh.setEnableLoadMore(true)
        viewBinding.listViewRefresh.setOnRefreshListener {
            getOrderList(true)
        }
        viewBinding.listViewRefresh.setOnLoadMoreListener {
            getOrderList(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        viewModel.orderListLiveData.observe(this) { result ->
            viewBinding.listViewRefresh.finishRefresh()
            viewBinding.listViewRefresh.finishLoadMore()
            when (result) {
                is BaseResult.Success -> {
                    // Page 0 replaces the rows and later pages append them. For example, a refresh
                    // (0) replaces, and then two load-mores (1, 2) each append. A null list on a
                    // later page appends nothing.
                    if (pageIndex == 0) {
                        adapter.setNewInstance(result.data?.list)
                    } else {
                        adapter.addData(result.data?.list ?: arrayListOf())
                    }
                }
                else -> {}
            }
        }
        // Only success is handled: it reloads page 0 so the row shows its new status. Errors are
        // ignored here.
        viewModel.confirmReceivedLiveData.observe(this) { result ->
            when (result) {
                is BaseResult.Success -> {
                    getOrderList(true)
                }
                else -> {}
            }
        }
        viewModel.cancelOrderLiveData.observe(this) { result ->
            when (result) {
                is BaseResult.Success -> {
                    ZZToast.showOk("订单取消成功")
                    getOrderList(true)
                }
                is BaseResult.Error -> {
                    ZZToast.showError(result.error?.errMsg)
                }
            }
        }
        // The order detail is fetched only to open logistics tracking. The H5 URL is built from
        // the order sn and the first shipping's sn (or an empty string if there is none), and the
        // web activity is started by its class name.
        viewModel.orderDetailLiveData.observe(this) { result ->
            when (result) {
                is BaseResult.Success -> {
                    val item = result.data ?: return@observe
                    val bundle = Bundle()
                    bundle.putString("url", H5UrlUtil.getMallLogistics(item.sn!!,item.shippings?.getOrNull(0)?.sn ?: ""))
                    ActivityUtils.startActivity(bundle, requireContext().packageName, "cn.solsarix.find.post.LongContentWebActivity")
                }
                else -> {
                    ZZToast.showError(result.error?.errMsg)
                }
            }
        }
        getOrderList(true)
    }

    /**
     * Requests one page of 10 orders. isRefresh chooses between resetting pageIndex and advancing
     * it, before the request is sent.
     */
    private fun getOrderList(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 0
        } else {
            pageIndex++
        }
        val params = mutableMapOf<String, Any>()
        params["cloudToken"] = UserManager.getUser()?.cloudToken ?: ""
        params["pageIndex"] = pageIndex
        params["pageSize"] = 10
        viewModel.getOrderList(params)
    }

    /**
     * Shows a confirmation dialog. Only the positive button sends the confirm-received request,
     * and its result reaches confirmReceivedLiveData.
     */
    fun confirmReceived(sn: String) {
        ZZDialogUtil.showMessageDialog(
            context = requireContext(),
            title = "",
            message = "您是否收到该订单商品？",
            positive = "确定",
            pListener = object : ZZDialog.OnClickListener {
                override fun onClick(view: View) {
                    val params = mutableMapOf<String, Any>()
                    params["cloudToken"] = UserManager.getUser()?.cloudToken ?: ""
                    params["sn"] = sn
                    viewModel.confirmReceived(params)
                }
            },
            negative = "取消"
        )
    }

    /**
     * SpanUtils applies setForegroundColor to the most recent append, so only the second line,
     * about points being returned, is drawn in the grey color.
     */
    fun cancelOrder(sn: String) {
        val message = SpanUtils()
            .append("是否取消订单？\n")
            .append("（取消订单后，积分将原路返回）")
            .setForegroundColor(ColorUtils.getColor(R.color.black69))
            .create()
        ZZDialogUtil.showMessageDialog(
            context = requireContext(),
            title = "",
            message = message,
            positive = "确定",
            pListener = object : ZZDialog.OnClickListener {
                // The result arrives in cancelOrderLiveData, which shows a toast and refreshes on
                // success or shows the error message on failure.
                override fun onClick(view: View) {
                    val params = mutableMapOf<String, Any>()
                    params["sn"] = sn
                    viewModel.cancelOrder(params)
                }
            },
            negative = "取消"
        )
    }

    /**
     * The detail response is handled by the orderDetailLiveData observer, which opens the
     * logistics page.
     */
    fun getDetailToLogistics(sn: String) {
        val params = mutableMapOf<String, Any>()
        params["cloudToken"] = UserManager.getUser()?.cloudToken ?: ""
        params["sn"] = sn
        viewModel.getOrderDetail(params)
    }

    /**
     * Declared inner so its click handlers can call the fragment's confirmReceived, cancelOrder
     * and getDetailToLogistics.
     */
    inner class ShopOrderAdapter : BaseQuickAdapter<MallOrderEntity, BaseViewHolder>(R.layout.mall_item_shop_order) {
        override fun convert(holder: BaseViewHolder, item: MallOrderEntity) {
            holder.setText(R.id.order_time_textView, "下单时间: ${ZZDate.getDate(item.createdTime ?: 0)}")
            holder.setText(R.id.state_textView, MallOrderEntity.getStateText(item.status))
            val rvGoods = holder.getView<RecyclerView>(R.id.goods_recyclerView)
            // A new goods adapter is created on every bind and loaded with a copy of the order's
            // items.
            val goodsAdapter = MallOrderGoodsAdapter()
            rvGoods.adapter = goodsAdapter
            goodsAdapter.setNewInstance(item.items?.toMutableList())
            // topayAmounts is used when it is non-empty; otherwise the recorded payments are used.
            val payments = if (ZZValidator.isEmpty(item.topayAmounts)) item.payments else item.topayAmounts
            // Adds up the amounts in currency 0 (shown as ¥), and the next block adds up currency
            // 1 (shown as points). For example, entries (0, 12.5), (1, 300), (0, 7.5) give rmb
            // 20.0 and integral 300.0, which render as "订单总额：300积分+¥20.00".
            val rmb = payments?.filter { it.currency == 0 }?.map { it.amount }.let {
                if (ZZValidator.isNotEmpty(it)) {
                    it!!.reduce { acc, rmb -> acc!! + rmb!! }
                } else {
                    0.0
                }
            }
            val integral = payments?.filter { it.currency == 1 }?.map { it.amount }.let {
                if (ZZValidator.isNotEmpty(it)) {
                    it!!.reduce { acc, rmb -> acc!! + rmb!! }
                } else {
                    0.0
                }
            }
            val span = SpanUtils().apply {
                append("订单总额：")
                var hasIntegral = false
                if (integral!! > 0) {
                    // toInt truncates any fractional points.
                    append(String.format("%d积分", integral.toInt()))
                    hasIntegral = true
                }
                // The "+" appears only when both parts are positive. If both are zero, only the
                // label is shown.
                if (rmb!! > 0) {
                    if (hasIntegral) {
                        append("+")
                    }
                    append(String.format("¥%.2f", rmb))
                }
            }
            holder.setText(R.id.total_money_textView, span.create())
            // The operation button is visible only for status 0 or 2.
            holder.setGone(R.id.operation_textView, item.status != 0 && item.status != 2)
            // Logistics and contact buttons are hidden by default because holders are recycled.
            // Status 2 re-shows logistics, but no branch shows the contact button.
            holder.setGone(R.id.logistics_textView, true)
            holder.setGone(R.id.contact_service_textView, true)
            holder.getView<View>(R.id.contact_service_textView).setOnClickListener {
                PhoneUtils.dial(item.kefuPhone ?: "")
            }
            // Status 0 opens payment. Status 2 offers confirm receipt and logistics tracking.
            when (item.status) {
                // 待付款
                0 -> {
                    holder.setText(R.id.operation_textView, "去支付")
                    holder.getView<View>(R.id.operation_textView).setOnClickListener {
                        MallPayActivity.openActivity(it.context,item.sn?:"")
                    }
                }
                2 -> {
                    holder.setText(R.id.operation_textView, "确认收货")
                    holder.getView<View>(R.id.operation_textView).setOnClickListener {
                        confirmReceived(item.sn ?: "")
                    }
                    holder.setGone(R.id.logistics_textView, false)
                    holder.getView<View>(R.id.logistics_textView).setOnClickListener {
                        getDetailToLogistics(item.sn?:"")
                    }
                }
            }
            // Cancel is offered only for status 1. The else branch hides it again on recycled
            // holders.
            if (item.status == 1) {
                holder.setGone(R.id.cancel_textView, false)
                holder.getView<View>(R.id.cancel_textView).setOnClickListener {
                    cancelOrder(item.sn ?: "")
                }
            } else {
                holder.setGone(R.id.cancel_textView, true)
            }
        }
    }

    /**
     * Any posted OrderRefreshEvent reloads the list from page 0, whatever its content.
     */
    @Subscribe
    fun onOrderStateChanged(event: OrderRefreshEvent) {
        getOrderList(true)
    }

}
