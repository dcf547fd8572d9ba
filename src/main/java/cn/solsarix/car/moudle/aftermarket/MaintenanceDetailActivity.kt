/*
 * Shows one maintenance booking as a two-column list of labelled fields and lets the user cancel
 * it. The booking arrives as a serializable intent extra. initData turns the booking's fields into
 * an insertion-ordered map, copies each entry into a DataEntity row and hands the rows to
 * ItemAdapter. initData also stores the reservation number in orderNum, which the cancel button
 * set up in initViews needs before it will open CancelMaintenanceDialog. A confirmed cancel closes
 * the screen.
 */
package cn.solsarix.car.moudle.aftermarket

import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.car.R
import cn.solsarix.car.data.CarViewModel
import cn.solsarix.car.databinding.CarMaintenanceDetailActivityBinding
import cn.solsarix.car.moudle.aftermarket.entity.MaintenanceDetailEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MaintenanceDetailActivity : BaseActivity() {
    private val viewModel: CarViewModel by lazy {
        ViewModelProvider(this)[CarViewModel::class.java]
    }

    /**
     * Assigned only in getContentView; as a lateinit property, reading it before that call throws.
     */
    private lateinit var viewBinding: CarMaintenanceDetailActivityBinding

    override fun getContentView(): View {
        viewBinding = CarMaintenanceDetailActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }


    override fun initViews() {
        setActivityTitle("订单详情")
        viewBinding.recyclerView.adapter = adapter
        viewBinding.btnCancelOrder.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                // While orderNum is null, a click does nothing. This happens before initData has
                // run, or when the booking had no reservation number.
                orderNum?.let {
                    val dialog = CancelMaintenanceDialog(
                        it,
                        this@MaintenanceDetailActivity,
                        object : OrderCancelListener {
                            // Closes this screen once the dialog reports the order as cancelled.
                            override fun onCancel() {
                                finish()
                            }
                        })
                    dialog.show()
                }
            }
        })
    }

    override fun initData() {
        try {
            // A missing extra makes this cast fail. The exception is caught below, so the list
            // stays empty and the bottom bar keeps its layout default.
            val item = intent.getSerializableExtra("data") as MaintenanceDetailEntity
            // The bottom bar is shown only for status codes 10 and 20; any other status, for
            // example 30, hides it.
            viewBinding.layoutBottom.visibility =
                if (item.reservationStatus == 10 || item.reservationStatus == 20)
                    View.VISIBLE
                else View.GONE

            // mutableMapOf keeps insertion order, so rows appear in the order written here. Null
            // fields are left out, while order type, service name and status are always added.
            // Setting a key that is already present replaces its value but keeps its first
            // position.
            val stringMap = mutableMapOf<String, String?>().also {
                it["订单类型："] = "预约维保"
                if (item.customerName != null) it["车主姓名："] = item.customerName
                if (item.customerPhone != null) it["手机号："] = item.customerPhone
                it["维保项目："] = item.getServiceName()
                if (item.dealerName != null) it["服务门店："] = item.dealerName
                if (item.appointmentDate != null) it["预约时间："] = item.appointmentDate + " " + item.timeSlot
                if (item.customerName != null) it["车主姓名："] = item.customerName
                if (item.dealerOwner != null) it["门店负责人："] = item.dealerOwner
                if (item.dealerPhone != null) it["联系电话："] = item.dealerPhone
                it["订单状态："] = item.getStatus()
                if (item.reservationNo != null) {
                    it["订单编号："] = item.reservationNo
                    // Kept for the cancel button; it stays null when the booking has no number.
                    orderNum = item.reservationNo
                }
                if (item.createTime != null) it["订单提交时间："] = item.createTime
            }
            val list = mutableListOf<DataEntity>()
            // Example: a booking with only reservationNo R1 and a status set yields four rows:
            // order type, service, status and order number R1.
            stringMap.entries.forEach {
                val data = DataEntity()
                data.key = it.key
                data.value = it.value
                list.add(data)
            }
            adapter.setList(list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var orderNum: String? = null

    /**
     * Binds each DataEntity to the key and value text views of one list row.
     */
    inner class ItemAdapter :
        BaseQuickAdapter<DataEntity, BaseViewHolder>(R.layout.car_maintenance_detail_list_item) {
        override fun convert(holder: BaseViewHolder, item: DataEntity) {
            holder.setText(R.id.txt_key, item.key)
            holder.setText(R.id.txt_value, item.value)
        }
    }

    /**
     * Built when the activity is constructed, so initViews can attach it before initData fills it.
     */
    val adapter = ItemAdapter()

    inner class DataEntity {
        var key: String? = null
        var value: String? = null
    }
}
