/*
 * Shows a bottom dialog that loads a list of car orders from a view model and lets the user pick
 * one for a callback. initView registers an observer on the list LiveData, shows the loading state
 * and only then starts the load, so the observer is in place when the result arrives. The inner
 * adapter keeps the chosen row as an index into its data: row clicks set it and the confirm button
 * reads it back. Confirming with a choice passes that entry to the listener and closes the dialog.
 */
package cn.solsarix.service.module.orderlies

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.ImageLoader
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.view.BottomDialogFragment
import cn.solsarix.baselibrary.view.LoadingStatus
import cn.solsarix.service.R
import cn.solsarix.service.data.ServiceViewModel
import cn.solsarix.service.data.entity.CarOrderEntity
import cn.solsarix.service.databinding.ServiceCarOrderSelectDialogBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The empty primary constructor is the one the system uses when it recreates the fragment.
 */
class CarOderListDialog() :
    BottomDialogFragment<ServiceCarOrderSelectDialogBinding>() {

    // Not kept in the arguments: a dialog the system recreates has none, so its host is not told.
    var listener: OrderSelectListener? = null

    /**
     * Only this path sets act and the listener; a dialog rebuilt through the empty constructor
     * gets neither.
     */
    constructor(act: FragmentActivity, listener: OrderSelectListener?) : this() {
        this.act = act
        this.listener = listener
    }

    /**
     * Scoped to this dialog, so the view model and its LiveData live only as long as the dialog.
     */
    private val serviceViewModel by lazy {
        ViewModelProvider(this).get(ServiceViewModel::class.java)
    }

    override fun initView() {

        val adapter = ItemAdapter()
        // Used entries can't be selected. Every row is redrawn because convert compares each row's
        // index with selectedItem, and the old highlight must clear too.
        adapter.setOnItemClickListener { _, _, i ->
            if (adapter.data[i].isUsed == true) {
                ZZToast.showInfo("该订单此权益已使用")
            } else {
                adapter.selectedItem = i
                adapter.notifyDataSetChanged()
            }
        }
        viewBinding.recyclerView.setAdapter( adapter)
        // Any result that isn't Success shows the network text, a Success with null data shows the
        // data text, and an empty list shows the no-orders text.
        serviceViewModel.carBigOrderListLiveData.observe(this, Observer {
            if (it is BaseResult.Success) {
                val data = it.data
                if (data != null) {
                    if (ZZValidator.isEmpty(data)) {
                        viewBinding.loadingView.setStatus(LoadingStatus.ShowText)
                        viewBinding.loadingView.setText("你名下还没有大定订单")
                    } else {
                        viewBinding.loadingView.setVisibility(View.GONE)
                        adapter.setList(data)
                    }
                } else {
                    viewBinding.loadingView.setStatus(LoadingStatus.ShowText)
                    viewBinding.loadingView.setText("数据异常,请稍后再试")
                }
            } else {
                viewBinding.loadingView.setStatus(LoadingStatus.ShowText)
                viewBinding.loadingView.setText("网络异常,请稍后再试")
            }
        })
        // The loading state is set before the request, so a fast reply can still replace it.
        viewBinding.loadingView.setStatus(LoadingStatus.Loading)
        serviceViewModel.getCarBigOrderList()
        viewBinding.btnConfirm.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                val selectItem = adapter.getSelectItem()
                // With nothing chosen, only a hint is shown and the dialog stays open.
                if (selectItem == null) {
                    ZZToast.showInfo("请先选择订单")
                } else {
                    // If the listener is null, as after recreation, the dialog still closes but
                    // nobody gets the choice.
                    listener?.onSelect(selectItem)
                    dismiss()
                }
            }
        })
    }

    inner class ItemAdapter :
        BaseQuickAdapter<CarOrderEntity, BaseViewHolder>(R.layout.service_item_dialog_car_order_list) {

        /**
         * Null until an unused row is tapped; only one index is held, so the dialog allows a
         * single choice.
         */
        var selectedItem: Int? = null

        override fun convert(holder: BaseViewHolder, item: CarOrderEntity) {
            holder.setText(R.id.txt_title, "大定单号：${item.orderCode}")
            // indexOf returns the first equal element, so two entries that compare equal both take
            // the first one's index.
            val indexOf = data.indexOf(item)
            holder.getView<View>(R.id.txt_title).isSelected = selectedItem == indexOf
            ImageLoader.loadFitCenterImage(
                context,
                holder.getView(R.id.img_car),
                ImageUrlUtil.getImageUrl(item.imageUrl),
                R.drawable.service_icon_install_station_default_car
            )
            holder.setText(R.id.txt_car_owner, "车主：${item.carBuyerName}\n外饰：${item.exteriorColour}\n内饰：${item.interiorColour}")
            // True when the entry is NOT used: the used tag is hidden and both texts stay enabled.
            // For example, isUsed null gives true, while isUsed true gives false, which shows the
            // tag and greys out the text.
            val isUsed = item.isUsed != true
            holder.setGone(R.id.txt_rights_used, isUsed)
            (holder.getView(R.id.txt_title) as TextView).isEnabled = isUsed
            (holder.getView(R.id.txt_car_owner) as TextView).isEnabled = isUsed
        }

        fun getSelectItem(): CarOrderEntity? {
            // Copied into a local because the property is a var and can't be smart-cast.
            val selectedItem = selectedItem
            return if (selectedItem == null) null
            else data[selectedItem]
        }

    }

    interface  OrderSelectListener {
        /**
         * Called once, on confirm, with the entry the user chose.
         */
        fun onSelect(item: CarOrderEntity)
    }

    override fun createViewBinding(): ServiceCarOrderSelectDialogBinding {
        return ServiceCarOrderSelectDialogBinding.inflate(layoutInflater)
    }

    override fun buildDialogTag(): String {
        return "CAR_ORDER_LIST_DIALOG"
    }
}
