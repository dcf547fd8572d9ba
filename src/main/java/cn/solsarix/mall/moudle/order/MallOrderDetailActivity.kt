/*
 * Shows one mall order, found by the "sn" extra, and lets the user cancel it, pay for it or
 * confirm its receipt, depending on the order status. initViews reads sn and registers with
 * EventBus, and initData subscribes to three MallViewModel LiveData streams before making the
 * first detail request, so initViews has to run first. Every detail result is passed to
 * updateView, which sets the whole screen again from the MallOrderEntity. A successful cancel or
 * confirm posts OrderRefreshEvent, which this activity also receives, so the detail is fetched and
 * drawn again.
 */
package cn.solsarix.mall.moudle.order

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.elbedor.zzkit.H5UrlUtil
import cn.elbedor.zzkit.ZZDate
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.mall.R
import cn.solsarix.mall.data.api.MallViewModel
import cn.solsarix.mall.databinding.MallActivityOrderDetailBinding
import cn.solsarix.mall.entity.MallOrderEntity
import cn.solsarix.mall.entity.OrderRefreshEvent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SpanUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MallOrderDetailActivity : BaseActivity() {
    companion object {
        /**
         * Passes the order number as the "sn" extra, the only input that initViews reads.
         */
        fun openActivity(context: Context, sn: String) {
            val intent = Intent(context, MallOrderDetailActivity::class.java)
            intent.putExtra("sn", sn)
            context.startActivity(intent)
        }
    }

    /**
     * Scoped to this activity, so the three observers and the requests use the same ViewModel
     * instance.
     */
    private val viewModel: MallViewModel by lazy {
        ViewModelProvider(this).get(MallViewModel::class.java)
    }
    lateinit var adapter: MallOrderGoodsAdapter
    lateinit var binding: MallActivityOrderDetailBinding
    lateinit var sn: String
    override fun getContentView(): View {
        binding = MallActivityOrderDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        // Paired with the unregister call in onDestroy. Without that call, EventBus would keep
        // holding this activity after it is destroyed.
        EventBus.getDefault().register(this)
        setActivityTitle("我的订单")
        // A missing extra gives an empty sn, and that empty value is still sent in every request.
        sn = intent?.getStringExtra("sn") ?: ""
        adapter = MallOrderGoodsAdapter()
        binding.goodsRecyclerView.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        // Failed detail results, and successes with null data, leave the screen unchanged.
        viewModel.orderDetailLiveData.observe(this, Observer { baseResult ->
            if (baseResult is BaseResult.Success) {
                baseResult.data?.let { updateView(it) }
            }
        })
        // A failed confirm is ignored. Only success triggers the refresh event, which this
        // activity handles itself.
        viewModel.confirmReceivedLiveData.observe(this, Observer { baseResult ->
            if (baseResult is BaseResult.Success) {
                EventBus.getDefault().post(OrderRefreshEvent())
            }
        })
        // Unlike the confirm path, a failed cancel shows the server's error message.
        viewModel.cancelOrderLiveData.observe(this, Observer { baseResult ->
            if (baseResult is BaseResult.Success) {
                ZZToast.showOk("订单取消成功")
                EventBus.getDefault().post(OrderRefreshEvent())
            } else {
                ZZToast.showError(baseResult.error?.errMsg)
            }
        })
        getOrderDetail()
    }

    private fun updateView(detail: MallOrderEntity) {
        detail.address?.let {
            binding.receiveNameTextView.text = it.name
            binding.receivePhoneTextView.text = it.phone
            binding.addressTextView.text = it.fullAddress
        }
        // When ZZValidator reports payments as empty, the unpaid amounts are summed instead, so
        // the total is shown before payment too.
        val payments = if (ZZValidator.isEmpty(detail?.payments)) detail?.topayAmounts else detail?.payments
        payments?.let {
            // Sums currency 0 amounts, shown below as yuan, and currency 1 amounts, shown as
            // points. Each matching entry needs a non-null amount. For example, currency 1 amounts
            // 100.0 and 50.5 with one currency 0 amount of 12.3 give "订单总额：150积分+¥12.30".
            val integral = if (ZZValidator.isNotEmpty(it?.filter { it.currency == 0 }?.map { it.amount!! })) it?.filter { it.currency == 0 }?.map { it.amount!! }!!.reduce { acc, d -> acc + d } else 0.0
            val pay = if (ZZValidator.isNotEmpty(it?.filter { it.currency == 1 }?.map { it.amount!! })) it?.filter { it.currency == 1 }?.map { it.amount!! }!!.reduce { acc, d -> acc + d } else 0.0
            val spanUtils = SpanUtils()
                .append("订单总额：")
            var addPlugs = false
            // Points go first, and "+" is added only when both parts are present. If both sums are
            // 0, only the label is shown.
            if (pay > 0) {
                addPlugs = true
                spanUtils.append(String.format("%d积分", pay.toInt())).setForegroundColor(Color.parseColor("#465BD8"))
            }
            if (integral > 0) {
                if (addPlugs) {
                    spanUtils.append("+").setForegroundColor(Color.parseColor("#465BD8"))
                }
                spanUtils.append(String.format("¥%.2f", integral)).setForegroundColor(Color.parseColor("#465BD8"))
            }
            binding.totalTextView.text = spanUtils.create()
        }
        detail.items?.let {
            adapter.setNewInstance(it.toMutableList())
            // The first item with a service contact name supplies both the name and the phone. The
            // two rows and the divider are shown or hidden together.
            val serviceEntity = it.find { ZZValidator.isNotEmpty(it.serviceContactName) }
            if (serviceEntity != null) {
                binding.orderServiceNameTextView.text = serviceEntity?.serviceContactName
                binding.orderServicePhoneTextView.text = serviceEntity?.serviceContactPhone
                binding.orderServiceNameTitle.visibility = View.VISIBLE
                binding.orderServiceNameTextView.visibility = View.VISIBLE
                binding.orderServicePhoneTitle.visibility = View.VISIBLE
                binding.orderServicePhoneTextView.visibility = View.VISIBLE
                binding.dividerService.visibility = View.VISIBLE
            } else {
                binding.orderServiceNameTitle.visibility = View.GONE
                binding.orderServiceNameTextView.visibility = View.GONE
                binding.orderServicePhoneTitle.visibility = View.GONE
                binding.orderServicePhoneTextView.visibility = View.GONE
                binding.dividerService.visibility = View.GONE
            }
        }
        binding.orderNumberTextView.text = sn
        // A null creation time is passed to ZZDate as 0.
        binding.orderTimeTextView.text = ZZDate.getDate(detail.createdTime ?: 0L)
        binding.orderRemarkTextView.text = detail.userNotes ?: "无"
        val state = detail.status
        // Payment info is hidden for statuses 0, 4 and 5. For any other status it is built only
        // from payments, never from topayAmounts.
        if (state == 0 || state == 4 || state == 5) {
            //支付信息不展示
            binding.payInfoLayout.visibility = View.GONE
        } else {
            //支付信息展示
            binding.payInfoLayout.visibility = View.VISIBLE
            detail.payments?.let {
                val integral = if (ZZValidator.isNotEmpty(it?.filter { it.currency == 0 }?.map { it.amount!! })) it?.filter { it.currency == 0 }?.map { it.amount!! }!!.reduce { acc, d -> acc + d } else 0.0
                val pay = if (ZZValidator.isNotEmpty(it?.filter { it.currency == 1 }?.map { it.amount!! })) it?.filter { it.currency == 1 }?.map { it.amount!! }!!.reduce { acc, d -> acc + d } else 0.0
                val spanUtils = SpanUtils()
                var addPlugs = false
                // This check truncates first, so 0.5 points gives "0积分" in the total but no "积分"
                // line here. A newline separates the two method lines when both are present.
                if (pay.toInt() > 0) {
                    addPlugs = true
                    spanUtils.append("积分")
                }
                if (integral > 0) {
                    if (addPlugs) {
                        spanUtils.append("\n")
                    }
                    spanUtils.append("微信支付")
                }
                binding.orderPayTextView.text = spanUtils.create()
                if (ZZValidator.isNotEmpty(it)) {
                    // The payment time comes from the first payment entry only.
                    binding.orderPayTimeTextView.text = ZZDate.getDate(it[0]?.time ?: 0L)
                }

            }
        }
        // Only status 1 can be cancelled.
        if (state == 1) {
            binding.cancelTextView.visibility = View.VISIBLE
            binding.cancelTextView.setOnClickListener {
                cancelOrder(sn)
            }
        } else {
            binding.cancelTextView.visibility = View.GONE
        }
        // Tracking is shown only for status 2 or 3 with a latest shipping status. A null time in
        // that status falls back to the current time.
        if ((state == 2 || state == 3) && detail.latestShippingStatus != null) {
            val shippingStatus = detail.latestShippingStatus
            binding.logisticsInfoLayout.visibility = View.VISIBLE
            binding.logisticsTextView.visibility = View.VISIBLE
            binding.logisticsInfoTextView.text = shippingStatus?.text
            binding.timeTextView.text = ZZDate.getDate(shippingStatus?.time ?: System.currentTimeMillis())
            val onClickListener = View.OnClickListener {
                val bundle = Bundle()
                // The tracking URL uses the order sn and the first shipping's sn, or an empty
                // string when there are no shippings. The web page is opened by class name, not by
                // a compile-time reference.
                bundle.putString("url", H5UrlUtil.getMallLogistics(sn, detail?.shippings?.firstOrNull()?.sn ?: ""))
                ActivityUtils.startActivity(bundle, packageName, "cn.solsarix.find.post.LongContentWebActivity")
            }
            binding.logisticsInfoLayout.setOnClickListener(onClickListener)
            binding.logisticsTextView.setOnClickListener(onClickListener)
        } else {
            binding.logisticsInfoLayout.visibility = View.GONE
            binding.logisticsTextView.visibility = View.GONE
        }
        if (ZZValidator.isEmpty(detail.shippings)) {
            //无物流信息
            binding.shipInfoLayout.visibility = View.GONE
        } else {
            binding.shipInfoLayout.visibility = View.VISIBLE
            // Only the first shipping's provider and number are shown.
            val it = detail.shippings!![0]
            binding.orderLogisticsTextView.text = it.providerName
            binding.orderLogisticsNumberTextView.text = it.sn
        }
        binding.contactServiceTextView.setOnClickListener {
            // A null service phone opens the dialer with an empty number.
            PhoneUtils.dial(detail.kefuPhone ?: "")
        }
        binding.orderStateTextView.text = MallOrderEntity.getStateText(detail.status)
        // The button is hidden first because updateView runs again on every refresh. Without this,
        // a label from an earlier status would stay visible.
        binding.toPayTextView.visibility = View.GONE
        if (state == 0) {
            binding.toPayTextView.visibility = View.VISIBLE
            binding.toPayTextView.text = "去支付"
        } else if (state == 2) {
            binding.toPayTextView.visibility = View.VISIBLE
            binding.toPayTextView.text = "确认收货"
        }
        // The listener reads the status of the detail captured when it was set, which matches the
        // visible label.
        binding.toPayTextView.setOnClickListener {
            if (detail.status == 0) {
                MallPayActivity.openActivity(this, sn)
            } else if (detail.status == 2) {
                //确认收货
                confirmReceived()
            }
        }
    }


    private fun getOrderDetail() {
        val map = mutableMapOf<String, String>()
        // With no logged-in user, an empty token is sent.
        val cloudToken: String = UserManager.getUser()?.cloudToken ?: ""
        map["cloudToken"] = cloudToken
        map["sn"] = sn
        viewModel.getOrderDetail(map)
    }

    private fun confirmReceived() {
        // The confirm request goes out only when the positive button is pressed. Cancelling the
        // dialog sends nothing.
        ZZDialogUtil.showMessageDialog(this, "", "您是否收到该订单商品？", "确定", object : ZZDialog.OnClickListener {
            override fun onClick(view: View) {
                val map = mutableMapOf<String, String>()
                val cloudToken: String = UserManager.getUser()?.cloudToken ?: ""
                map["cloudToken"] = cloudToken
                map["sn"] = sn
                viewModel.confirmReceived(map)
            }
        }, "取消")
    }

    /**
     * The parameter shadows the field. It gets the same value at its only call site.
     */
    private fun cancelOrder(sn: String) {
        val content = SpanUtils()
            .append("是否取消订单？\n")
            .append("（取消订单后，积分将原路返回）")
            .setForegroundColor(ColorUtils.getColor(R.color.black69))
            .create()
        ZZDialogUtil.showMessageDialog(this, "", content, "确定", object : ZZDialog.OnClickListener {
            override fun onClick(view: View) {
                val map = mutableMapOf<String, String>()
                // The cancel request map holds only the order number.
                map["sn"] = sn
                viewModel.cancelOrder(map)
            }
        }, "取消")

    }

    /**
     * With the default thread mode, the event arrives on the thread that posted it, here the
     * LiveData observer's thread.
     */
    @Subscribe
    fun onOrderStateChanged(event: OrderRefreshEvent) {
        getOrderDetail()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, the order list is started by class name if no open
        // activity's class name contains "OrderListActivity", so going back ends on the list.
        val activityList = ActivityUtils.getActivityList()
        if (activityList.find { it.componentName.className.contains("OrderListActivity") } == null) {
            ActivityUtils.startActivity(packageName, "cn.solsarix.user.OrderListActivity")
        }

    }
}
