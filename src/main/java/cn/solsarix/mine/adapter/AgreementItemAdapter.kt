/*
 * Binds agreement rights into a list where each row of mine_agreement_list_item_layout shows only
 * the right's name; MyAgreementAdapter nests it and handles its clicks.
 */
package cn.solsarix.mine.adapter

import cn.solsarix.mine.R
import cn.solsarix.mine.data.entity.AgreementBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AgreementItemAdapter(dataList: MutableList<AgreementBean>) : BaseQuickAdapter<AgreementBean, BaseViewHolder>(R.layout.mine_agreement_list_item_layout, dataList) {
    override fun convert(holder: BaseViewHolder, item: AgreementBean) {
        holder.setText(R.id.txt_agreement_title, item.rightName)
    }
}
