/*
 * Binds each RebateItemEntity to one row of the rebate list. fundState "2" selects the rebate_ed
 * icon, a minus sign and the #FF3938 colour; any other value, null included, selects the
 * rebate_ing icon, a plus sign and #333333.
 */
package cn.solsarix.mine.module.wallet

import android.graphics.Color

import cn.solsarix.mine.R
import cn.solsarix.mine.data.entity.RebateItemEntity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Locale

class RebateDetailAdapter :
    BaseQuickAdapter<RebateItemEntity, BaseViewHolder>(R.layout.mine_item_rebate_detail) {
    override fun convert(holder: BaseViewHolder, item: RebateItemEntity) {
        holder.setImageResource(
            R.id.img_icon,
            if (item.fundState == "2") R.mipmap.mine_icon_detail_rebate_ed else R.mipmap.mine_icon_detail_rebate_ing
        )
        holder.setText(R.id.txt_title, item.title)
        holder.setText(
            R.id.txt_date,
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(
                (item.createTime ?: "0").toLong()
            )
        )
        holder.setText(
            R.id.txt_rebate_num,
            (if (item.fundState == "2") "-" else "+") + " ¥" + item.moneyAmount
        )
        holder.setTextColor(
            R.id.txt_rebate_num,
            Color.parseColor(if (item.fundState == "2") "#FF3938" else "#333333")
        )
        // A null moneyTotal is shown as 0.
        holder.setText(R.id.txt_current_balance, "余额：¥${item.moneyTotal ?: 0}")
    }
}
