/*
 * Binds one service-point row: logo, name, distance with address, opening hours, a flow of tags
 * and two actions. Tapping the phone area logs a stat event and opens the dialer. Tapping
 * navigation logs a stat event and starts navigation to the point's coordinates. Listeners and the
 * tag adapter are set again on every bind, so a recycled row acts on the current entity.
 */
package cn.solsarix.support

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZLocationUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R
import cn.solsarix.databinding.ItemSupportPointNewBinding
import cn.solsarix.entity.SupportPointEntity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import com.blankj.utilcode.util.PhoneUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 描述:服务点
 */
class SupportPointHolder(itemView: View) : ZZViewHolder<SupportPointEntity>(itemView) {

    lateinit var binding: ItemSupportPointNewBinding

    override fun initView(view: View) {
        binding = ItemSupportPointNewBinding.bind(view)
    }

    override fun updateView(position: Int, entity: SupportPointEntity?) {
        // A null entity skips binding entirely.
        entity?.run {
            ZZWebImage.display(binding.pointLogoImageView, ImageUrlUtil.getImageUrl(imageKey))
            binding.pointNameTextView.text = name
            // A distance of "2.3km" and an address of "X Rd" show as "2.3km | X Rd".
            binding.addressTextView.text = "$distance | $address"
            binding.openTimeTextView.text = "营业时间：$openTime"

            binding.phoneCallLayout.setOnClickListener {
                UmengEventUtil.eventObject(StatEvent.点击电话咨询)
                // A missing phone number is passed as an empty string.
                PhoneUtils.dial(phone ?: "")
            }
            binding.navigationLayout.setOnClickListener { view ->
                UmengEventUtil.eventObject(StatEvent.点击一键导航)
                ZZLocationUtil.startToNavigation(view.context, lat!!, lng!!, address ?: "")
            }
            // Clears the previous row's tag views before the new adapter fills the layout.
            binding.llFlowTag.removeAllViews()
            binding.llFlowTag.adapter = object : TagAdapter<String>(tag) {
                override fun getView(parent: FlowLayout, position: Int, s: String): View {
                    // Inflating against the flow layout without attaching lets it take the
                    // parent's layout params while FlowLayout adds the view itself.
                    return (LayoutInflater.from(itemView.context).inflate(R.layout.item_tag_name, binding.llFlowTag, false) as TextView).apply {
                        text = s
                    }
                }
            }
        }
    }
}
