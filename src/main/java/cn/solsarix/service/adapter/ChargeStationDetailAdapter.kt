/*
 * Binds each EquipmentInfo of a station's equipment list to one row. The row shows the equipment
 * name, plus an icon and status text that the entity itself supplies through getIcon and
 * getStatusText.
 */
package cn.solsarix.service.adapter

import android.graphics.Color
import cn.solsarix.service.R
import cn.solsarix.service.data.entity.EquipmentInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class ChargeStationDetailAdapter :
    BaseQuickAdapter<EquipmentInfo, BaseViewHolder>(R.layout.service_item_list_charge_station_detail) {
    override fun convert(holder: BaseViewHolder, item: EquipmentInfo) {
        holder.setText(R.id.txt_item_title, item.equipmentName)
        holder.setImageResource(R.id.img_icon, item.getIcon())
        holder.setText(R.id.txt_charge_status, item.getStatusText())
        // Status 1 gets the highlight color; every other status, including unknown values, gets
        // the default dark text color.
        holder.setTextColor(
            R.id.txt_charge_status, Color.parseColor(
                if (item.status == 1) {
                    "#F06E23"
                } else {
                    "#333333"
                },
            ),
        )
    }
}
