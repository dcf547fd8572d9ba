/*
 * Lists the bookable time periods of a day, marks each as available or not, and highlights the row
 * whose position equals selectedItem. The highlight is applied only in convert, so after
 * selectedItem changes the affected rows must be rebound for it to move.
 */
package cn.solsarix.car.moudle.aftermarket

import android.widget.LinearLayout
import cn.solsarix.car.R
import cn.solsarix.car.moudle.aftermarket.entity.OrderDateItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MaintenanceFragmentItemAdapter :
    BaseQuickAdapter<OrderDateItemEntity, BaseViewHolder>(R.layout.car_maintenance_data_dialog_item) {

    /**
     * Index into data of the highlighted period; starts at the first row.
     */
    var selectedItem = 0

    override fun convert(holder: BaseViewHolder, item: OrderDateItemEntity) {
        holder.setText(R.id.txt_order_time, item.timePeriod)
        holder.setText(R.id.txt_order_status, if (item.isCanOdder()) "可预约" else "不可预约")
        // The position is found by searching data, so among equal items the first match's position
        // is used.
        val currentItemIndex = this.data.indexOf(item)
        val container = holder.getView<LinearLayout>(R.id.item_container)

        container.isSelected = selectedItem == currentItemIndex
        // Each direct child gets the same selected state, so child views styled by selection
        // follow the container.
        for (index in 0 until container.childCount) {
            container.getChildAt(index).isSelected = selectedItem == currentItemIndex
        }
    }

    /**
     * 获取当前选中的item
     */
    fun getSelectedEntity(): OrderDateItemEntity {
        // Throws when data is empty or selectedItem is outside its range.
        return data[selectedItem]
    }
}
