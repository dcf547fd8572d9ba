/*
 * Shows the points history, where each row has a formatted timestamp, the action text and a signed
 * amount.
 */
package cn.solsarix.mine.adapter

import cn.solsarix.mine.R
import cn.solsarix.mine.data.entity.PointBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat

class MyPointsAdapter(dataList: MutableList<PointBean>?) : BaseQuickAdapter<PointBean, BaseViewHolder>(R.layout.mine_item_my_point, dataList) {
    private var template = SimpleDateFormat("yyyy年MM月dd日 HH:mm")

    override fun convert(holder: BaseViewHolder, item: PointBean) {
        holder.setText(R.id.txt_time, template.format(item.time))
        holder.setText(R.id.txt_action, item.content)
        // A null amount is treated as 0, and non-negative values get an explicit plus, so 5
        // becomes "+5" and 0 "+0", while -3 keeps its own sign as "-3".
        val intValue = item.amount ?: 0
        val s: String = if (intValue >= 0) {
            "+$intValue"
        } else {
            "$intValue"
        }
        holder.setText(R.id.txt_add_count, s)
    }
}
