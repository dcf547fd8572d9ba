/*
 * Shows the list of install-station orders and opens an order's detail screen when a row is
 * tapped. Each resume with a live view asks the view model to load the list. The observer in
 * initData puts successful results into ItemAdapter and switches the empty view. Results that are
 * not a success are ignored, so the screen keeps whatever it showed before.
 */
package cn.solsarix.service.module.orderlies

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.base.BaseRealizeFragment
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.ImageLoader
import cn.solsarix.car.databinding.CarBusinessListFragmentBinding
import cn.solsarix.service.R
import cn.solsarix.service.data.ServiceViewModel
import cn.solsarix.service.data.entity.InstallStationOrderEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

//安装桩 订单列表
class InstallStationOrderFragment : BaseRealizeFragment<CarBusinessListFragmentBinding>() {

    /**
     * Scoped to this fragment, so initData observes the same instance whose load getListData
     * triggers.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ServiceViewModel::class.java)
    }

    private val adapter = ItemAdapter()

    override fun createViewBinding(): CarBusinessListFragmentBinding =
        CarBusinessListFragmentBinding.inflate(layoutInflater)


    override fun initViews() {
        // The row's entity is read back from the adapter at the clicked position and passed whole
        // to the detail screen.
        adapter.setOnItemClickListener { adapterView, _, position ->
            val item: InstallStationOrderEntity =
                adapterView.getItem(position) as InstallStationOrderEntity
            //进入订单详情
            InstallStationOrderDetailActivity.launch(item)
        }
        viewBinding.recyclerView.adapter = adapter

        // The empty hint is visible from the start, so the screen is not blank before the first
        // load; initData hides it once a non-empty list arrives.
        viewBinding.emptyView.apply {
            ivEmptyHint.setImageResource(R.drawable.car_icon_empty_no_order)
            tvEmptyHint.text = "暂无订单"
            root.visibility = View.VISIBLE
        }


    }

    override fun initData() {
        viewModel.stationInstallOrderListLiveData.observe(this) { result ->
            if (result is BaseResult.Success) {
                val data = result.data
                // An empty result shows the empty view and clears the adapter, so no rows from an
                // earlier load stay behind it.
                if (ZZValidator.isEmpty(data)) {
                    viewBinding.emptyView.root.visibility = View.VISIBLE
                    adapter.setList(null)
                } else {
                    viewBinding.emptyView.root.visibility = View.GONE
                    adapter.setList(data)
                }
            }

        }
    }

    /**
     * Reloads every time the fragment resumes, including the first time, so the list does not stay
     * stale. It is skipped when the view is destroyed because the observer writes into
     * viewBinding.
     */
    override fun onFragmentResume(isFirst: Boolean, isViewDestroyed: Boolean) {
        if (!isViewDestroyed) {
            getListData()
        }
    }


    private fun getListData() {
        viewModel.getInstallStationOrderList()
    }


    inner class ItemAdapter :
        BaseQuickAdapter<InstallStationOrderEntity, BaseViewHolder>(R.layout.service_station_install_order_item_layout) {
        /**
         * Binds one order row; null text fields are shown as empty strings instead of the text
         * "null".
         */
        override fun convert(holder: BaseViewHolder, item: InstallStationOrderEntity) {

            //订单图标
            ImageLoader.loadFitCenterImage(
                context,
                holder.getView(R.id.img_icon),
                ImageUrlUtil.getImageUrl(item.imageUrl),
                R.drawable.service_icon_install_station_default_car
            )

            //订单类型
            holder.setText(R.id.txt_title, item.ordertype ?: "")
            //订单编号
            holder.setText(R.id.txt_order_num, "订单号：${item.vehiclecode ?: ""}")
            //订单时间
            holder.setText(R.id.txt_create_time, "订单时间：${item.ordertime}")
            // The time row is hidden when ordertime is null or empty, so the "订单时间：" label never
            // appears on its own.
            holder.setGone(
                R.id.txt_create_time,
                TextUtils.isEmpty(item.ordertime)
            )
            //状态
            holder.setText(R.id.txt_status, item.state ?: "")

        }
    }

}
