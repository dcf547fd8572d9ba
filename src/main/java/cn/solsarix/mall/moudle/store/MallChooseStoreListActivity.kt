/*
 * Lists the stores of a city that can handle a given service item and brand, and returns the
 * tapped one to the caller. getLaunch packs the query and the earlier choice into the intent.
 * initData sends the query through netController and fills storeAdapter, and the click listener
 * set in initViews ends the screen with the chosen item.
 */
package cn.solsarix.mall.moudle.store

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.mall.moudle.order.OrderConstant

/**
 * 选择门店: the stores of a city that fit a service item; the tapped one goes back under "data".
 */
class MallChooseStoreListActivity : BaseActivity() {
    companion object {
        fun getLaunch(context: Context, cityCode: String, serviceItem: String, serviceItemBrand: String, storeId: Int?): Intent {
            return Intent(context, MallChooseStoreListActivity::class.java).apply {
                putExtra("cityCode", cityCode)
                putExtra(OrderConstant.SERVICEITEM, serviceItem)
                putExtra(OrderConstant.SERVICEITEMBRAND, serviceItemBrand)
                // Left out when null, so hasExtra can tell "nothing picked" from a real id. With
                // storeId 12, the list later marks the store whose id is 12.
                storeId?.let { putExtra("storeId", it) }
            }
        }
    }

    /**
     * Created with the activity, so the RecyclerView built in getContentView and the click handler
     * set in initViews share one adapter.
     */
    private val storeAdapter = StoreListAdapter()

    override fun getContentView(): View {
        return RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = storeAdapter
        }
    }

    override fun initViews() {
        setActivityTitle("选择门店")
        storeAdapter.mOnItemClickListener = object : OnItemClickListener {
            override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
                // A null item does nothing and the screen stays open.
                storeAdapter.getItem(position)?.let {
                    setResult(RESULT_OK, Intent().putExtra("data", it))
                    finish()
                }
            }
        }
    }

    override fun initData() {
        // The store picked before is shown checked.
        val storeId = if (intent.hasExtra("storeId")) intent.getIntExtra("storeId", 0) else null
        // Missing extras are sent as empty strings rather than left out of the request.
        val params = mapOf(
            "cityCode" to (intent.getStringExtra("cityCode") ?: ""),
            OrderConstant.SERVICEITEM to (intent.getStringExtra(OrderConstant.SERVICEITEM) ?: ""),
            OrderConstant.SERVICEITEMBRAND to (intent.getStringExtra(OrderConstant.SERVICEITEMBRAND) ?: "")
        )
        netController.getData(StoreListApi(), params, object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                val list = data?.getDataList(StoreBean::class.java)
                list?.forEach { it.selected = it.id == storeId }
                storeAdapter.list = list
                dismissAllDialog()
            }
        })
    }
}
