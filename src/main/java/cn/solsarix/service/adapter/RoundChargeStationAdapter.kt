/*
 * Renders one nearby-station row with name, distance, address, fee rate and operator. It also
 * shows two free/total counters built from the station's freeInfo list: one for equipmentType 1
 * and one for equipmentType 2. Every nullable number falls back to 0 before ChargeTextUtils
 * formats it, so a row never shows a null.
 */
package cn.solsarix.service.adapter

import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.service.ChargeTextUtils
import cn.solsarix.service.R
import cn.solsarix.service.data.entity.ChargeStationDetailEntity
import cn.solsarix.service.data.entity.FreeInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class RoundChargeStationAdapter : BaseQuickAdapter<ChargeStationDetailEntity, BaseViewHolder>(
    R.layout.service_item_list_round_charge_station) {
    override fun convert(holder: BaseViewHolder, item: ChargeStationDetailEntity) {
        holder.setText(R.id.txt_title, item.stationName)
        holder.setText(R.id.txt_distance, ChargeTextUtils.getDistanceText((item.distance ?: 0.0) * 1000))
        holder.setText(R.id.txt_address, item.address)
        holder.setText(R.id.txt_charge_rmb, ChargeTextUtils.getPowerRateText(item.fee ?: 0.0))
        holder.setText(R.id.txt_supplier, item.operatorName)
        val freeInfo = item.freeInfo
        if (!ZZValidator.isEmpty(freeInfo)) {
            // These are vars so that the forEach lambda can assign them.
            var dc: FreeInfoEntity? = null
            var ac: FreeInfoEntity? = null
            // Each match overwrites the variable, so if several entries share a type, the last one
            // in the list wins.
            freeInfo?.forEach {
                // Entries whose type is neither 1 nor 2 are ignored.
                if (it.equipmentType == 1) {
                    dc = it
                }
                if (it.equipmentType == 2) {
                    ac = it
                }
            }
            // A list with no entry of a given type shows that counter as 0 of 0.
            holder.setText(R.id.txt_charge_cur, ChargeTextUtils.getFreedomStationText(dc?.freeCount ?: 0, dc?.total ?: 0))
            holder.setText(R.id.txt_charge_ac, ChargeTextUtils.getFreedomStationText(ac?.freeCount ?: 0, ac?.total ?: 0))
        } else {
            // When ZZValidator reports the list empty, both counters show 0 of 0, the same text as
            // a list lacking both types.
            holder.setText(R.id.txt_charge_cur, ChargeTextUtils.getFreedomStationText(0, 0))
            holder.setText(R.id.txt_charge_ac, ChargeTextUtils.getFreedomStationText(0, 0))
        }
    }
}
