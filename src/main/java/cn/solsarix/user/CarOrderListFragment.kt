/*
 * Shows the user's orders in a ZZListFragment. Requests carry the user's cloudToken to
 * OrderListApi, and OrderAdapter displays the rows. Row taps and the adapter's button callbacks
 * lead to the payment or order-detail screens. Load-more is turned off, so the list comes only
 * from refreshes.
 */
package cn.solsarix.user

import android.graphics.Color
import android.view.View

import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.fragment.ZZListFragment
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.R
import cn.solsarix.api.OrderListApi
import cn.solsarix.entity.OrderEntity
import cn.solsarix.vehicle.PurchasePayActivity

/**
 * 订单列表
 */
class CarOrderListFragment: ZZListFragment<OrderEntity>(), OnItemChildClickListener, OnItemClickListener {
    override fun onCreateThenInit() {
        super.onCreateThenInit()
        binding.root.setBackgroundColor(Color.WHITE)
        binding.empty.apply {
            ivEmptyHint.setImageResource(R.mipmap.icon_empty_no_order)
            tvEmptyHint.text = "暂无订单"
        }
        binding.listViewRefresh.setEnableLoadMore(false)
        setAlwaysRefresh(true)
    }

    override val params: Map<String, String>
        get() {
        return LinkedHashMap<String, String>().apply {
            // With no logged-in user or a null token, an empty string is sent.
            put("cloudToken", UserManager.getUser()?.cloudToken ?: "")
        }
    }
    override val zZListApi: ZZListApi? get() = OrderListApi()

    /**
     * Each read of this getter builds a new OrderAdapter. The fragment is registered both for
     * button callbacks through itemListener and for row taps, and the adapter starts with an empty
     * list.
     */
    override val zZAdapter: ZZAdapter<OrderEntity>?
        get() {
        return OrderAdapter().apply {
            itemListener = this@CarOrderListFragment
            setMOnItemClickListener(this@CarOrderListFragment)
            setList(null)        }
    }

    override fun onDelete(position: Int) {

    }

    override fun onPay(position: Int) {
        // Opens payment with the order's sn and its topayPrice as text. A null bigOrder counts as
        // false, and the last argument is always false here.
        val item = adapter?.getItem(position) as OrderEntity
        PurchasePayActivity.openActivity(requireContext(), item.sn!!, item.topayPrice.toString(), item.bigOrder ?: false, false)
    }

    /**
     * The upgrade button leads to the same order-detail screen as a row tap.
     */
    override fun onUpgrade(position: Int) {
        adapter?.getItem(position)?.let {
            OrderDetailActivity.openActivity(requireContext(), it.sn ?: "", it.bigOrder ?: false)
        }
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        // Only OrderEntity items open the detail screen; any other item type is ignored.
        when (val item = adapter.getItem(position)) {
            is OrderEntity -> {
                OrderDetailActivity.openActivity(requireContext(), item.sn ?: "", item.bigOrder ?: false)
            }
        }
    }

    /**
     * A null response becomes an empty list, never null.
     */
    override fun getListData(data: ZZData?): ArrayList<OrderEntity> = data?.getDataList(OrderEntity::class.java) ?: ArrayList()

}
