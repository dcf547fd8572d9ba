package cn.solsarix.mall.moudle.address

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.baselibrary.view.gone
import cn.solsarix.baselibrary.view.show
import cn.solsarix.mall.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Rows are laid out for either plain listing or select mode, chosen by isSelectMode.
 */
class AddressAdapter : BaseQuickAdapter<AddressEntity, BaseViewHolder>(R.layout.mall_address_item_layout) {
    var selectIndex:Int? = null
    var isSelectMode = false

    override fun convert(holder: BaseViewHolder, item: AddressEntity) {
        holder.setText(R.id.txt_user_name, item.name)
        holder.setText(R.id.txt_user_phone, item.phone)
        holder.setText(R.id.txt_address, item.fullAddress)
        val nameTextView = holder.getView<TextView>(R.id.txt_user_name)
        val layoutParams = nameTextView.layoutParams as ConstraintLayout.LayoutParams
        // Select mode shifts the name 8dp past its check mark; the margin is reset to 0 otherwise
        // because recycled holders keep earlier params.
        layoutParams.marginStart = if (isSelectMode) UIUtils.dip2px(nameTextView.context,8f) else 0
        nameTextView.layoutParams = layoutParams
        // The check mark shows in select mode only, filled on the row at selectIndex.
        holder.setGone(R.id.img_check, !isSelectMode)
        holder.setImageResource(R.id.img_check, if (getItemPosition(item) == selectIndex) R.drawable.mall_icon_address_check_ed else R.drawable.mall_icon_address_check_nor)

        val txtDefault = holder.getView<TextView>(R.id.txtDefault)
        // Both branches are set so a recycled row never keeps a stale default badge.
        if (item.defaultFlag) {
            txtDefault.show()
        } else {
            txtDefault.gone()
        }
    }
}
