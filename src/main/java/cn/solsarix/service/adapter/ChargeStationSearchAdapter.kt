/*
 * Renders station search results as rows of name, address and formatted distance.
 */
package cn.solsarix.service.adapter

import cn.solsarix.service.ChargeTextUtils
import cn.solsarix.service.R
import cn.solsarix.service.data.entity.ChargeStationDetailEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class ChargeStationSearchAdapter : BaseQuickAdapter<ChargeStationDetailEntity, BaseViewHolder>(
    R.layout.service_item_list_charge_station) {
    override fun convert(holder: BaseViewHolder, item: ChargeStationDetailEntity) {
        holder.setText(R.id.txt_title, item.stationName)
        holder.setText(R.id.txt_address, item.address)
        // The distance is multiplied by 1000 before formatting, so 2.5 is passed as 2500.0; a null
        // distance is treated as 0.
        holder.setText(R.id.txt_distance, ChargeTextUtils.getDistanceText((item.distance ?: 0.0) * 1000))
    }
}
